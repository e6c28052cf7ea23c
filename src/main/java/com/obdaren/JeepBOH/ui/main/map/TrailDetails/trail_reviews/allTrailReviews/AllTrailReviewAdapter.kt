/*
 * Shows a list of trail review comments as expandable cards in a RecyclerView. Comments are
 * appended through updateData and dropped through clear, and each comment has a collapsed/expanded
 * flag stored at the same index in a second list. Binding fills in the avatar, name, text, rating
 * and date, and sends profile, overflow and vote taps to a weakly held callback. The "view more"
 * row animates the text's maxLines between a fixed collapsed count and a measured full count. A
 * position passed as expandIndex is expanded once, after layout shows that its text is cut off.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.circleCropTransform
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.ItemReviewExpandableBinding
import com.obdaren.JeepBOH.util.DateUtil

import java.lang.ref.WeakReference

/**
 * currentUserId decides whether the overflow button appears. A null id shows the button on every
 * review.
 */
class AllTrailReviewAdapter(private val context: Context, private val currentUserId: Int?): RecyclerView.Adapter<AllTrailReviewAdapter.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)

    private var data = mutableListOf<TrailComment>()
    /**
     * Holds one flag per entry in data, at the same index. clear and updateData change both lists
     * together so their sizes stay equal.
     */
    private var expanded = mutableListOf<Boolean>()

    /**
     * Replaced on each updateData. Taps are dropped silently once the callback's owner has been
     * collected.
     */
    private var callback: WeakReference<IAllTrailReviewsCallback>? = null
    /**
     * A one-shot request to expand a position. It is cleared after use, so rebinding that row does
     * not expand it again.
     */
    private var expandedIndex: Int? = null

    class ViewHolder(val viewBinding: ItemReviewExpandableBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReviewExpandableBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    fun clear() {
        this.data.clear()
        this.expanded.clear()
        notifyDataSetChanged()
    }

    /**
     * indexOfFirst gives -1 when no comment matches, and takeIf turns that into null, so an
     * unknown id does nothing.
     */
    fun updateCommentById(id: Int) {
        val index = data.indexOfFirst {it.commentId == id}.takeIf { it >= 0 }
        index?.let {
            notifyItemChanged(index)
        }
    }

    /**
     * Appends instead of replacing, so clear must run first to swap the whole list. New items
     * start collapsed. A null expandIndex cancels any earlier pending expand.
     */
    fun updateData(data: List<TrailComment>, callback: WeakReference<IAllTrailReviewsCallback>, expandIndex: Int? = null) {
        this.data.addAll(data)
        expanded.addAll(List(data.size) {false})
        this.callback = callback
        this.expandedIndex = expandIndex

        // Notify the adapter that the data set has changed
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return data.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val comment = data[position].copy()
        val viewBinding = holder.viewBinding

        Glide.with(context)
            .load(comment.user?.pictureUrl ?: R.drawable.ic_avatar_default)
            .apply(
                circleCropTransform()
                    .error(R.drawable.ic_avatar_default)
                    .fallback(R.drawable.ic_avatar_default)
            )
            .into(viewBinding.imageTrailReviewExpandableProfile)
        // Names are joined with a space only when firstName exists. Ann/null gives "Ann ", and
        // null/Lee gives "Lee".
        viewBinding.textTrailReviewExpandableName.text = (comment.user?.firstName?.plus(" ") ?: "")+(comment.user?.lastName ?: "")
        viewBinding.textTrailReviewExpandableReview.text = comment.text
        viewBinding.starTrailReviewExpandable.setRating(comment.authorTrailRating ?: 0)
        val submittedDate = DateUtil.bohApiDateFormat.parse(comment.submitted)
        // The date text is set only when parsing returns a date.
        if (submittedDate != null) viewBinding.textTrailReviewExpandableDate.text = DateUtil.shortLocalDateFormat.format(submittedDate)

        viewBinding.viewTrailReviewExpandableProfileClicker.setOnClickListener {
            callback?.get()?.onProfileClicked(comment.userId)
        }

        // Hidden only when a user id is known and matches the comment's author.
        viewBinding.buttonTrailReviewExpandableOverflow.visibility = if (currentUserId != null && currentUserId == comment.userId) View.GONE else View.VISIBLE
        viewBinding.buttonTrailReviewExpandableOverflow.setOnClickListener {
            callback?.get()?.onTrailReviewOverflowClicked(comment.commentId, comment.userId)
        }

        // A null vote leaves neither button selected. Otherwise exactly one is selected.
        comment.userUpvoted?.let {
            viewBinding.buttonTrailReviewExpandableNo.isSelected = !it
            viewBinding.buttonTrailReviewExpandableYes.isSelected = it
        } ?: run {
            viewBinding.buttonTrailReviewExpandableNo.isSelected = false
            viewBinding.buttonTrailReviewExpandableYes.isSelected = false
        }

        viewBinding.buttonTrailReviewExpandableNo.setOnClickListener {
            // Tapping the button that is already selected does nothing, so feedback is sent only
            // when the vote changes.
            if (!viewBinding.buttonTrailReviewExpandableNo.isSelected) {
                viewBinding.buttonTrailReviewExpandableNo.isSelected = true
                viewBinding.buttonTrailReviewExpandableYes.isSelected = false
                comment.userUpvoted = false
                callback?.get()?.onTrailReviewFeedback(false, comment.commentId)
            }
        }
        viewBinding.buttonTrailReviewExpandableYes.setOnClickListener {
            if (!viewBinding.buttonTrailReviewExpandableYes.isSelected) {
                viewBinding.buttonTrailReviewExpandableYes.isSelected = true
                viewBinding.buttonTrailReviewExpandableNo.isSelected = false
                comment.userUpvoted = true
                callback?.get()?.onTrailReviewFeedback(true, comment.commentId)
            }
        }


        // getOrNull treats a position with no flag as collapsed.
        viewBinding.textTrailReviewExpandableReview.maxLines = calculateMaxLines(viewBinding.textTrailReviewExpandableReview, expanded.getOrNull(position) ?: false)
        viewBinding.textTrailReviewExpandableViewMore.text = context.getString(if (expanded.getOrNull(position) == true) R.string.view_less else R.string.view_more)

        viewBinding.layoutTrailReviewExpandableViewMore.setOnClickListener {
            // position was captured at bind time, so this check keeps the flag access inside the
            // list after a clear.
            if (position < expanded.count()) {
                expanded[position] = !expanded[position]
                viewBinding.textTrailReviewExpandableViewMore.text = context.getString(if (expanded[position]) R.string.view_less else R.string.view_more)
                // Animates from the current maxLines to the new target: 7 when collapsing, or the
                // measured full line count when expanding.
                ObjectAnimator.ofInt(
                    viewBinding.textTrailReviewExpandableReview,
                    "maxLines",
                    calculateMaxLines(viewBinding.textTrailReviewExpandableReview, expanded.getOrNull(position) ?: false)
                ).apply {
                    duration = 300L // Duration of the animation in milliseconds
                    start()
                }
            }
        }

        // Hidden until the posted check runs, because ellipsis information exists only after the
        // text has been laid out.
        viewBinding.layoutTrailReviewExpandableViewMore.visibility = View.GONE
        viewBinding.textTrailReviewExpandableReview.post {
            val lineCount = viewBinding.textTrailReviewExpandableReview.lineCount
            // A non-zero ellipsis count on the last shown line means the text is cut off.
            val ellipsisCount = viewBinding.textTrailReviewExpandableReview.layout.getEllipsisCount(lineCount - 1)
            val isEllipsized = ellipsisCount > 0

            // Auto-expands only when the text is actually truncated, the row matches the requested
            // position, and a flag exists for it.
            if (isEllipsized && expandedIndex != null && expandedIndex == position && position < expanded.count()) {
                expanded[position] = true
                expandedIndex = null
                viewBinding.textTrailReviewExpandableViewMore.text = context.getString(R.string.view_less)
                viewBinding.textTrailReviewExpandableReview.maxLines = calculateMaxLines(viewBinding.textTrailReviewExpandableReview, expanded[position])
            }

            // An expanded review is no longer ellipsized, so the expanded flag keeps "view less"
            // reachable.
            if (isEllipsized || expanded.getOrNull(position) == true) {
                viewBinding.layoutTrailReviewExpandableViewMore.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When collapsed, returns DefaultLines. When expanded, it lifts the limit, measures with the
     * current width as the upper bound and unlimited height, then restores the old maxLines.
     */
    private fun calculateMaxLines(text: TextView, expanded: Boolean): Int {
        if (!expanded) return DefaultLines

        val maxLines = text.maxLines

        // Temporarily lift the line limit on the same TextView
        val measureView = text
        measureView.maxLines = Int.MAX_VALUE

        // Measure the view
        measureView.measure(
            View.MeasureSpec.makeMeasureSpec(text.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        // Restore the original maxLines and return the measured line count
        text.maxLines = maxLines
        // Adds one to the measured count. Twelve measured lines give 13.
        return measureView.lineCount+1
    }

    companion object {
        // Lines shown while a review is collapsed
        private const val DefaultLines = 7
    }

}
