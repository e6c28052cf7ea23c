package com.obdaren.JeepBOH.ui.main.profile.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.databinding.ItemFavoriteTrailBinding

/**
 * Adapter to set the favorite list to list view in the view all favorites screen
 *
 * @param context Context to be used to access resources
 *
 */
class ViewAllFavoritesAdapter (
    private val context: Context,
    private val isMyFavorites:Boolean,
    private val callback: ViewAllFavoritesCallback
): RecyclerView.Adapter<ViewAllFavoritesAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var data : MutableList<Trail> = mutableListOf()

    class ViewHolder(val viewBinding: ItemFavoriteTrailBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(group: ViewGroup, type: Int): ViewHolder {
        return ViewHolder(ItemFavoriteTrailBinding.inflate(inflater, group, false))
    }

    /**
     * Set the list in adapter
     *
     * @param data Favorite list that is used to setup list view
     *
     */
    fun setData(data: List<Trail>){
        // Copied into a mutable list, so removeTrail never changes the caller's list.
        this.data = data.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Remove trail in the adapter
     *
     * @param trail Trail object to remove from the list
     *
     */
    fun removeTrail(trail:Trail) {
        // Matches on trailId rather than object equality. Only the first match is removed, and no
        // match does nothing.
        var indexOf = -1
        for ((index, it) in data.withIndex()) {
            if (it.trailId == trail.trailId) {
                indexOf = index
                break
            }
        }
        val index: Int? = if (indexOf < 0) null else indexOf
        if (index != null) {
            data.removeAt(index)
            // Later rows shift up one position.
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(view: ViewHolder, index: Int) {
        val binding = view.viewBinding
        binding.favoriteTrailTitle.text = data[index].title
        binding.favoriteTrailLocation.text = data[index].location
        // Always shows both bounds, so equal values give "3-3".
        binding.favoriteTrailDifficulty.text = "${data[index].lowDifficulty}-${data[index].highDifficulty}"

        // Every row starts selected because all listed trails are favorites. Rebinding resets a
        // toggled button.
        binding.favoriteTrailButton.isSelected = true

        val trail = data[index]
        if (isMyFavorites) {
            binding.favoriteTrailButton.setOnClickListener {
                // The state is flipped before the callback, so it receives the new state.
                it.isSelected = !it.isSelected
                this.callback.trailFavoritePressed(trail,it.isSelected)
            }
        } else {
            // For someone else's favorites the button shows a marker icon and gets no toggle
            // handler.
            binding.favoriteTrailButton.setImageDrawable(
                ContextCompat.getDrawable(
                context,
                R.drawable.trail_marker))
        }

        binding.root.setOnClickListener {
            this.callback.trailSelected(trail)
        }
    }
}
