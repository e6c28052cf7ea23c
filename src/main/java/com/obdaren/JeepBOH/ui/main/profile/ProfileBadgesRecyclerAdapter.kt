/*
 * Shows badge cells from a fixed list of BadgeListItemData. Each cell gets its icon loaded with
 * Glide, plus ribbons, location, earned date and an order link. Holders carry only the view
 * binding, so all per-item work happens in onBindViewHolder. Two flags fixed at construction
 * control interaction: isUsersProfile enables badge taps and the order link, and isPreviewOnly
 * hides that link. Badge taps go to the OnBadgeClickListener, and order-link taps go to the
 * onBadgeOrderLinkClicked lambda with the badge id and type.
 */
package com.obdaren.JeepBOH.ui.main.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.databinding.CellProfileBadgeBinding
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.util.DateUtil

class ProfileBadgesRecyclerAdapter(
    private val badgeListItems: List<BadgeListItemData>,
    private val isPreviewOnly: Boolean = false,
    private val isUsersProfile: Boolean = false,
    private val onBadgeOrderLinkClicked: (Int, BadgeType) -> Unit,
    private val listener: OnBadgeClickListener,
) : RecyclerView.Adapter<ProfileBadgesViewHolder>() {

    /**
     * Built once from the application-wide context rather than from each parent's context.
     */
    private val inflater = LayoutInflater.from(BadgeOfHonorApp.context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileBadgesViewHolder {
        val viewBinding = CellProfileBadgeBinding.inflate(inflater, parent, false)
        return ProfileBadgesViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ProfileBadgesViewHolder,
        position: Int
    ) {
        val item = badgeListItems[position]
        val viewBinding = holder.viewBinding

        // A null or empty iconUrl loads the placeholder directly, and a URL that fails to load
        // falls back to the same placeholder through the error option.
        Glide.with(holder.itemView.context)
            .load(if(!item.iconUrl.isNullOrEmpty()) item.iconUrl else R.drawable.badge_placeholder)
            .apply(RequestOptions().error(R.drawable.badge_placeholder))
            .into(viewBinding.imageProfileBadgeCellBadge)

        // The flag is fixed per adapter, so every holder either always gets a listener or never
        // does. Each bind replaces the lambda with one for the current item.
        if (isUsersProfile) {
            viewBinding.imageProfileBadgeCellBadge.setOnClickListener {
                listener.onBadgeClick(item)
            }
        }

        // Only trail badges show ribbons. Other types hide all three explicitly, because a reused
        // holder may still show ribbons from an earlier trail badge.
        when (item.type) {
            BadgeType.TRAIL -> {
                viewBinding.imageProfileBadgeEvRibbon.visibility = if (item.ev) View.VISIBLE else View.GONE
                viewBinding.imageBadgeCellRibbonLimited.visibility = if (item.isLimited) View.VISIBLE else View.GONE
                viewBinding.imageBadgeCellRibbonDigital.visibility = if (item.isDigital) View.VISIBLE else View.GONE
            }
            else -> {
                viewBinding.imageProfileBadgeEvRibbon.visibility = View.GONE
                viewBinding.imageBadgeCellRibbonLimited.visibility = View.GONE
                viewBinding.imageBadgeCellRibbonDigital.visibility = View.GONE
            }
        }

        viewBinding.textProfileBadgeCellTrailName.text = item.name

        // Location and date sit side by side with a separator only when both are present
        val hasLocation = item.location.isNotEmpty()
        val hasDate = item.earnedDate != null
        viewBinding.textProfileBadgeCellLocation.apply {
            visibility = if (hasLocation) View.VISIBLE else View.GONE
            text = item.location
            // Example: with both a location and a date, the location is end-aligned and the date
            // start-aligned around the separator; with only one of them, it is centered alone.
            textAlignment = if(hasLocation && hasDate) View.TEXT_ALIGNMENT_VIEW_END else View.TEXT_ALIGNMENT_CENTER
        }
        viewBinding.textProfileBadgeCellSeparator.visibility = if (hasLocation && hasDate) View.VISIBLE else View.GONE
        viewBinding.textProfileBadgeCellDate.apply {
            visibility = if (hasDate) View.VISIBLE else View.GONE
            // The !! rests on the hasDate check just above. Without a date the text is cleared, so
            // a recycled cell shows no old date.
            text = if (hasDate) DateUtil.convertBadgeDateToShortDate(item.earnedDate!!) else ""
            textAlignment = if(hasLocation && hasDate) View.TEXT_ALIGNMENT_VIEW_START else View.TEXT_ALIGNMENT_CENTER
        }

        viewBinding.textProfileBadgeCellBadgeOrderLink.apply {
            // On another user's profile the link is not touched here and keeps whatever state the
            // inflated layout gives it.
            if (isUsersProfile) {
                if(!isPreviewOnly) {
                    // INVISIBLE rather than GONE keeps the link's space in the layout when the
                    // badge cannot be requested.
                    visibility = if (!item.isRequestable) View.INVISIBLE else View.VISIBLE
                    setOnClickListener { onBadgeOrderLinkClicked(item.id, item.type) }
                } else {
                    // Preview mode hides the link and sets no click listener.
                    visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return badgeListItems.size
    }

    private fun toggleEvBannerDisplay(item: BadgeListItemData, holder: ProfileBadgesViewHolder) {
        item.run {
            holder.viewBinding.imageProfileBadgeEvRibbon.visibility = if (ev) View.VISIBLE else View.INVISIBLE
        }
    }

}
