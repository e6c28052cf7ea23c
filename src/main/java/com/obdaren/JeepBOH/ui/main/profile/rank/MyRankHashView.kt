/*
 * Draws thin hash marks across a progress bar, dividing it into equal segments, and sizes a fill
 * view to show progress. setNumberOfHashes adds one 2 dp wide image per hash, pinned to the
 * parent's top and start. It then places the images by start margin once the view's width is
 * known. As in the badge view, that placement runs at once after a finished layout, or otherwise
 * in a one-shot layout listener.
 */
package com.obdaren.JeepBOH.ui.main.profile.rank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.obdaren.JeepBOH.R
import kotlin.math.roundToInt

class MyRankHashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // Inflates the layout into this view, so the root, fill and progress bar ids resolve on
        // it.
        inflate(context, R.layout.component_my_rank_progress, this)
    }

    /**
     * Each call adds new images for the given number of hashes without removing earlier ones. With
     * hashes 0, no marks are added and only the fill is sized.
     */
    fun setNumberOfHashes(hashes: Int, totalPercentage: Float) {
        val density = context.resources.displayMetrics.density
        val hashList = ArrayList<ImageView>()
        for (index in 0 until hashes) {
            val image = ImageView(context)
            image.setImageDrawable(
                    ContextCompat.getDrawable(image.context, R.drawable.my_rank_progress_hash)
            )
            image.id = View.generateViewId()
            findViewById<ConstraintLayout>(R.id.layoutMyRankRoot)!!
                .addView(image)
            // Pin the hash mark to the top and start of the parent
            val constraintSet = ConstraintSet()
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.layoutMyRankRoot))
            // The start is pinned to the parent rather than to a bar, so the start margin is
            // measured from the parent's start edge.
            constraintSet.connect(image.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(image.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.applyTo(findViewById(R.id.layoutMyRankRoot))
            val layoutParams = image.layoutParams as? LayoutParams
            if (layoutParams != null) {
                // MATCH_PARENT height makes each mark span the container's height. The 2 dp width
                // comes to 6 px at density 2.75.
                layoutParams.height = LayoutParams.MATCH_PARENT
                layoutParams.width = (density * 2).roundToInt()
                image.layoutParams = layoutParams
            }
            hashList.add(image)
        }

        // If layout has not happened yet or is pending, width may be 0, so positioning waits for
        // the next layout.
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
                    // The listener removes itself, which limits it to a single layout pass.
                    v.removeOnLayoutChangeListener(this)
                    // Dividing by hashes plus one leaves no mark at either end. With width 400 px
                    // and 3 hashes the step is 100 px, and the marks sit at 100, 200 and 300 px.
                    val spaceForHashMarks = (width * (1f / (hashList.size + 1))).roundToInt()
                    hashList.forEachIndexed { index, hashImage ->
                        // Set the layout params
                        val layoutParams = hashImage.layoutParams as? LayoutParams
                        if (layoutParams != null) {
                            layoutParams.marginStart = spaceForHashMarks * (index + 1)
                            hashImage.layoutParams = layoutParams
                        }
                    }
                    val fillParams = findViewById<View>(R.id.viewMyRankProgressFill)!!.layoutParams as? LayoutParams
                    if (fillParams != null) {
                        // The maximum width is read from the view with id layoutMyRankProgressBar,
                        // not from this view.
                        val maxWidth = findViewById<com.obdaren.JeepBOH.ui.common.rank.MyRankHashView>(R.id.layoutMyRankProgressBar)!!.width
                        // totalPercentage is applied as a fraction of that width: 0.5 of a 300 px
                        // bar gives a 150 px fill.
                        fillParams.width = (totalPercentage * maxWidth).roundToInt()
                        findViewById<View>(R.id.viewMyRankProgressFill)!!.layoutParams = fillParams
                    }
                }
            })
        } else {
            // This is the same placement as in the listener, using the width that is already
            // valid.
            val spaceForHashMarks = (width * (1f / (hashList.size + 1))).roundToInt()
            hashList.forEachIndexed { index, hashImage ->
                // Set the layout params
                val layoutParams = hashImage.layoutParams as? LayoutParams
                if (layoutParams != null) {
                    layoutParams.marginStart = spaceForHashMarks * (index + 1)
                    hashImage.layoutParams = layoutParams
                }
            }
            val fillParams = findViewById<View>(R.id.viewMyRankProgressFill)!!.layoutParams as? LayoutParams
            if (fillParams != null) {
                val maxWidth = findViewById<com.obdaren.JeepBOH.ui.common.rank.MyRankHashView>(R.id.layoutMyRankProgressBar)!!.width
                fillParams.width = (totalPercentage * maxWidth).roundToInt()
                findViewById<View>(R.id.viewMyRankProgressFill)!!.layoutParams = fillParams
            }
        }
    }
}
