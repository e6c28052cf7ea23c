/*
 * Builds the two pages of a ViewPager for a user's rank. Page 0 shows the current rank's badge,
 * title and points, plus a hash-mark progress bar. Every other position shows a badge bar built
 * from the whole rank list. All data is fixed in the constructor. Each page is inflated fresh in
 * instantiateItem, added to the container and returned as its own key object, so isViewFromObject
 * compares the view with that key and destroyItem removes that same view.
 */
package com.obdaren.JeepBOH.ui.main.profile.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHTextView

class RankPagerAdapter(
    private val context: Context,
    @DrawableRes private val rankBadge: Int,
    private val currentRankId: Int,
    @Suppress("SameParameterValue") private val currentPoints: String,
    @Suppress("SameParameterValue") private val pointsUntilNext: String,
    @Suppress("SameParameterValue") private val bucketPercentage: Float,
    @Suppress("SameParameterValue") private val rankPercentage: Float,
    private val allRanks: List<RankVisual>,
) : PagerAdapter() {

    companion object {
        /**
         * Passed to setNumberOfHashes together with rankPercentage when the current-rank page is
         * built.
         */
        private const val NUMBER_OF_HASHES = 3
    }

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Always two pages; instantiateItem maps position 0 to the current rank and any other position
     * to the all-ranks page.
     */
    override fun getCount() = 2

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int) =
        if (position == 0) setUpCurrentRankView(container) else setUpAllRankView(container)

    /**
     * If no RankVisual has rankId equal to currentRankId, only the badge image is set, and title,
     * points, visibility and progress stay as the layout defines them.
     */
    private fun setUpCurrentRankView(container: ViewGroup): View {
        val layout = layoutInflater.inflate(R.layout.item_my_rank, container, false)

        layout.findViewById<ImageView>(R.id.imageMyRankBadge)!!.apply {
            setImageDrawable(ContextCompat.getDrawable(context, rankBadge))
        }
        allRanks.firstOrNull { it.rankId == currentRankId }?.let {
            layout.findViewById<BoHTextView>(R.id.textMyRankTitle)!!.apply {
                text = it.title
            }

            layout.findViewById<BoHTextView>(R.id.textMyRankPointsUntil)!!.apply {
                // The float is compared exactly with 1f, so a bucketPercentage of 0.999f still
                // shows both the points-until text and its label.
                visibility = if (bucketPercentage == 1f) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            layout.findViewById<BoHTextView>(R.id.textMyRankUntilNext)!!.apply {
                visibility = if (bucketPercentage == 1f) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            layout.findViewById<BoHTextView>(R.id.textMyRankPoints)!!.apply {
                text = String.format(context.getString(R.string.profile_rank_points), currentPoints)
            }

            // This text is set even when the view was hidden in the step above.
            layout.findViewById<BoHTextView>(R.id.textMyRankPointsUntil)!!.apply {
                text = String.format(
                    context.getString(R.string.profile_rank_points),
                    pointsUntilNext
                )
            }

            // Runs inside the match block, so the progress bar is only set up when a matching rank
            // was found.
            layout.findViewById<MyRankHashView>(R.id.layoutMyRankProgressBar)!!.apply {
                setNumberOfHashes(NUMBER_OF_HASHES, rankPercentage)
            }
        }

        // The page must be attached to the container before it is returned, because the pager only
        // gets the returned key object.
        container.addView(layout)
        return layout
    }

    private fun setUpAllRankView(container: ViewGroup): View {
        val layout = layoutInflater.inflate(R.layout.item_my_rank_badges, container, false)

        // The badge bar gets the current rank id, the full list and bucketPercentage.
        layout.findViewById<MyRankBadgeView>(R.id.layoutMyRankBadgesBar)!!.apply {
            setUpRanks(currentRankId, allRanks, bucketPercentage)
        }

        container.addView(layout)
        return layout
    }
}
