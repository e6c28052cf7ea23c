/*
 * Builds a horizontal rank track. Each rank gets a circle marker on a background bar and a notch
 * below it showing its badge and milestone points, and a fill bar covers the achieved share.
 * setUpRanks creates both sets of views in code, adds them to the root container and pins each
 * view's start edge to the start of the background bar through a ConstraintSet. Each view is then
 * shifted left by half its measured width, so its start margin marks its centre. The final margins
 * and the fill width depend on this view's width, so they are set at once when a layout has
 * already happened, or otherwise in a one-shot layout listener.
 */
package com.obdaren.JeepBOH.ui.main.profile.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHTextView
import java.text.NumberFormat
import kotlin.math.min
import kotlin.math.roundToInt

class MyRankBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Formats milestone points with the default locale's grouping, so 25000 shows as "25,000" in
     * an English locale.
     */
    private val numberFormatter = NumberFormat.getInstance()

    init {
        // Inflates the layout into this view, so the root, background and fill ids used below
        // resolve through findViewById on this view.
        inflate(context, R.layout.component_rank_progress_badges, this)
    }

    /**
     * Every call adds a new circle and notch per rank and removes none, so views from earlier
     * calls stay in the container. totalPercentage is a fraction of the bar and is capped at 1
     * when the fill is sized.
     */
    fun setUpRanks(currentRankId: Int, ranks: List<RankVisual>, totalPercentage: Float) {
        // This is -1 when no rank has currentRankId. Every index is then greater, so all notches
        // show as not yet reached.
        val currentRankIndex = ranks.indexOfFirst { it.rankId == currentRankId }
        val density = context.resources.displayMetrics.density
        // circleList and rankList hold the views in the same order as ranks, so the positioning
        // step can pair them by index.
        val circleList = ArrayList<ImageView>(ranks.size)
        for (rank in ranks) {
            val circleImageView = ImageView(context)
            circleImageView.setImageDrawable(
                ContextCompat.getDrawable(circleImageView.context, R.drawable.all_rank_progress_circle)
            )
            // The id is set before connect, which addresses the view by this id. Generated ids do
            // not clash with the layout's own ids.
            circleImageView.id = View.generateViewId()
            findViewById<ConstraintLayout>(R.id.layoutMyRankBadgeRoot)!!
                .addView(circleImageView)
            // Pin the circle to the top, bottom and start of the background bar
            val constraintSet = ConstraintSet()
            // Cloning copies the constraints of every current child, so applying the set keeps the
            // views added in earlier iterations pinned.
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.layoutMyRankBadgeRoot))
            constraintSet.connect(circleImageView.id, ConstraintSet.TOP, findViewById<View>(R.id.viewMyRankBadgeBackground)!!.id, ConstraintSet.TOP)
            constraintSet.connect(circleImageView.id, ConstraintSet.BOTTOM, findViewById<View>(R.id.viewMyRankBadgeBackground)!!.id, ConstraintSet.BOTTOM)
            constraintSet.connect(circleImageView.id, ConstraintSet.START, findViewById<View>(R.id.viewMyRankBadgeBackground)!!.id, ConstraintSet.START)
            constraintSet.applyTo(findViewById(R.id.layoutMyRankBadgeRoot))

            // Measuring with an unspecified spec gives the drawable's own size before any layout
            // pass, which the half-width padding needs.
            circleImageView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val circleLayoutParams = circleImageView.layoutParams as? LayoutParams
            if (circleLayoutParams != null) {
                circleLayoutParams.height = LayoutParams.WRAP_CONTENT
                circleLayoutParams.width = LayoutParams.WRAP_CONTENT
                // Negative padding of half the width centers the circle on its start position
                val padding = -(circleImageView.measuredWidth / 2f).roundToInt()
                circleImageView.setPadding(padding, 0, 0, 0)
                circleImageView.layoutParams = circleLayoutParams
            }
            circleList.add(circleImageView)
        }

        val rankList = ArrayList<View>(ranks.size)
        for ((index, rank) in ranks.withIndex()) {
            // The notch is inflated with the container as parent but not attached. It therefore
            // gets ConstraintLayout layout params for the cast below, and it is added explicitly
            // later.
            val rankBadgeView = inflater.inflate(R.layout.item_ranking_notch, findViewById<ConstraintLayout>(R.id.layoutMyRankBadgeRoot), false)
            rankBadgeView.id = View.generateViewId()
            rankBadgeView.findViewById<ImageView>(R.id.imageRankNotchBadge)!!
                .setImageDrawable(ContextCompat.getDrawable(rankBadgeView.context, rank.badge))
            // INVISIBLE keeps the badge's space, so the notches stay aligned. Example: with the
            // current rank at index 1 of four, badges 0 and 1 show with yellow points, and badges
            // 2 and 3 are hidden with gray points.
            rankBadgeView.findViewById<ImageView>(R.id.imageRankNotchBadge)!!.visibility =
                if (index > currentRankIndex) { View.INVISIBLE } else { View.VISIBLE }
            rankBadgeView.findViewById<BoHTextView>(R.id.textRankNotchPoints)!!.text = numberFormatter.format(rank.milestone)
            rankBadgeView.findViewById<BoHTextView>(R.id.textRankNotchPoints)!!.setTextColor(
                ContextCompat.getColor(
                    rankBadgeView.context,
                    if (index > currentRankIndex) {
                        R.color.gray_2
                    } else {
                        R.color.jeep_yellow
                    }
                )
            )
            findViewById<ConstraintLayout>(R.id.layoutMyRankBadgeRoot)!!.addView(rankBadgeView)

            // Pin the notch to the top of the parent and the start of the background bar
            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.layoutMyRankBadgeRoot))
            constraintSet.connect(rankBadgeView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(rankBadgeView.id, ConstraintSet.START, findViewById<View>(R.id.viewMyRankBadgeBackground)!!.id, ConstraintSet.START)
            constraintSet.applyTo(findViewById(R.id.layoutMyRankBadgeRoot))

            rankBadgeView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val layoutParams = rankBadgeView.layoutParams as? LayoutParams
            if (layoutParams != null) {
                layoutParams.height = LayoutParams.WRAP_CONTENT
                layoutParams.width = LayoutParams.WRAP_CONTENT
                // Converts 4 dp to pixels, for example 12 px at density 3, which places the notch
                // a little below the parent's top.
                layoutParams.topMargin = (4 * density).roundToInt()
                // This is the same half-width shift as for the circles, so a notch's centre sits
                // where its circle's centre does.
                val padding = -(rankBadgeView.measuredWidth / 2f).roundToInt()
                rankBadgeView.setPadding(padding, 0, 0, 0)
                rankBadgeView.layoutParams = layoutParams
            }
            rankList.add(rankBadgeView)
        }

        // Before the first layout, or while one is pending, width can be 0 or stale, so the
        // positioning waits for the next layout. Otherwise it runs at once with the current width.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View,
                                            left: Int,
                                            top: Int,
                                            right: Int,
                                            bottom: Int,
                                            oldLeft: Int,
                                            oldTop: Int,
                                            oldRight: Int,
                                            oldBottom: Int
                ) {
                    // The listener removes itself first, so it runs only for the next layout and
                    // not on every later resize.
                    v.removeOnLayoutChangeListener(this)
                    // Each rank gets an equal slot of this view's width. With width 1000 px and 4
                    // ranks the slot is 250 px, and rank index 2 gets marginStart 500, so the
                    // first rank sits at the bar's start.
                    val spaceForRank = (width * (1f / ranks.size)).roundToInt()
                    val fillParams = findViewById<View>(R.id.viewMyRankBadgeFill)!!.layoutParams as? LayoutParams
                    if (fillParams != null) {
                        // The fill width is the background width times totalPercentage capped at
                        // 1. With a 900 px background, 0.4 gives 360 px and 1.3 gives the full 900
                        // px.
                        fillParams.width = (findViewById<View>(R.id.viewMyRankBadgeBackground)!!.width *
                                min(totalPercentage, 1f)).roundToInt()
                        findViewById<View>(R.id.viewMyRankBadgeFill)!!.layoutParams = fillParams
                    }
                    ranks.forEachIndexed { index, _ ->
                        // Set the layout params
                        val rankLayoutParams = rankList[index].layoutParams as? LayoutParams
                        if (rankLayoutParams != null) {
                            // The circle and notch of the same index get the same margin, so each
                            // notch lines up under its circle.
                            rankLayoutParams.marginStart = spaceForRank * index
                            rankList[index].layoutParams = rankLayoutParams
                        }
                        val circleLayoutParams = circleList[index].layoutParams as? LayoutParams
                        if (circleLayoutParams != null) {
                            circleLayoutParams.marginStart = spaceForRank * index
                            circleList[index].layoutParams = circleLayoutParams
                        }
                    }
                }
            })
        } else {
            // This is the same computation as in the listener, run directly because the current
            // width is already valid.
            val spaceForRank = (width * (1f / ranks.size)).roundToInt()
            val fillParams = findViewById<View>(R.id.viewMyRankBadgeFill)!!.layoutParams as? LayoutParams
            if (fillParams != null) {
                fillParams.width = (findViewById<View>(R.id.viewMyRankBadgeBackground)!!.width *
                        min(totalPercentage, 1f)).roundToInt()
                findViewById<View>(R.id.viewMyRankBadgeFill)!!.layoutParams = fillParams
            }
            ranks.forEachIndexed { index, _ ->
                // Set the layout params
                val rankLayoutParams = rankList[index].layoutParams as? LayoutParams
                if (rankLayoutParams != null) {
                    rankLayoutParams.marginStart = spaceForRank * index
                    rankList[index].layoutParams = rankLayoutParams
                }
                val circleLayoutParams = circleList[index].layoutParams as? LayoutParams
                if (circleLayoutParams != null) {
                    circleLayoutParams.marginStart = spaceForRank * index
                    circleList[index].layoutParams = circleLayoutParams
                }
            }
        }
    }
}
