/*
 * Shows trails in a RecyclerView, marking each row as favorite, visited, selected or not, along
 * with its distance from the user. updateTrails replaces the whole list and rebinds it. Favorites,
 * visited ids and location are only stored and take effect when rows are next bound. Selection is
 * a single trail id, and a row tap updates it before notifying the TrailAdapterListener.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.UserFavoriteTrail
import com.obdaren.JeepBOH.databinding.ListItemTrailBinding

class DestinationListAdapter(context: Context) : RecyclerView.Adapter<DestinationViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    var adapterListener: TrailAdapterListener? = null

    private var trails: List<Trail> = listOf()

    private var userFavorites: List<UserFavoriteTrail> = listOf()

    private var visitedTrailIds: List<Int> = listOf()

    private var location: Location? =null

    /**
     * Null means no row is selected. Because this is an id rather than a position, the selection
     * stays on the same trail when the list is replaced.
     */
    private var selectedTrailId: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        val binding = ListItemTrailBinding.inflate(inflater, parent, false)

        return DestinationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {

        val trail = trails[position]

        val selected = trail.trailId == selectedTrailId
        // Each bind scans the favorites and visited lists in full for this trail's id.
        val isFavorite = userFavorites.any { it.trailId == trail.trailId }
        val trailVisited = visitedTrailIds.contains(trail.trailId)

        holder.setViewValues(trail,isFavorite,trailVisited, location)
        holder.viewBinding.run {
            trailSelectedIndicator.isVisible = selected

            // The listeners are set again on every bind, so they capture the trail now at this
            // position.
            root.setOnClickListener {
                markListItemSelectById(trail.trailId)
                adapterListener?.onTrailListItemSelected(trail)
            }
            buttonTrailListDetails.setOnClickListener {
                adapterListener?.onTrailButtonClicked(trail)
            }
            // Hides the divider on the last row. With 3 trails, rows 0 and 1 show it and row 2
            // does not.
            viewTrailListDivider.isVisible = position != trails.lastIndex
        }
    }

    /**
     * The old index is looked up before the id is overwritten, and only those two rows are
     * rebound. With id 4 selected at index 0, selecting id 7 at index 2 refreshes rows 0 and 2. An
     * id not in the list, or null, gives -1, which is skipped, so passing null just clears the
     * selection.
     */
    fun markListItemSelectById(selectedId: Int?) {
        val lastSelected = trails.indexOfFirst { it.trailId == selectedTrailId }
        selectedTrailId = selectedId
        val newSelected = trails.indexOfFirst { it.trailId == selectedId }

        if (lastSelected != -1) notifyItemChanged(lastSelected)
        if (newSelected != -1) notifyItemChanged(newSelected)
    }

    /**
     * Keeps selectedTrailId, so the highlight returns if that trail is in the new list.
     */
    fun updateTrails(trails: List<Trail>) {
        this.trails = trails
        notifyDataSetChanged()
    }

    /**
     * No notify call here, so rows already on screen change only when they are next rebound.
     */
    fun setFavorites(userFavorites: List<UserFavoriteTrail>) {
        this.userFavorites = userFavorites
    }

    fun setVisited(visitedTrailIds: List<Int>) {
        this.visitedTrailIds = visitedTrailIds
    }

    fun setUserLocation(userLocation: Location) {
        location = userLocation
    }

    override fun getItemCount(): Int {
        return trails.size
    }
}
