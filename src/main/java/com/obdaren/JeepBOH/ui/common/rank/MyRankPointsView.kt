/*
 * Shows the user's rank card: badge, title, animated point total, points still needed, and a rank
 * ruler. The ruler's marks are drawn once at construction from the app's data manager rank list,
 * so they exist before any fill. setData pushes the animation flag into the ruler and then fills
 * it, so the flag must be set before calling setData. Clicks on the info icon go to a callback
 * that callers register separately.
 */
package com.obdaren.JeepBOH.ui.common.rank

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ItemMyRankBinding
import com.obdaren.JeepBOH.util.MiscUtil

class MyRankPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val viewBinding: ItemMyRankBinding =
        ItemMyRankBinding.inflate(layoutInflater, this, true)
    /**
     * Null until registered, so info-icon clicks before then do nothing.
     */
    private var onInfoIconClickListener: (() -> Unit)? = null
    /**
     * Copied into the ruler on each setData and also chooses whether the point total counts up.
     */
    var isOnceAnimation: Boolean = true

    init {
        // Ranks are read once here; later changes to the data manager list are not redrawn.
        viewBinding.rulerMyRankHashView.drawHashes(BadgeOfHonorApp.instance.dataManager.ranks)

        viewBinding.imageInfoIcon.setOnClickListener {
            onInfoIconClickListener?.invoke()
        }
    }

    fun setData(
        currentPoints: Int,
        pointsUntilNext: Int,
        @DrawableRes rankBadge: Int,
        rankTitle: String
    ) {
        viewBinding.apply {
            imageMyRankBadge.setImageDrawable(ContextCompat.getDrawable(context, rankBadge))

            textMyRankTitle.text = rankTitle

            // Must precede fillRuler, which reads the flag when it decides whether to animate.
            rulerMyRankHashView.isOnceAnimation = isOnceAnimation
            rulerMyRankHashView.fillRuler(currentPoints, pointsUntilNext)

            if (isOnceAnimation) {
                // Counts the shown total from 0 up to currentPoints over one second, formatted
                // with commas.
                ValueAnimator.ofInt(0, currentPoints).apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                    addUpdateListener {
                        val animatedValue = animatedValue as Int
                        textMyRankPoints.text = String.format(context.getString(R.string.rank_points_text), MiscUtil.toStringwithCommas(animatedValue))
                    }
                }.start()
            } else {
                textMyRankPoints.text = String.format(context.getString(R.string.rank_points_text), MiscUtil.toStringwithCommas(currentPoints))
            }


            // When no points are left until the next rank, the whole right section is hidden
            // instead of showing a zero.
            if (pointsUntilNext == 0) {
                layoutRightSection.visibility = View.GONE
            } else {
                layoutRightSection.visibility = View.VISIBLE
                textMyRankPointsUntil.text = String.format(context.getString(R.string.rank_points_text), MiscUtil.toStringwithCommas(pointsUntilNext))
            }

        }
    }

    fun setOnInfoIconClickListener(listener: () -> Unit) {
        onInfoIconClickListener = listener
    }
}
