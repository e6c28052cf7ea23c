/*
 * RecyclerView adapter for a trail's comments, with an optional image footer as the last row.
 * addComments appends pages and records whether that footer shows. getItemCount caps the visible
 * comments at three while collapsed and adds one row for the footer. Binding fills each comment
 * row and wires its taps to CommentsListener. likeClicked flips a like locally and marks the
 * comment in flight until the listener's callback runs. updateComment swaps in a new comment and
 * rebinds only its like state through a payload.
 */
package com.obdaren.JeepBOH.ui.main.trails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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

class TrailDetailsCommentsAdapter(private val context: Context,
                                  private val currentUserId: Int?,
                                  private val collapsed: Boolean = true,
                                  private val commentsListener: CommentsListener
): RecyclerView.Adapter<TrailDetailsCommentsAdapter.CommentViewHolderBase>() {
    private val comments = mutableListOf<TrailComment>()
    /**
     * Once set by the first row tap it is never reset here, so later row taps no longer reach
     * userProfileSelected.
     */
    private var profileSelected = false
    /**
     * Ids of comments with a like request pending; like taps on them are ignored until the
     * commentLiked callback removes the id.
     */
    private val commentInFlight = mutableListOf<Int>()
    private var showImage = false
    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolderBase {
        return if (viewType == COMMENT_ITEM) {
            val binding = ListItemCommentDetailsBinding.inflate(inflater, parent, false)
            CommentViewHolder(binding)
        } else {
            val binding = ListItemFooterImageBinding.inflate(inflater, parent, false)
            FooterViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer always sits at the last index.
        return if (showImage && position == itemCount - 1) FOOTER_ITEM else COMMENT_ITEM
    }

    override fun onBindViewHolder(holderBase: CommentViewHolderBase, position: Int) {
        if (getItemViewType(position) == COMMENT_ITEM) {
            val comment = comments[position]
            (holderBase as? CommentViewHolder)?.viewBinding?.let { viewBinding ->
                viewBinding.textCommentItemUserName.text = comment.user?.fullName
                viewBinding.textCommentItemContent.text = comment.text
                viewBinding.textCommentItemDate.text = DateUtil.calculateAgeWithFormat(comment.submitted, SimpleDateFormat("MMM dd", Locale.US))
                viewBinding.textCommentItemCount.text = comment.totalLikes.toString()
                viewBinding.commentLikeButton.isSelected = comment.hasUserLiked
                // The overflow button is hidden only on the signed-in user's own comments.
                viewBinding.buttonCommentItemOverflow.visibility = if (currentUserId == null || currentUserId != comment.userId) View.VISIBLE else View.GONE
                viewBinding.layoutCommentItemFullContainer.setOnClickListener {
                    if (!profileSelected) {
                        profileSelected = true
                        commentsListener.userProfileSelected(comment.userId)
                    }
                }
                viewBinding.buttonCommentItemOverflow.setOnClickListener {
                    commentsListener.overFlowClicked(comment.commentId, comment.userId)
                }
                viewBinding.layoutLikeContainer.setOnClickListener{
                    if(!commentInFlight.contains(comment.commentId)) {
                        commentInFlight.add(comment.commentId)
                        // Reads the list at tap time rather than the captured comment, so a
                        // replacement made by updateComment is used.
                        likeClicked(holderBase as CommentViewHolder, comments[position])
                    }
                }
                // Falls back to the default avatar when there is no user or picture, and crops the
                // image to a circle.
                Glide.with(context)
                    .load(comment.user?.pictureUrl ?: R.drawable.avatar_default_48)
                    .apply(RequestOptions.placeholderOf(R.drawable.avatar_default_48).circleCrop())
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewBinding.imageCommentItemAvatar)
            }
        }
    }

    override fun onBindViewHolder(
        holderBase: CommentViewHolderBase,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only LIKES_UPDATED payloads are handled, refreshing the count and like state; an empty
        // payload list falls through to a full bind.
        if (payloads.isNotEmpty()) {
            val comment = comments[position]
            payloads.forEach { payload ->
                when (payload) {
                    LIKES_UPDATED -> {
                        (holderBase as? CommentViewHolder)?.viewBinding?.let { viewBinding ->
                            viewBinding.textCommentItemCount.text = comment.totalLikes.toString()
                            viewBinding.commentLikeButton.isSelected = comment.hasUserLiked
                        }
                    }
                }
            }
        } else {
            super.onBindViewHolder(holderBase, position, payloads)
        }
    }

    private fun likeClicked(holder: CommentViewHolder, comment: TrailComment) {
        with(holder.viewBinding) {
            // The count is derived from the stored comment, not the displayed text: with 5 likes
            // and hasUserLiked false, selecting shows 6; with hasUserLiked true, deselecting shows
            // 4, never going below 0.
            commentLikeButton.isSelected = !commentLikeButton.isSelected
            var totalLikes = comment.totalLikes
            if (commentLikeButton.isSelected && comment.hasUserLiked.not()) {
                totalLikes++
            } else if (totalLikes >= 1) {
                totalLikes--
            }
            textCommentItemCount.text = totalLikes.toString()
        }

        // The callback clears the in-flight mark so the comment can be liked again.
        commentsListener.commentLiked(comment.commentId, holder.viewBinding.commentLikeButton.isSelected) {
            commentInFlight.remove(comment.commentId )
        }
    }

    /**
     * With 5 comments: collapsed with the image footer gives 3+1=4 rows; expanded without the
     * footer gives 5.
     */
    override fun getItemCount(): Int = ((if(comments.size < 3 || collapsed.not()) comments.size else 3) + 1).let {
        if (showImage) it else it - 1
    }

    fun addComments(newComments: List<TrailComment>, initialPage: Boolean, hasImage: Boolean) {
        showImage = hasImage
        comments.addAll(newComments)
        // While collapsed, the visible count is capped, so positions are not a simple append and
        // the whole list is refreshed.
        if (initialPage || collapsed) {
            notifyDataSetChanged()
        } else {
            // Example: 10 existing plus 5 new gives size 15, so 5 rows are inserted starting at
            // index 10.
            notifyItemRangeInserted(comments.size - newComments.size, newComments.size)
        }
    }

    open inner class CommentViewHolderBase(view: View): RecyclerView.ViewHolder(view) {}

    inner class CommentViewHolder(val viewBinding: ListItemCommentDetailsBinding): CommentViewHolderBase(viewBinding.root) {}

    inner class FooterViewHolder(val viewBinding: ListItemFooterImageBinding): CommentViewHolderBase(viewBinding.root) {}

    fun updateComment(comment: TrailComment) {
        // Unknown ids are ignored; the payload routes the rebind to the partial like-only path.
        comments.indexOfFirst{ it.commentId == comment.commentId}.takeIf { it >= 0 }?.let { commentIndex ->
            comments[commentIndex] = comment
            notifyItemChanged(commentIndex, LIKES_UPDATED)
        }
    }

    companion object {
        private const val COMMENT_ITEM = 0
        private const val FOOTER_ITEM = 1
        private const val LIKES_UPDATED = "LIKES_UPDATED"
    }
}
