/*
 * Binds a list of trail comments into rows showing the text, the author name, the star rating, the
 * date and a round avatar. It reports the tapped comment's id through callback. The list is null
 * until updateData is called, so the count is zero. Each update replaces the whole list and
 * redraws every row.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews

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

class TrailReviewAdapter constructor(private val context: Context, private val callback: (Int) -> Unit) : RecyclerView.Adapter<TrailReviewAdapter.ViewHolder>() {

    private var data: List<TrailComment>? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    fun updateData(data: List<TrailComment>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data?.let { comments ->
            comments[position]?.let { comment ->
                holder.viewBinding.textTrailReviewItemReview.text = comment.text
                // Adds a space after the first name only when it exists, e.g. first "Ann" with
                // last null gives "Ann ", and no user gives "".
                holder.viewBinding.textTrailReviewItemName.text = (comment.user?.firstName?.let { "$it " } ?: "") + (comment.user?.lastName ?: "")
                // A missing rating shows as zero stars.
                holder.viewBinding.starRatingTrailReviewItem.setRating(comment.authorTrailRating ?: 0)
                // Converts the API timestamp into the short local date form; the date text is set
                // only when parsing returns a date.
                DateUtil.bohApiDateFormat.parse(comment.submitted)?.also { date ->
                    holder.viewBinding.textTrailReviewItemDate.text = DateUtil.shortLocalDateFormat.format(date)
                }

                // Without a picture URL the default avatar drawable is loaded; the same drawable
                // is used as placeholder and on load error, cropped to a circle.
                Glide.with(context).load(comment.user?.pictureUrl ?: R.drawable.ic_avatar_default)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).circleCrop())
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.viewBinding.imageTrailReviewItemProfile)

                // The listener is set again on each bind, so a recycled row reports the id of the
                // comment it now shows.
                holder.viewBinding.root.setOnClickListener {
                    callback(comment.commentId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemTrailReviewBinding.inflate(layoutInflater, parent, false).let { viewBinding ->
            ViewHolder(viewBinding)
        }
    }

    class ViewHolder(viewBinding: ItemTrailReviewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding: ItemTrailReviewBinding = viewBinding
    }
}
