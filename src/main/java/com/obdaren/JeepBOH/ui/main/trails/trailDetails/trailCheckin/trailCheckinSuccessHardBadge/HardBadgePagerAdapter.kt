/*
 * Supplies a ViewPager with one page per badge URL, each page an inflated image view that Glide
 * fills. instantiateItem adds the page to the container and returns the view itself as the page
 * key. That is why isViewFromObject compares the view against the key and destroyItem removes that
 * same view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessHardBadge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R

class HardBadgePagerAdapter(private val context: Context, private val badgeUrls: List<String>) : PagerAdapter() {

    private var inflater: LayoutInflater

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated without a parent and attached to the container only by addView
        // below.
        val view = inflater.inflate(R.layout.item_badge_image, null, false)

        // The same drawable shows while the image loads and replaces it if the load fails.
        Glide.with(context)
                .load(badgeUrls[position])
                .apply(RequestOptions().placeholder(R.drawable.badge_no_image))
                .apply(RequestOptions().error(R.drawable.badge_no_image))
                .into(view.findViewById<ImageView>(R.id.imageBadgePager))

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun isViewFromObject(view: View, viewObject: Any): Boolean {
        return view == viewObject as View
    }

    /**
     * The page count follows the list size, so an empty list yields no pages.
     */
    override fun getCount(): Int {
        return badgeUrls.size
    }

    init {
        inflater = LayoutInflater.from(context)
    }

}
