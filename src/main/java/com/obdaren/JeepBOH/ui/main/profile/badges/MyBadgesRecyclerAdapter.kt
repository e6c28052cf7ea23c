/*
 * Binds a fixed list of earned badges to RecyclerView cells. onCreateViewHolder inflates a bare
 * cell and onBindViewHolder fills it from the BadgeInfo at that position: the icon loads
 * asynchronously through Glide, and the EV ribbon, earned date, trail name and trail location are
 * set directly. The list is taken once at construction, and nothing here changes it or notifies
 * the adapter.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeInfo

/**
 * RecyclerView Adapter for the user's earned badges.
 */
class MyBadgesRecyclerAdapter(private val badges: List<BadgeInfo>) :
    RecyclerView.Adapter<MyBadgesViewHolder>() {

    /**
     * Every cell uses the same layout because the adapter declares no view types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBadgesViewHolder {
        return MyBadgesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.cell_badges_my_badges, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyBadgesViewHolder, position: Int) {
        // Prepare cell components
        val badge: BadgeInfo = badges[position]
        // The Glide request is tied to the cell's context, so it follows that context's lifecycle.
        val context = holder.itemView.context

        // Fetch badge and populate ImageView with Glide
        Glide.with(context)
            .load(badge.iconUrl)
            .apply(RequestOptions().placeholder(R.drawable.badge_small_no_image).error(R.drawable.badge_small_no_image))
            .into(holder.itemView.findViewById<ImageView>(R.id.imageMyBadgesCellIcon)!!)

        // Populate cell data
        toggleEvBannerDisplay(badge, holder)
        // The text fields are overwritten on every bind, so a recycled cell never keeps the
        // previous badge's values.
        holder.itemView.findViewById<TextView>(R.id.textMyBadgesCellDate)!!.text = badge.earnedDate
        holder.itemView.findViewById<TextView>(R.id.textMyBadgesCellTrailName)!!.text = badge.trailName
        holder.itemView.findViewById<TextView>(R.id.textMyBadgesCellTrailLocation)!!.text = badge.trailLocation
    }

    /**
     * An empty list gives zero cells, and onBindViewHolder is then never called.
     */
    override fun getItemCount(): Int = badges.size

    /**
     * Both branches set visibility explicitly because recycled cells may still hold the previous
     * badge's ribbon state. INVISIBLE keeps the ribbon's space in the layout, so cells line up
     * whether or not they show it.
     */
    private fun toggleEvBannerDisplay(badge: BadgeInfo, holder: MyBadgesViewHolder) {
        if (badge.ev) {
            holder.itemView.findViewById<ImageView>(R.id.imageMyBadgesEvRibbon)!!.visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.imageMyBadgesEvRibbon)!!.visibility = View.INVISIBLE
        }
    }
}
