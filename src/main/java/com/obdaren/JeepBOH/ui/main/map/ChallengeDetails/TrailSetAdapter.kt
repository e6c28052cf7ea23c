/*
 * Lists a trail set's trails in a RecyclerView, one row per TrailItem. The fragment builds it with
 * a context and a selection callback, then calls setData, which replaces the whole list and
 * redraws every row. Each bind shows the item's title, location, completion check, an optional
 * hero image and its badge, and wires a row tap to the callback with that item.
 */
package com.obdaren.JeepBOH.ui.main.map.ChallengeDetails

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdaren.JeepBOH.databinding.ItemChallengePartBinding
import com.obdaren.JeepBOH.domain.models.TrailItem

class TrailSetAdapter (

    private val context: Context,
    private val selectedCallback: ((selection:TrailItem) -> Unit)

) : RecyclerView.Adapter<TrailSetAdapter.ViewHolder>() {

    /**
     * It is an inner class so bind can use the adapter's context for Glide.
     */
    inner class ViewHolder (
        val viewBinding: ItemChallengePartBinding,
        private val selectedCallback: ((selection: TrailItem) -> Unit),
    ) : RecyclerView.ViewHolder(viewBinding.root){

        fun bind (item: TrailItem) {
            viewBinding.apply {

                textPartTitle.text = item.title
                textPartDescription.text = item.location

                // Visibility is set in both branches because rows are recycled; otherwise a row
                // could keep an earlier item's check mark.
                if (item.isComplete) {
                    checked.visibility = View.VISIBLE
                } else {
                    checked.visibility = View.GONE
                }

                if (item.imageUrl.isNotEmpty()) {
                    imageSquareHero.visibility = View.VISIBLE

                    Glide.with(context)
                        .load(item.imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageSquareHero)
                } else {
                    // Clearing cancels any load still pending for a recycled view, so the previous
                    // item's image cannot appear in a row that has no image.
                    Glide.with(context).clear(imageSquareHero)
                    imageSquareHero.visibility = View.GONE
                }

                Glide.with(context)
                    .load(item.badgeImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imagePartBadge)

                // The listener is replaced on each bind, so a tap always reports the item
                // currently shown.
                root.setOnClickListener {
                    selectedCallback.invoke(item)
                }
            }
        }
    }

    private var challengeTrails = listOf<TrailItem>()

    /**
     * Created once from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The list is swapped and fully refreshed with no diffing, so every visible row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<TrailItem>) {
        challengeTrails = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChallengePartBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, selectedCallback)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(challengeTrails[position])
    }

    override fun getItemCount(): Int {
        return challengeTrails.count()
    }
}
