/*
 * Shows a trail's comments in a RecyclerView, capped at three rows while collapsed, with an
 * optional footer row after them. Comments arrive through addComments and are kept in one list,
 * and getItemCount and getItemViewType decide how many rows appear and which one is the footer. A
 * like tap flips the button and count at once, marks the comment as in flight, and reports to
 * CommentsListener, whose callback clears the mark. updateComment later stores the changed comment
 * and rebinds only the like views through the LIKES_UPDATED payload.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.databinding.ListItemCommentDetailsBinding
import com.obdaren.JeepBOH.databinding.ListItemFooterImageBinding
import com.obdaren.JeepBOH.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null currentUserId shows the overflow button on every comment. collapsed is a val, so the
 * three-row cap holds for the adapter's whole life.
 */
class TrailDetailsCommentsAdapter(
    private val context: Context,
    private val currentUserId: Int?,
    private val collapsed: Boolean = true,
    private val commentsListener: CommentsListener
) : RecyclerView.Adapter<TrailDetailsCommentsAdapter.CommentViewHolderBase>() {

    /**
     * Common supertype so one adapter type parameter covers both row kinds; the bind methods cast
     * back to CommentViewHolder and skip any other holder.
     */
    open inner class CommentViewHolderBase(view: View) : RecyclerView.ViewHolder(view)
    inner class CommentViewHolder(val viewBinding: ListItemCommentDetailsBinding) :
        CommentViewHolderBase(viewBinding.root)

    inner class FooterViewHolder(val viewBinding: ListItemFooterImageBinding) :
        CommentViewHolderBase(viewBinding.root)

    companion object {
        private const val COMMENT_ITEM = 0
        private const val FOOTER_ITEM = 1

        /**
         * Payload sent by updateComment; the payload overload of onBindViewHolder matches it to
         * refresh only the like count and button.
         */
        private const val LIKES_UPDATED = "LIKES_UPDATED"
    }

    /**
     * Set on the first profile tap and not cleared anywhere here, so later profile taps on any
     * comment are ignored for this adapter's lifetime.
     */
    private var profileSelected = false
    private var showImage = false
    private val comments = mutableListOf<TrailComment>()
    /**
     * Ids of comments whose like request has not yet called back; a second tap on the same comment
     * is dropped until then.
     */
    private val commentInFlight = mutableListOf<Int>()

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Any view type other than COMMENT_ITEM inflates the footer layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolderBase {
        when (viewType) {
            COMMENT_ITEM -> {
                val binding = ListItemCommentDetailsBinding.inflate(inflater, parent, false)
                return CommentViewHolder(binding)
            }
            else -> {
                val binding = ListItemFooterImageBinding.inflate(inflater, parent, false)
                return FooterViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // When showImage is set, only the last counted position is treated as the footer.
            // Every other position binds as a comment.
            showImage && position == itemCount - 1 -> FOOTER_ITEM
            else -> COMMENT_ITEM
        }
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: CommentViewHolderBase, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == COMMENT_ITEM) {
            // Comment positions stay below comments.size because the row count never exceeds
            // comments.size, and the footer takes the one extra last index.
            val comment = comments[position]
            with(holder as? CommentViewHolder) {
                this?.viewBinding?.apply {
                    textCommentItemUserName.text = comment.user?.fullName
                    textCommentItemContent.text = comment.text
                    textCommentItemDate.text = DateUtil.calculateAgeWithFormat(
                        comment.submitted,
                        SimpleDateFormat("MMM dd", Locale.US)
                    )
                    textCommentItemCount.text = comment.totalLikes.toString()
                    commentLikeButton.isSelected = comment.hasUserLiked
                    // The overflow menu is hidden only on the signed-in user's own comments.
                    buttonCommentItemOverflow.visibility =
                        if (currentUserId != null && currentUserId == comment.userId) GONE else VISIBLE

                    layoutCommentItemFullContainer.setOnClickListener {
                        if (!profileSelected) {
                            profileSelected = true
                            commentsListener.userProfileSelected(comment.userId)
                        }
                    }

                    buttonCommentItemOverflow.setOnClickListener {
                        commentsListener.overFlowClicked(
                            comment.commentId,
                            comment.userId
                        )
                    }

                    layoutLikeContainer.setOnClickListener {
                        if (commentInFlight.contains(comment.commentId).not()) {
                            commentInFlight.add(comment.commentId)
                            // Reads comments[position] at tap time rather than the captured
                            // comment, so a comment replaced by updateComment is the one used.
                            likeClicked(holder as CommentViewHolder, comments[position])
                        }
                    }

                    Glide.with(context)
                        .load(comment.user?.pictureUrl ?: R.drawable.avatar_default_48)
                        .apply(RequestOptions.placeholderOf(R.drawable.avatar_default_48).circleCrop())
                        .apply(RequestOptions.circleCropTransform())
                        .into(imageCommentItemAvatar)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: CommentViewHolderBase,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list falls back to the base implementation, which performs a full bind
        // through the two-argument onBindViewHolder.
        if (payloads.isNotEmpty()) {
            val comment = comments[position]
            payloads.forEach {
                if (it == LIKES_UPDATED) {
                    with(holder as? CommentViewHolder) {
                        this?.viewBinding?.apply {
                            textCommentItemCount.text = comment.totalLikes.toString()
                            commentLikeButton.isSelected = comment.hasUserLiked
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }


    private fun likeClicked(holder: CommentViewHolder, comment: TrailComment) {
        val like = holder.viewBinding.commentLikeButton

        // Immediately update UI
        like.isSelected = !like.isSelected

        // Example: totalLikes 5 with hasUserLiked false, the tap selects the button and shows 6;
        // with hasUserLiked true the tap deselects and shows 4. A count of 0 stays 0.
        var count = comment.totalLikes.let { likeCount ->
            if (like.isSelected && comment.hasUserLiked.not()) {
                likeCount + 1
            } else {
                when {
                    likeCount >= 1 -> likeCount - 1
                    else -> likeCount
                }
            }
        }

        holder.viewBinding.textCommentItemCount.text = count.toString()

        // The callback removes the in-flight mark, letting the next tap on this comment through;
        // until it runs, taps on this comment's like control do nothing.
        commentsListener.commentLiked(
            comment.commentId,
            holder.viewBinding.commentLikeButton.isSelected
        ) {
            commentInFlight.remove(comment.commentId)
        }
    }

    override fun getItemCount(): Int {
        // Example: 5 comments, collapsed, with showImage gives 3 + 1 = 4 rows; not collapsed gives
        // 6; 2 comments collapsed give 2, or 3 with the footer.
        return ((if (comments.size < 3 || collapsed.not()) comments.size else 3).let {
            if (showImage) {
                it + 1
            } else {
                it
            }
        })
    }

    fun addComments(newComments: List<TrailComment>, initialPage: Boolean, showImage: Boolean) {
        // showImage is replaced on every call, so any page can add or remove the footer row.
        this.showImage = showImage
        comments.addAll(newComments)
        if (initialPage || collapsed) {
            // The first page rebinds everything, because items already in the list may have been
            // replaced. So does a collapsed list, whose count stays capped.
            notifyDataSetChanged()
        } else {
            // The inserted range starts at the old size; for example, 10 existing comments plus 5
            // new ones notify positions 10 through 14.
            notifyItemRangeInserted(comments.size - newComments.size, newComments.size)
        }
    }

    fun updateComment(comment: TrailComment) {
        // Comments with an unknown id are ignored, and only the first match is replaced.
        comments.indexOfFirst { it.commentId == comment.commentId }.takeIf { it >= 0 }?.let { index ->
            comments[index] = comment
            notifyItemChanged(index, LIKES_UPDATED)
        }
    }
}
