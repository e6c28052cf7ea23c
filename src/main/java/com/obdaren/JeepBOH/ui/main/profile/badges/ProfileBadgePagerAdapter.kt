/*
 * Supplies one badge card per Badge to a ViewPager. instantiateItem inflates a card, starts a
 * Glide load of the badge icon, adds the card to the container, sets the EV ribbon and returns the
 * card view as the page key. destroyItem removes that same view, and isViewFromObject matches
 * pages by identity with that key. The badge list is fixed at construction.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge

class ProfileBadgePagerAdapter(private val context: Context,
                               private val badges: List<Badge>) : PagerAdapter() {

    /**
     * Created once from the constructor context and reused for every page.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This works because instantiateItem returns the page view itself as the key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return (view == `object`)
    }

    override fun getCount(): Int {
        return badges.size
    }

    /**
     * The card is inflated with a null parent, so it gets no parent layout params until addView
     * attaches it to the pager.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // inflating the badge card layout
        val itemView: View = inflater.inflate(R.layout.item_profile_badge_card, null, false)
        // setting the image in the imageView
        Glide.with(context).load(badges[position].badgeIconUrl)
                .apply(RequestOptions().placeholder(R.drawable.badge_small_no_image).error(R.drawable.badge_small_no_image))
                .into(itemView.findViewById<ImageView>(R.id.imageProfileBadgeCard)!!)

        // Add the view to the ViewPager
        container.addView(itemView)

        // Check EV status and update ribbon icon
        val badge = badges[position]
        // The cast fails at runtime if the view with this id is not an ImageView.
        val ev = itemView.findViewById<View>(R.id.imageProfileBadgeEvRibbon) as ImageView
        toggleEvRibbonDisplay(badge, ev)

        return itemView
    }

    /**
     * A key that is not a View becomes null through the safe cast, and removeView is then given
     * null.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as? View)
    }

    private fun toggleEvRibbonDisplay(badge: Badge, imageView: ImageView) {
        // The ev property is compared with true, so both null and false hide the ribbon. INVISIBLE
        // keeps its space in the card.
        if (badge.ev == true) {
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.INVISIBLE
        }
    }

}
