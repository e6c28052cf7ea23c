/*
 * Backs a RecyclerView of activity feed entries, optionally followed by one footer row.
 * setActivityData replaces the whole list and sets whether the footer exists, and getItemCount and
 * getItemViewType both work out the footer from that flag and the list size. Binding fills each
 * entry's avatar, name, description, age and like controls, and passes row taps and like toggles
 * to the two constructor callbacks. A like tap updates the count at once and disables the button
 * until the row is bound again.
 */
package com.obdaren.JeepBOH.ui.main.home.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.DateUtil

import kotlinx.android.synthetic.main.list_item_activity_home.view.*

class ActivityRecyclerAdapter(private val onActivityFeedItemClickListener: (Int) -> Unit,
                               private val onActivityFeedItemLikeListener: (ActivityDataWithTrail, Boolean) -> Unit)
    : RecyclerView.Adapter<ActivityRecyclerAdapter.ActivityFeedItemViewHolder>() {

    // Only activity entries are stored here, so list indices equal adapter positions for every
    // non-footer row.
    private val activityDataList = ArrayList<ActivityDataWithTrail>()
    private var shouldShowBottomImage = false

    companion object {
        private const val ACTIVITY_ITEM = 0
        private const val FOOTER_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityFeedItemViewHolder {
        val layoutId = if (viewType == ACTIVITY_ITEM) {
            R.layout.list_item_activity_home
        } else {
            R.layout.list_item_footer_image
        }

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ActivityFeedItemViewHolder(view)
    }

    // The row right after the last entry is the footer: with 5 entries, position 5 gives
    // FOOTER_ITEM and positions 0 to 4 give ACTIVITY_ITEM.
    override fun getItemViewType(position: Int) =
            when (position) {
                activityDataList.size -> FOOTER_ITEM
                else -> ACTIVITY_ITEM
            }

    override fun onBindViewHolder(holder: ActivityFeedItemViewHolder, position: Int) {
        if (getItemViewType(position) == ACTIVITY_ITEM) {
            val activityFeedItem = activityDataList[position]

            // Cancels any load still aimed at this recycled view, so an earlier row's avatar
            // cannot arrive after this one.
            Glide.with(holder.itemView.context).clear(holder.itemView.activity_user_pic)
            Glide.with(holder.itemView.context)
                    .load(activityFeedItem.data.userImageUrl)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_avatar_default).circleCrop())
                    .into(holder.itemView.activity_user_pic)

            holder.itemView.activity_user_name.text = activityFeedItem.data.fullName
            // Re-enabled on every bind, which undoes the disabling done by a like tap once the row
            // is rebound.
            holder.itemView.activity_like_button.isEnabled = true
            holder.itemView.activity_description.text =
                    activityFeedItem.data.description(activityFeedItem.trail.title)
            holder.itemView.activity_time.text = DateUtil.calculateAge(activityFeedItem.data.date)

            holder.itemView.setOnClickListener {
                onActivityFeedItemClickListener.invoke(position)
            }

            if (activityFeedItem.data.isLikeable) {
                holder.itemView.activity_like_button.visibility = View.VISIBLE
                holder.itemView.activity_likes_count.visibility = View.VISIBLE
                holder.itemView.activity_like_button.isSelected = activityFeedItem.data.isLiked
                holder.itemView.activity_likes_count.text = activityFeedItem.data.totalLikes.toString()
                // The shown count comes from the bound totalLikes, not from the text on screen:
                // with 3 likes, selecting shows 4 and deselecting shows 2, and a count of 0 never
                // goes below 0.
                holder.itemView.activity_like_button.setOnClickListener {
                    it.isSelected = !it.isSelected
                    var likes = activityFeedItem.data.totalLikes
                    if (it.isSelected) {
                        likes += 1
                    } else {
                        if (likes >= 1) likes -= 1
                    }
                    holder.itemView.activity_likes_count.text = likes.toString()
                    // Stays disabled until the row is bound again, for example after
                    // updateActivityDataItem.
                    holder.itemView.activity_like_button.isEnabled = false
                    onActivityFeedItemLikeListener.invoke(activityFeedItem, it.isSelected)
                }
            } else {
                holder.itemView.activity_like_button.visibility = View.GONE
                holder.itemView.activity_likes_count.visibility = View.GONE
            }
        }
    }

    // With 5 entries and the footer flag set this returns 6, and an empty list with the flag set
    // shows the footer alone.
    override fun getItemCount(): Int = activityDataList.size + if (shouldShowBottomImage) 1 else 0

    fun setActivityData(activityDataList: List<ActivityDataWithTrail>, showBottomImage: Boolean) {
        this.activityDataList.clear()
        this.activityDataList.addAll(activityDataList)
        shouldShowBottomImage = showBottomImage
        notifyDataSetChanged()
    }

    // Matches by achievementId and replaces only the first match; data with no match is ignored
    // and nothing is refreshed.
    fun updateActivityDataItem(activityData: ActivityDataWithTrail) {
        val index = activityDataList.indexOfFirst {
            it.data.achievementId == activityData.data.achievementId
        }.takeIf { it >= 0 }
        index?.let {
            activityDataList[it] = activityData
            notifyItemChanged(it)
        }
    }

    // position must be below the number of entries; the footer position has no item, and indexing
    // it throws.
    fun getActivityFeedItem(position: Int) = activityDataList[position]

    class ActivityFeedItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
