/*
 * Fills one trail row from a Trail and the flags computed by DestinationListAdapter. setViewValues
 * writes the title, the location with an optional distance, the difficulty, a rounded star rating
 * and both indicators on each bind.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.location.Location
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ListItemTrailBinding
import com.obdaren.JeepBOH.ui.main.home.StarRatingView
import kotlin.math.roundToInt

class DestinationViewHolder(val viewBinding: ListItemTrailBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    var isSelected = false

    fun setViewValues(
        trail: Trail,
        isFavorite: Boolean,
        visited: Boolean,
        userLocation: Location? = null
    ) {
        viewBinding.trailName.text = trail.title
        viewBinding.trailLocation.text = trail.location
        // With a location, a distance under 1 shows the less-than string resource; otherwise the
        // number's text goes into the distance format. With no location, only the location text is
        // shown.
        userLocation?.let {
            val distance: String =
                trail.distanceFromTrailInMiles(it).let { if (it < 1) viewBinding.root.context.resources.getString(R.string.maps_distance_less) else it.toString() }
            viewBinding.trailLocation.text =
                trail.location + String.format(
                    viewBinding.root.resources.getString(R.string.profile_favorite_component_distance),
                    distance
                )
        } ?: run {
            viewBinding.trailLocation.text = trail.location
        }
        // Equal low and high values show once, e.g. 3. Otherwise both are joined through the
        // hyphenated string resource.
        viewBinding.textTrailListItemDifficulty.text =
            if (trail.lowDifficulty == trail.highDifficulty)
                trail.lowDifficulty.toString()
            else viewBinding.root.context.getString(
                R.string.two_strings_hyphenated_no_space,
                trail.lowDifficulty.toString(),
                trail.highDifficulty.toString()
            )
        // Rounds to the nearest whole star, e.g. 3.5 becomes 4 and 3.4 becomes 3.
        viewBinding.trailListStarRating.setRating(trail.trailRating.roundToInt())
        viewBinding.trailListFavoriteIndicator.isVisible = isFavorite
        viewBinding.trailListVisitedIndicator.isVisible = visited

        // The tag is written only while it is null, so it keeps the location text from this view's
        // first bind.
        if (viewBinding.trailLocation.tag == null)
            viewBinding.trailLocation.tag = viewBinding.trailLocation.text
    }
}
