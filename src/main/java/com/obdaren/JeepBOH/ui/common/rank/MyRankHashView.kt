/*
 * Draws a horizontal rank ruler and fills it to show progress toward the next rank. drawHashes
 * stores the rank list in hashList and places a thin mark for each inner rank at that rank's ruler
 * fraction of this view's width. fillRuler reads hashList through three helpers: the reached rank,
 * that rank's fraction, and an extra fraction for progress toward the next rank. The resulting
 * width goes to the progress fill view. drawHashes must run before fillRuler, or the fill stays at
 * zero. Both methods defer their pixel work until layout when the view has no size yet.
 */
package com.obdaren.JeepBOH.ui.common.rank

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentMyRankProgressBinding
import kotlin.math.max
import kotlin.math.roundToInt

class MyRankHashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val viewBinding: ComponentMyRankProgressBinding = ComponentMyRankProgressBinding.inflate(layoutInflater, this, true)
    /**
     * Rank list from the last drawHashes call; the fill helpers read it, and all of them treat
     * null as zero progress.
     */
    var hashList: List<RankVisual>? = null
    /**
     * When true, fillRuler animates the fill width from zero; when false, it sets the width at
     * once.
     */
    var isOnceAnimation: Boolean = true

    /**
     * Marks are added on each call and none are removed here, and their horizontal positions are
     * set only once this view has a measured width.
     */
    fun drawHashes(hashes: List<RankVisual>) {
        viewBinding.apply {
            val insideHashList = hashes

            this@MyRankHashView.hashList = hashes

            val density = context.resources.displayMetrics.density


            // The first and last ranks get no mark, since they sit at the ruler's ends; with
            // fractions 0, 0.3, 0.6 and 1.0, only 0.3 and 0.6 get marks.
            insideHashList?.let { rankVisualList ->
                val marks = rankVisualList.drop(1).dropLast(1).map {

                    ImageView(context).apply {
                        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.rank_hash_7))
                        id = View.generateViewId()
                        layoutMyRankRulerRoot.addView(this)

                        // Constraints are cloned from the root after addView so the new id is
                        // known. Pinning top and start to the parent lets marginStart alone set
                        // the horizontal position.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(layoutMyRankRulerRoot)
                        constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        constraintSet.applyTo(layoutMyRankRulerRoot)

                        val constraintLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
                        constraintLayoutParams?.run {
                            // Fixed 7dp width converted to pixels; height spans the ruler.
                            width = (7 * density).roundToInt()
                            height = ConstraintLayout.LayoutParams.MATCH_PARENT
                            layoutParams = constraintLayoutParams
                        }
                    }
                }

                //view not laid out yet
                if (!isLaidOut || isLayoutRequested) {
                    // One-shot listener: it removes itself on the first layout, so the margins are
                    // set from the first measured width and later layouts do not reposition the
                    // marks.
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(v: View,
                                                    left: Int,
                                                    top: Int,
                                                    right: Int,
                                                    bottom: Int,
                                                    oldLeft: Int,
                                                    oldTop: Int,
                                                    oldRight: Int,
                                                    oldBottom: Int) {
                            v.removeOnLayoutChangeListener(this)

                            // Mark index is offset by one because the list's first element was
                            // dropped when marks were built.
                            marks.forEachIndexed { index, mark ->

                                val rightMargin = (rankVisualList[index + 1].rulerPrecentage * width).roundToInt() - viewBinding.viewMyRankRulerProgressFillEnd.width
                                val constraintLayoutParams = mark.layoutParams as? ConstraintLayout.LayoutParams
                                constraintLayoutParams?.run {
                                    marginStart = max(rightMargin, 0)
                                    // Reassigning the params is what makes the new margin take
                                    // effect.
                                    mark.layoutParams = this
                                }
                            }
                        }
                    })
                }

                //view laid out already
                else {
                    // Same placement as the deferred path, run immediately because width is
                    // already valid.
                    marks.forEachIndexed { index, mark ->

                        val rightMargin = (rankVisualList[index + 1].rulerPrecentage * width).roundToInt() - viewBinding.viewMyRankRulerProgressFillEnd.width

                        val constraintLayoutParams = mark.layoutParams as? ConstraintLayout.LayoutParams
                        constraintLayoutParams?.run {
                            marginStart = max(rightMargin, 0)
                            mark.layoutParams = constraintLayoutParams
                        }
                    }
                }
            }
        }
    }

    /**
     * Index of the last rank whose milestone is at or below currentPoints. It returns 0 when no
     * milestone is reached or the list is null, so fill interpolation then starts from the first
     * rank.
     */
    private fun getCurrentHashMarkIndex(currentPoints: Int): Int {
        hashList?.let {
            val index = it.indexOfLast {
                currentPoints >= it.milestone
            }
            return if (index >= 0) {
                index
            } else {
                0
            }
        }
        return 0
    }

    /**
     * Ruler fraction of the last reached rank, or 0 when none is reached. With milestones 0, 1000
     * and 3000 and 1500 points, it returns the fraction of the 1000 rank.
     */
    private fun getCurrentRankPercentage(currentPoints: Int): Float {

        var percentage = 0f
        hashList?.let {
            val index = it.indexOfLast {
                currentPoints >= it.milestone
            }
            if (index >= 0) {
                percentage = it[index].rulerPrecentage
            }
        }

        return percentage
    }

    /**
     * Adds the share of the gap to the next rank that is already covered, based on the points
     * still needed. With milestones 1000→3000, fractions 0.3→0.6 and 500 points to go, it returns
     * 0.3 × (2000−500)/2000 = 0.225.
     */
    private fun getAdditionalPercentage(hashIndex: Int, pointsToNext: Int): Float {

        var percentage = 0f

        hashList?.let {
            // At the last rank there is no next segment, so the extra stays 0.
            if (hashIndex < it.size - 1) {
                val startPoint = it[hashIndex]
                val endPoint = it[hashIndex + 1]

                val totalMilestonePoints = (endPoint.milestone - startPoint.milestone).toFloat()
                val percentageDifference = endPoint.rulerPrecentage - startPoint.rulerPrecentage
                // pointsToNext comes from the caller, not from currentPoints, so this fraction
                // assumes it counts down to this same next milestone.
                val pointsPercentageDifference = (totalMilestonePoints - pointsToNext) / totalMilestonePoints

                percentage = percentageDifference * pointsPercentageDifference
            }
        }

        return percentage
    }

    /**
     * The fill width is (reached fraction + extra fraction) × the binding root's width; with 0.3 +
     * 0.225 and a 1000px root, that is 525px.
     */
    fun fillRuler(currentPoints: Int, pointsToNextRank: Int) {
        viewBinding.apply {
            val hashIndex = getCurrentHashMarkIndex(currentPoints)
            val currentPercentage = getCurrentRankPercentage(currentPoints)
            val additionalPercentage = getAdditionalPercentage(hashIndex, pointsToNextRank)
            val totalPercentage = currentPercentage + additionalPercentage

            //not laid out yet, wait for layout before measuring
            if (!isLaidOut || isLayoutRequested) {
                // One-shot listener: it removes itself on first layout so root.width is measured
                // before use and later layouts do not restart the fill.
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View,
                                                 p1: Int,
                                                 p2: Int,
                                                 p3: Int,
                                                 p4: Int,
                                                 p5: Int,
                                                 p6: Int,
                                                 p7: Int,
                                                 p8: Int) {
                        v.removeOnLayoutChangeListener(this)

                        val rulerWidth = root.width
                        val revisedProgressFillWidth = (totalPercentage * root.width).roundToInt()
                        val progressFillLayoutParams: ViewGroup.LayoutParams = viewMyRankRulerProgressFill.layoutParams

                        if (isOnceAnimation) {
                            // Counts the width up from 0 over one second, decelerating, and
                            // reapplies the params on each frame so the fill relayouts as it
                            // grows.
                            ValueAnimator.ofInt(0, revisedProgressFillWidth).apply {
                                duration = 1000
                                interpolator = DecelerateInterpolator()
                                addUpdateListener {
                                    val animatedValue = animatedValue as Int
                                    progressFillLayoutParams.width = animatedValue
                                    viewMyRankRulerProgressFill.layoutParams = progressFillLayoutParams

                                    // Once the fill reaches the full ruler width, the end cap
                                    // switches to the rank_end_not_pointy drawable.
                                    if (animatedValue >= rulerWidth) {
                                        viewMyRankRulerProgressFillEnd.background = ContextCompat.getDrawable(context, R.drawable.rank_end_not_pointy)
                                    }
                                }
                            }.start()
                        } else {
                            progressFillLayoutParams.width = revisedProgressFillWidth
                            viewMyRankRulerProgressFill.layoutParams = progressFillLayoutParams

                            if (revisedProgressFillWidth >= rulerWidth) {
                                viewMyRankRulerProgressFillEnd.background = ContextCompat.getDrawable(context, R.drawable.rank_end_not_pointy)
                            }
                        }
                    }
                })
                //already laid out
            } else {
                // Already measured, so the width is computed and applied right away; the logic
                // matches the deferred branch.
                val rulerWidth = root.width
                val revisedProgressFillWidth = (totalPercentage * root.width).roundToInt()
                val progressFillLayoutParams: ViewGroup.LayoutParams = viewMyRankRulerProgressFill.layoutParams

                if (isOnceAnimation) {
                    ValueAnimator.ofInt(0, revisedProgressFillWidth).apply {
                        duration = 1000
                        interpolator = DecelerateInterpolator()
                        addUpdateListener {
                            val animatedValue = animatedValue as Int
                            progressFillLayoutParams.width = animatedValue
                            viewMyRankRulerProgressFill.layoutParams = progressFillLayoutParams

                            if (animatedValue >= rulerWidth) {
                                viewMyRankRulerProgressFillEnd.background = ContextCompat.getDrawable(context, R.drawable.rank_end_not_pointy)
                            }
                        }
                    }.start()
                } else {
                    progressFillLayoutParams.width = revisedProgressFillWidth
                    viewMyRankRulerProgressFill.layoutParams = progressFillLayoutParams

                    if (revisedProgressFillWidth >= rulerWidth) {
                        viewMyRankRulerProgressFillEnd.background = ContextCompat.getDrawable(context, R.drawable.rank_end_not_pointy)
                    }
                }
            }
        }
    }
}
