/*
 * Shows a trail's challenges as a list of rows, each with a title, a location line, a completion
 * check and an award badge image. Taps are passed to the callback given to the constructor. The
 * owner calls setData with a new list, which redraws every row. onCreateViewHolder inflates one
 * row binding per holder, and onBindViewHolder fills a holder with the challenge at its position.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obdaren.JeepBOH.data.models.Challenge
import com.obdaren.JeepBOH.databinding.ItemChallengePartBinding

// ---------------------------------------------------------------------------------------------
class TrailChallengesAdapter(private val context: Context, private val selectedCallback: (Challenge) -> Unit): RecyclerView.Adapter<TrailChallengesAdapter.ViewHolder>() {
// ---------------------------------------------------------------------------------------------

    inner class ViewHolder(val viewBinding: ItemChallengePartBinding, private val selectedCallback: (Challenge) -> Unit): RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Fills one row from a challenge. The location goes into the description field. The award
         * image is loaded through Glide using the adapter's context, which the inner class can
         * reach, and is cached on disk with DiskCacheStrategy.ALL.
         */
        fun bind(trailChallenge: Challenge) {
            viewBinding.apply {
                textPartTitle.text = trailChallenge.title
                textPartDescription.text = trailChallenge.location
                // GONE rather than INVISIBLE, so rows for unfinished challenges take no space for
                // the check mark.
                checked.visibility = if (trailChallenge.isComplete) View.VISIBLE else View.GONE
                Glide.with(context)
                    .load(trailChallenge.awardImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imagePartBadge)
                // The listener is set again on every bind, so a recycled row reports the challenge
                // it shows now, not the one it showed before.
                root.setOnClickListener { selectedCallback(trailChallenge) }
            }
        }
    }

    private var trailChallenges: List<Challenge> = listOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Keeps the caller's list reference and rebinds all rows, since there is no diffing. An empty
     * list gives zero rows.
     */
    fun setData(data: List<Challenge>) {
        trailChallenges = data
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = ItemChallengePartBinding.inflate(inflater, parent,false)
        return ViewHolder(viewBinding, selectedCallback)
    }
    /**
     * The position indexes trailChallenges directly, so it only works because getItemCount reports
     * the size of the same list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) { holder.bind(trailChallenges[position]) }
    override fun getItemCount() = trailChallenges.size

}
