/*
 * Fills one trail row from a Trail: title, location with an optional distance suffix, difficulty
 * as one number or a range, rounded star rating, and favorite and visited indicators.
 * TrailListAdapter creates it around an inflated row binding and calls setViewValues on every
 * bind, passing the stored user location.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.location.Location

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ListItemTrailBinding
import com.obdaren.JeepBOH.ui.main.home.StarRatingView

import kotlin.math.roundToInt

class TrailViewHolder(val viewBinding: ListItemTrailBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    var isSelected: Boolean = false

    fun setViewValues(trail: Trail, isFavorite: Boolean, visited: Boolean, userLocation: Location? = null) {
        viewBinding.trailName.text = trail.title
        viewBinding.trailLocation.text = trail.location

        // With a location, a distance is appended through the profile_favorite_component_distance
        // format string; without one, the plain location text is shown.
        userLocation?.let { location->
            val distanceInMiles = trail.distanceFromTrailInMiles(location)
            // Distances of 1 or more print as the number; 0 or less use the maps_distance_less
            // text.
            val displayDistance = when (distanceInMiles) {
                in 1..Int.MAX_VALUE -> distanceInMiles.toString()
                else -> viewBinding.root.context.resources.getString(R.string.maps_distance_less)
            }

            viewBinding.trailLocation.text = trail.location +
                    viewBinding.root.resources.getString(R.string.profile_favorite_component_distance)
                        .format(displayDistance)
        } ?: run {
            viewBinding.trailLocation.text = trail.location
        }

        // Equal bounds show one value, such as "3". Different bounds, such as 2 and 4, are joined
        // through the two_strings_hyphenated_no_space resource.
        viewBinding.textTrailListItemDifficulty.text =
            if (trail.lowDifficulty == trail.highDifficulty) { // single
                trail.lowDifficulty.toString()
            } else { // double
                viewBinding.root.context.getString(
                    R.string.two_strings_hyphenated_no_space,
                    trail.lowDifficulty.toString(), trail.highDifficulty.toString()
                )
            }
        // The star view takes a whole number, so a rating of 3.5 shows as 4 stars.
        viewBinding.trailListStarRating.setRating(trail.trailRating.roundToInt())
        viewBinding.trailListFavoriteIndicator.isVisible = isFavorite
        viewBinding.trailListVisitedIndicator.isVisible = visited

        // The tag is set only while it is null, so later binds of a recycled holder keep the first
        // location text stored here.
        if (viewBinding.trailLocation.tag == null) {
            // Will set only once with initial value
            viewBinding.trailLocation.tag = viewBinding.trailLocation.text
        }
    }
}
