/*
 * Binds BadgeListItemData rows into one shared cell layout, and adapterType decides the click
 * action and which elements show. In both submitted types a tap goes to
 * iSubmittedDelegate.pressedTrack, and in AVAILABLE it goes to
 * iAvailableDelegate.pressedRequestBadge, each passing the row position. The delegates are mutable
 * and are read at tap time, so they can be set after the adapter is built.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.CellBadgesCommonRecyclerBinding
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.badges.models.getOrderStatusFromType
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.addRipple

class BadgesCommonRecyclerAdapter(
    private val badges: List<BadgeListItemData>,
    private val context: Context?,
    private val adapterType: BadgesCommonAdapterType,
    var iSubmittedDelegate: ISubmittedBadgesRecyclerListener? = null,
    var iAvailableDelegate: IAvailableBadgesRecyclerListener? = null): RecyclerView.Adapter<BadgesCommonRecyclerAdapter.BadgesCommonViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getItemCount() = badges.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgesCommonViewHolder {
        val dataBinding = CellBadgesCommonRecyclerBinding.inflate(layoutInflater, parent, false)
        return BadgesCommonViewHolder(dataBinding, context)
    }

    override fun onBindViewHolder(holder: BadgesCommonViewHolder, position: Int) {
        // Positions outside the list leave the holder unbound.
        if (badges.size > position) {
            val data = badges[position]

            holder.viewBinding.apply {
                loadBadgeIcon(data, imageBadgesSubmissionItemBadge)
                toggleEvBannerDisplay(data, imageBadgesSubmissionItemEvRibbon)
                textBadgesSubmissionItemTrailName.text = data.name
                textBadgesSubmissionItemStatus.visibility = if (data.isRequestable) View.VISIBLE else View.GONE
                textBadgesSubmissionItemStatus.text = data.getOrderStatusFromType()

                root.addRipple()

                when (adapterType) {
                    BadgesCommonAdapterType.SUBMITTED_PREVIEW, BadgesCommonAdapterType.SUBMITTED_FULL -> {
                        // The bound position is captured here, so the delegate gets the row index
                        // from the time of binding.
                        root.setOnClickListener { iSubmittedDelegate?.pressedTrack(position) }
                        // The date shows in the requested-date string; it is null when there is no
                        // context.
                        textBadgesSubmissionItemDate.text = context?.getString(R.string.badges_requested_date, DateUtil.convertBadgeDateToShortDate(data.requestedDate))
                    }
                    BadgesCommonAdapterType.AVAILABLE -> {
                        root.setOnClickListener { iAvailableDelegate?.pressedRequestBadge(position) }
                        // The date text is cleared when earnedDate is absent.
                        textBadgesSubmissionItemDate.text = data.earnedDate?.let { date ->
                            context?.getString(R.string.badges_earned_date, DateUtil.convertBadgeDateToShortDate(date))
                        }
                    }
                }

                // Only available rows show the submit button. Submitted rows show the reset image
                // and the status text instead.
                textBadgesSubmissionItemSubmitCTA.visibility = if (adapterType == BadgesCommonAdapterType.AVAILABLE) View.VISIBLE else View.GONE
                imageBadgesSubmissionItemReset.visibility = if (adapterType == BadgesCommonAdapterType.AVAILABLE) View.GONE else View.VISIBLE
                textBadgesSubmissionItemStatus.visibility = if (adapterType == BadgesCommonAdapterType.AVAILABLE) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the ribbon's space in the layout for badges that are not ev.
     */
    private fun toggleEvBannerDisplay(badge: BadgeListItemData, imageView: ImageView) {
        if (badge.ev) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Glide shows the placeholder while loading and on error. Nothing is loaded when the context
     * is null or the URL is null or empty.
     */
    private fun loadBadgeIcon(badge: BadgeListItemData, imageView: ImageView) {
        context?.let {
            if (!badge.iconUrl.isNullOrEmpty()) {
                Glide
                    .with(it)
                    .load(badge.iconUrl)
                    .apply(RequestOptions()
                        .placeholder(R.drawable.badge_placeholder)
                        .error(R.drawable.badge_placeholder))
                    .into(imageView)
            }
        }
    }


    inner class BadgesCommonViewHolder(val viewBinding: CellBadgesCommonRecyclerBinding, val context: Context?): RecyclerView.ViewHolder(viewBinding.root)
}
