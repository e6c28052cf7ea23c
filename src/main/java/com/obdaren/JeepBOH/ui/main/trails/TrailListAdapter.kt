/*
 * Backs the trail RecyclerView. Each row shows one Trail and is marked favorite, visited or
 * selected by matching its trailId against the stored favorites, visited ids and selected id.
 * Tapping a row updates the selection and then reports the trail to adapterListener. The details
 * button reports the trail without changing the selection. The favorites, visited and location
 * setters only store their value, so it shows when rows are next bound, while setTrails and
 * updateTrails redraw every row.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.databinding.ListItemTrailBinding

class TrailListAdapter(context: Context) : RecyclerView.Adapter<TrailViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private var trails: List<Trail> = emptyList()
    private var userFavorites: List<UserFavoriteTrail> = emptyList()
    private var visitedTrailIds: List<Int> = emptyList()

    /**
     * Id of the highlighted trail, or null for none; only this id is kept, not a position, so it
     * survives reordering by updateTrails.
     */
    private var selectedTrailId: Int? = null

    var adapterListener: TrailAdapterListener? = null

    private var location: Location? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailViewHolder {
        val binding = ListItemTrailBinding.inflate(inflater, parent, false)
        return TrailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrailViewHolder, position: Int) {
        val trail = trails[position]

        // A null selection means no row is selected; otherwise only the row whose trailId equals
        // it shows the indicator.
        val isSelected = selectedTrailId?.let {id->
            return@let trail.trailId == id
        } ?: false

        // Both checks scan their whole list for every bound row; duplicates in either list have no
        // extra effect.
        val isFavorite = userFavorites.any { it.trailId == trail.trailId }
        val visited = visitedTrailIds.any { it == trail.trailId }

        holder.setViewValues(trail, isFavorite, visited, location)

        with (holder.viewBinding) {

            // Check if we need to update border
            trailSelectedIndicator.isVisible = isSelected

            root.setOnClickListener {
                markListItemSelectById(trail.trailId)
                adapterListener?.onTrailListItemSelected(trail)
            }

            buttonTrailListDetails.setOnClickListener {
                adapterListener?.onTrailButtonClicked(trail)
            }

            // Hide the last item divider
            viewTrailListDivider.isGone = position == trails.lastIndex
        }
    }

    override fun getItemCount(): Int = trails.size

    /**
     * Rebinds only the rows that change. For example, if id 7 sits at index 2 and id 9 at index 5,
     * selecting 9 notifies rows 2 and 5. Passing null clears the selection and notifies only the
     * old row.
     */
    fun markListItemSelectById(selectedId: Int?) {

        // Get indexes of current and new selected trails
        val oldSelectedIndex = trails.indexOfFirst {
            it.trailId == selectedTrailId
        }
        selectedTrailId = selectedId

        val newSelectedIndex = trails.indexOfFirst {
            // The null check keeps a null id from matching a trail when clearing the selection.
            selectedId != null && it.trailId == selectedId
        }

        // Notify if index found (if not found, will return -1)
        if (oldSelectedIndex != -1) notifyItemChanged(oldSelectedIndex)
        if (newSelectedIndex != -1) notifyItemChanged(newSelectedIndex)
    }

    /**
     * Unlike updateTrails, a new list also drops the current selection.
     */
    fun setTrails(trails: List<Trail>) {
        selectedTrailId = null
        this.trails = trails
        notifyDataSetChanged()
    }

    fun updateTrails(trails: List<Trail>) {
        this.trails = trails
        notifyDataSetChanged()
    }

    fun setFavorites(userFavorites: List<UserFavoriteTrail>) {
        this.userFavorites = userFavorites
    }

    fun setVisited(visitedTrailIds: List<Int>) {
        this.visitedTrailIds = visitedTrailIds
    }

    fun setUserLocation(userLocation: Location) {
        location = userLocation
    }

}
