/*
 * Shows leaderboard rows in a RecyclerView from a list the adapter owns. setLeaderboardData and
 * clearData replace that list and then redraw every row. getItemViewType labels each position as
 * the current user, one of the first three or normal. onCreateViewHolder turns that number back
 * into a LeaderBoardViewType kept on the holder, and onBindViewHolder uses it together with the
 * position to pick colours. The user id from setUserId is read only when types are next computed,
 * so set it before loading data; row taps report the bound position to the constructor callback.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.databinding.ListItemLeaderboardHomeBinding

import java.text.NumberFormat
import java.util.Locale

class LeaderboardRecyclerAdapter(
    private val context: Context?,
    private val onLeaderboardItemClickListener: (position: Int) -> Unit,
) : RecyclerView.Adapter<LeaderboardRecyclerAdapter.LeaderboardItemViewHolder>() {

    /**
     * Id of the signed-in user; while it is null, no row gets the current-user type.
     */
    private var userId: Int? = null

    private val layoutInflater = LayoutInflater.from(context)
    private val leaderboardDataList = ArrayList<LeaderboardItem>()

    class LeaderboardItemViewHolder(
        val context: Context?,
        val viewBinding: ListItemLeaderboardHomeBinding,
        val viewType: LeaderBoardViewType
    ) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardItemViewHolder {
        val viewBinding = ListItemLeaderboardHomeBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        // Reverses the ordinal from getItemViewType; a number that matches no constant falls back
        // to NORMAL.
        val type = LeaderBoardViewType.values().firstOrNull { it.ordinal == viewType } ?: LeaderBoardViewType.NORMAL
        return LeaderboardItemViewHolder(context, viewBinding, type)
    }

    override fun getItemViewType(position: Int): Int {
        // Copied to a local so the null check allows a smart cast, which the mutable field itself
        // does not.
        val userId = userId
        val listSize = leaderboardDataList.size
        // The current-user test runs first, so it wins over the top-three rule. Example: with
        // userId 7 and that user at position 1, position 1 gets CURRENT_USER, position 2 gets
        // TOP_THREE and position 5 gets NORMAL. The size check keeps a position outside the list
        // from being indexed.
        if (userId != null && position < listSize && leaderboardDataList[position].isCurrentUser(userId)) {
            return LeaderBoardViewType.CURRENT_USER.ordinal
        }

        if (position <= 2)
            return LeaderBoardViewType.TOP_THREE.ordinal

        return LeaderBoardViewType.NORMAL.ordinal
    }

    override fun onBindViewHolder(holder: LeaderboardItemViewHolder, position: Int) {
        val leaderboardItem = leaderboardDataList[position]

        val errorPlaceHolderOptions = RequestOptions
            .placeholderOf(R.drawable.ic_avatar_default)
            .circleCrop()

        /**
         * Specify a disk cache strategy and a size for the bitmap.
         */
        val glideSignature = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL) // cache both original & resized image
            .override(100, 100)

        // A null or empty URL takes the else branch. There the pending Glide request on the
        // recycled view is cleared so an earlier row's image cannot land on it, and then the
        // default avatar is set. Otherwise the image is loaded at 100 by 100, circle-cropped, with
        // the default avatar as placeholder.
        leaderboardItem.takeIf {
            !it.pictureUrl.isNullOrEmpty()
        }?.pictureUrl?.apply {
            Glide
                .with(holder.itemView.context)
                .load(this)
                .apply(glideSignature)
                .apply(errorPlaceHolderOptions)
                .into(holder.viewBinding.imageLeaderboardItemAvatar)
        } ?: holder.viewBinding.imageLeaderboardItemAvatar.let {
            Glide.with(holder.itemView.context).clear(it)
            it.setImageResource(R.drawable.ic_avatar_default)
        }

        with(holder.viewBinding) {
            textLeaderboardItemUserName.text = leaderboardItem.userName
            textLeaderboardItemPoints.text = leaderboardItem.points.formattedsAsPointsText()
            textLeaderboardItemTotalBadges.text = leaderboardItem.badgesCount.toString()
            textLeaderboardItemTotalCheckIns.text = leaderboardItem.checkinsCount.toString()
            // The rank is the 1-based position, so the list must already be in ranking order.
            textLeaderboardItemRank.text  = ("${position + 1}")

            // Colours and the click listener are set only when the holder has a context.
            holder.context?.apply {
                val primaryTextColor = ContextCompat.getColor(this, R.color.N20)
                val accentColor = ContextCompat.getColor(this, R.color.P03)
                val blackColor = ContextCompat.getColor(this, android.R.color.black)

                // Rank colour and avatar tint follow the position alone, while the text colours
                // below follow the view type. A current user in the top three therefore gets a
                // black rank and accent-coloured text.
                textLeaderboardItemRank.setTextColor(if (position < 3) blackColor else primaryTextColor)

                imageLeaderboardItemAvatar.backgroundTintList = if (position < 3) {
                    ColorStateList.valueOf(blackColor)
                } else {
                    ColorStateList.valueOf(primaryTextColor)
                }

                textLeaderboardItemUserName.setTextColor(
                    if (holder.viewType == LeaderBoardViewType.CURRENT_USER) accentColor else primaryTextColor
                )
                textLeaderboardItemPoints.setTextColor(
                    if (holder.viewType == LeaderBoardViewType.CURRENT_USER) accentColor else primaryTextColor
                )
                textLeaderboardItemTotalBadges.setTextColor(
                    if (holder.viewType == LeaderBoardViewType.CURRENT_USER) accentColor else primaryTextColor
                )
                textLeaderboardItemTotalBadgesTitle.setTextColor(
                    if (holder.viewType == LeaderBoardViewType.CURRENT_USER) accentColor else primaryTextColor
                )
                textLeaderboardItemTotalCheckIns.setTextColor(
                    if (holder.viewType == LeaderBoardViewType.CURRENT_USER) accentColor else primaryTextColor
                )
                textLeaderboardItemTotalCheckInsTitle.setTextColor(
                    if (holder.viewType == LeaderBoardViewType.CURRENT_USER) accentColor else primaryTextColor
                )

                // The position is captured at bind time; each data change calls
                // notifyDataSetChanged, which rebinds rows so the captured value follows the new
                // list.
                root.setOnClickListener {
                    onLeaderboardItemClickListener(position)
                }
            }
        }
    }

    /**
     * Uses the default locale's digit grouping; for example, 12345 becomes "12,345 pts" in an
     * English locale.
     */
    private fun Int.formattedsAsPointsText(): String =
        NumberFormat.getNumberInstance(Locale.getDefault()).format(this) + " pts"

    override fun getItemCount(): Int =
        leaderboardDataList.size

    /**
     * Does not notify the adapter; the new id shows only when rows are rebound, for example by the
     * next setLeaderboardData.
     */
    fun setUserId(userId: Int) {
        this.userId = userId
    }

    fun clearData() {
        leaderboardDataList.clear()
        notifyDataSetChanged()
    }

    /**
     * Copies the references into the adapter's own list, so later adding or removing items in the
     * passed list has no effect here.
     */
    fun setLeaderboardData(leaders: List<LeaderboardItem>) {
        leaderboardDataList.clear()

        leaderboardDataList.addAll(leaders)

        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    fun getLeaderboardItem(position: Int): LeaderboardItem =
        leaderboardDataList[position]

}
