package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.ItemTrailReviewBinding
import com.obdaren.JeepBOH.util.DateUtil

/**
 * Adapter to streamline the showing of a list of trail reviews
 * @param context The fragment context
 * @param callback Called when a trail review is selected. Includes the comment id of the selected review
 */
class TrailReviewAdapter(private val context: Context,
                         private val callback: (Int) -> Unit) : RecyclerView.Adapter<TrailReviewAdapter.ViewHolder>() {

    class ViewHolder(val viewBinding: ItemTrailReviewBinding) : RecyclerView.ViewHolder(viewBinding.root)

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Null until the first updateData, so the count reads 0.
     */
    private var data: List<TrailComment>? = null

    /**
     * Update the data to be shown
     * @param data The new data to display
     */
    fun updateData(data: List<TrailComment>) {
        this.data = data
        // The whole list is rebound, with no per-item diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data?.count() ?: 0
    }

    /**
     * Holders are recycled, so every field and the click listener are reset on each bind. The
     * listener then reports this row's commentId.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Grab the review for this position, if there is one
        val trailReview = data?.get(position) ?: return

        // Populate the Views in the layout
        holder.viewBinding.apply {
            textTrailReviewItemReview.text = trailReview.text
            textTrailReviewItemName.text = (trailReview.user?.firstName?.plus(" ") ?: "")+(trailReview.user?.lastName ?: "")
            // A missing rating shows as 0 stars.
            starRatingTrailReviewItem.setRating(trailReview.authorTrailRating ?: 0)

            // Format the submit date
            DateUtil.bohApiDateFormat.parse(trailReview.submitted)?.let {
                val formattedDate = DateUtil.shortLocalDateFormat.format(it)
                textTrailReviewItemDate.text = formattedDate
            }

            // Load the profile image
            Glide.with(context)
                .load(trailReview.user?.pictureUrl ?: R.drawable.ic_avatar_default)
                .apply(RequestOptions
                    .placeholderOf(R.drawable.ic_avatar_default)
                    .error(R.drawable.ic_avatar_default)
                    .circleCrop())
                .apply(RequestOptions.circleCropTransform())
                .into(imageTrailReviewItemProfile)

            // Listen for the trail review to be tapped
            root.setOnClickListener { callback(trailReview.commentId) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        return ViewHolder(ItemTrailReviewBinding.inflate(layoutInflater, parent, false))
    }
}
