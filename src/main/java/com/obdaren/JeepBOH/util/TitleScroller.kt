/*
 * Swaps a text view's title in two chained stages once the view is laid out. First the old text
 * slides up by half the view's height while fading out. Then the end listener sets the new text
 * and starts a second set that slides it up from half a height below into place while fading in.
 * Each stage runs 200 ms with linear timing.
 */
package com.obdaren.JeepBOH.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout

object TitleScroller {

    fun setAndScroll(
        view: AppCompatTextView,
        title: String
    ) {
        view.doOnLayout {
            // Both stages are built from these captured values, so the new title comes to rest
            // where the old one started. For example, with top 100 and height 40, the old title
            // moves from 100 to 80 and the new one from 120 to 100.
            val oldY = view.top.toFloat()
            val translationY = (view.height / 2).toFloat()
            var set = AnimatorSet()
            set.duration = 200
            set.interpolator = LinearInterpolator()
            var titleRollUp = ObjectAnimator.ofFloat(view, "y", oldY, oldY - translationY)
            var titleFade = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
            set.playTogether(titleRollUp, titleFade)
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    view.text = title
                    set = AnimatorSet()
                    set.duration = 200
                    set.interpolator = LinearInterpolator()
                    titleRollUp = ObjectAnimator.ofFloat(view, "y", oldY + translationY, oldY)
                    titleFade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                    set.playTogether(titleRollUp, titleFade)
                    set.start()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            set.start()
        }
    }
}
