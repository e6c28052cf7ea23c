/*
 * A RecyclerView adapter that shows trail reviews as expandable rows. Each row has an avatar, a
 * name, the review text, a rating, a date, helpful and not-helpful buttons and an overflow button.
 * updateData appends reviews and stores a weak callback that receives profile, overflow and
 * feedback taps, plus an optional position to open expanded once. The expanded list runs parallel
 * to data, holding one flag per review, which binding reads and the view-more toggle flips. A
 * block posted after layout decides whether the toggle is shown, by checking whether the text is
 * cut off.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.allTrailReviews

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.ItemReviewExpandableBinding
import com.obdaren.JeepBOH.util.DateUtil
import java.lang.ref.WeakReference

class AllTrailReviewAdapter(private val context: Context, private val currentUserId: Int?) : RecyclerView.Adapter<AllTrailReviewAdapter.ViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private var data = mutableListOf<TrailComment>()
    /**
     * One flag per entry of data at the same index. clear and updateData change both lists
     * together, so their sizes stay equal.
     */
    private var expanded = mutableListOf<Boolean>()
    private var callback: WeakReference<IAllTrailReviewsCallback>? = null
    /**
     * The position to open expanded on its first bind, if its text is ellipsized. It is set to
     * null once used and overwritten on each updateData call.
     */
    private var expandedIndex: Int? = null

    class ViewHolder(val viewBinding: ItemReviewExpandableBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReviewExpandableBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    fun clear() {
        data.clear()
        expanded.clear()
        notifyDataSetChanged()
    }

    fun updateCommentById(id: Int) {
        // If no comment has this id, the index is -1 and nothing is notified. Otherwise the row is
        // rebound from data.
        val index = data.indexOfFirst { it.commentId == id }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /**
     * This appends rather than replaces, so call clear first to reload. New rows start collapsed.
     * The callback and expandIndex are replaced on every call, so the default clears any pending
     * auto-expand.
     */
    fun updateData(data: List<TrailComment>, callback: WeakReference<IAllTrailReviewsCallback>, expandIndex: Int? = null) {
        this.data.addAll(data)
        expanded.addAll(List(data.size) { false })
        this.callback = callback
        this.expandedIndex = expandIndex
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The vote listeners below set userUpvoted on this copy. A later rebind reads
        // data[position] again.
        val comment = data[position].copy()

        with(holder.viewBinding) {
            Glide
                .with(context)
                .load(comment.user?.pictureUrl ?: R.drawable.ic_avatar_default)
                .apply(
                    RequestOptions
                        .circleCropTransform()
                        .error(R.drawable.ic_avatar_default)
                        .fallback(R.drawable.ic_avatar_default),
                )
                .into(imageTrailReviewExpandableProfile)

            // First "Ann" and last "Lee" give "Ann Lee". A missing first name gives only the last
            // name, and a missing user gives an empty name.
            textTrailReviewExpandableName.text = "${comment.user?.firstName?.let { "$it " } ?: ""}${comment.user?.lastName ?: ""}"
            textTrailReviewExpandableReview.text = comment.text
            starTrailReviewExpandable.setRating(comment.authorTrailRating ?: 0)
            val date = DateUtil.bohApiDateFormat.parse(comment.submitted)
            if (date != null) {
                textTrailReviewExpandableDate.text = DateUtil.shortLocalDateFormat.format(date)
            }

            // Profile clicker
            viewTrailReviewExpandableProfileClicker.setOnClickListener { callback?.get()?.onProfileClicked(comment.userId) }

            // Overflow options
            buttonTrailReviewExpandableOverflow.isVisible = !(currentUserId != null && currentUserId == comment.userId)
            // The overflow button is hidden only when a known current user wrote this review.
            buttonTrailReviewExpandableOverflow.setOnClickListener {
                callback?.get()?.onTrailReviewOverflowClicked(comment.commentId, comment.userId)
            }

            // Feedback
            if (comment.userUpvoted != null) {
                // A true vote selects Yes, false selects No, and null selects neither.
                buttonTrailReviewExpandableNo.isSelected = !comment.userUpvoted!!
                buttonTrailReviewExpandableYes.isSelected = comment.userUpvoted!!
            } else {
                buttonTrailReviewExpandableNo.isSelected = false
                buttonTrailReviewExpandableYes.isSelected = false
            }
            buttonTrailReviewExpandableNo.setOnClickListener {
                // Taps on an already selected button are ignored, so the callback fires only when
                // the vote changes. A vote can be switched but not withdrawn.
                if (!buttonTrailReviewExpandableNo.isSelected) {
                    buttonTrailReviewExpandableNo.isSelected = true
                    buttonTrailReviewExpandableYes.isSelected = false
                    comment.userUpvoted = false
                    callback?.get()?.onTrailReviewFeedback(
                        helpful = false,
                        id = comment.commentId,
                    )
                }
            }
            buttonTrailReviewExpandableYes.setOnClickListener {
                if (!buttonTrailReviewExpandableYes.isSelected) {
                    buttonTrailReviewExpandableYes.isSelected = true
                    buttonTrailReviewExpandableNo.isSelected = false
                    comment.userUpvoted = true
                    callback?.get()?.onTrailReviewFeedback(
                        helpful = true,
                        id = comment.commentId,
                    )
                }
            }

            // View more
            textTrailReviewExpandableReview.maxLines =
                calculateMaxLines(text = textTrailReviewExpandableReview, expanded = expanded.getOrNull(position) ?: false)
            // The label follows the stored flag. A position outside expanded counts as collapsed.
            textTrailReviewExpandableViewMore.text = context.getString(
                if (expanded.getOrNull(position) == true) R.string.view_less
                else R.string.view_more,
            )
            layoutTrailReviewExpandableViewMore.setOnClickListener {
                // position is captured at bind time. The size check avoids an index error if the
                // lists were cleared before the tap.
                if (position < expanded.size) {
                    val currentState = expanded[position]
                    expanded[position] = !currentState
                    textTrailReviewExpandableViewMore.text = context.getString(
                        if (currentState) R.string.view_more
                        else R.string.view_less,
                    )
                    // maxLines is animated toward the new state. For a review that measures 12
                    // lines, expanding animates from 7 to 13 over 300 ms, and collapsing animates
                    // back to 7.
                    ObjectAnimator
                        .ofInt(
                            textTrailReviewExpandableReview,
                            "maxLines",
                            if (!currentState) calculateMaxLines(text = textTrailReviewExpandableReview, expanded = expanded.getOrNull(position) ?: false)
                            else 7,
                        )
                        .setDuration(300)
                        .start()
                }
            }
            // The toggle is hidden on every bind, and only the posted block below can show it
            // again.
            layoutTrailReviewExpandableViewMore.visibility = View.GONE

            // Run after layouting to check number of lines
            textTrailReviewExpandableReview.post {
                // This checks the last laid-out line. With maxLines at 7, a longer review has
                // ellipsized characters on line index 6, so the count is above zero.
                val isEllipsized =
                    textTrailReviewExpandableReview.layout.getEllipsisCount(textTrailReviewExpandableReview.lineCount - 1) > 0
                // The requested position is expanded only once, and only if its text was actually
                // cut off.
                if (isEllipsized && expandedIndex == position && position < expanded.size) {
                    expanded[position] = true
                    expandedIndex = null
                    textTrailReviewExpandableViewMore.text = context.getString(R.string.view_less)
                    textTrailReviewExpandableReview.maxLines = calculateMaxLines(text = textTrailReviewExpandableReview, expanded = expanded[position])
                }
                if (isEllipsized || expanded.getOrNull(position) == true) {
                    // Only show option to view more if expanded OR it would be correctly collapsed
                    layoutTrailReviewExpandableViewMore.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Collapsed rows always get 7 lines. For expanded rows, the text is measured with unlimited
     * lines at most its current width, and its previous maxLines is restored afterwards. The
     * measured line count plus one spare line is returned.
     */
    private fun calculateMaxLines(text: TextView, expanded: Boolean): Int {
        return if (!expanded) {
            7
        } else {
            val prevMaxLines = text.maxLines
            text.maxLines = Int.MAX_VALUE
            text.measure(
                View.MeasureSpec.makeMeasureSpec(text.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            text.maxLines = prevMaxLines
            text.lineCount + 1
        }
    }
}
