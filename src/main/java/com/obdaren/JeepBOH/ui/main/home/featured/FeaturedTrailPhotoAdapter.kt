/*
 * Backs a ViewPager with one page per photo URL: each page is inflated from a layout, filled by
 * Glide with the image scaled to fit, and forwards taps to one shared listener. The page view
 * itself is returned as the page key, so destroyItem casts it back to View to remove it and
 * isViewFromObject matches by identity.
 */
package com.obdaren.JeepBOH.ui.main.home.featured

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.obdaren.JeepBOH.R

class FeaturedTrailPhotoAdapter(private val photos: List<String?>) : PagerAdapter() {

    /**
     * Assigned after construction; while it is null, taps do nothing, and the listener is not told
     * which page was tapped.
     */
    var itemClickListener: (() -> Unit)? = null

    override fun instantiateItem(collection: ViewGroup, position: Int): Any
    {
        val inflater = LayoutInflater.from(collection.context)
        val layout = inflater.inflate(R.layout.item_featured_photo, collection, false) as ViewGroup

        val imageView = layout.findViewById<ImageView>(R.id.photo)!!
        Glide.with(imageView.context)
                .load(photos[position])
                .fitCenter()
                .into(imageView)

        layout.setOnClickListener { itemClickListener?.invoke() }

        collection.addView(layout)

        return layout
    }
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) { container.removeView(item as View) }
    override fun getPageTitle(position: Int): CharSequence = "Photo ${position + 1}"
    override fun getCount(): Int = photos.size
    override fun isViewFromObject(view: View, objectFromCreate: Any): Boolean = if (objectFromCreate is View) { view === objectFromCreate } else { false }
}
