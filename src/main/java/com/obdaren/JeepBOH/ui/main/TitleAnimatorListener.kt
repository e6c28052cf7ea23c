/*
 * Finishes a two-step title change. When the animation it is attached to ends, it writes the new
 * text and starts a 200 ms linear set that moves the title up while fading it in. Both new
 * animators are stored in shared ObjectRef holders, so any code holding the same refs sees the
 * latest ones.
 */
package com.obdaren.JeepBOH.ui.main

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator

import com.obdaren.JeepBOH.databinding.ActivityMainBinding

import kotlin.jvm.internal.Ref

// Swaps in the new title once the previous animation ends and rolls it up into place while fading it in.
class TitleAnimatorListener (
    private val binding: ActivityMainBinding,
    private val title: String,
    private val titleRollUp: Ref.ObjectRef<ObjectAnimator>,
    private val actionBarMiddle: Float,
    private val actionbarTitleTop: Float,
    private val titleFade: Ref.ObjectRef<ObjectAnimator>
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        binding.textToolbarMainTitle.text = title
        val set = AnimatorSet()
        set.duration = 200
        set.interpolator = LinearInterpolator()
        // The title starts actionBarMiddle below its resting position: with a top of 10 and a
        // middle of 20, it moves from y 30 up to 10.
        titleRollUp.element = ObjectAnimator.ofFloat(
            binding.textToolbarMainTitle, "y",
            actionBarMiddle + actionbarTitleTop, actionbarTitleTop
        )
        titleFade.element = ObjectAnimator.ofFloat(binding.textToolbarMainTitle, "alpha", 0f, 1f)
        set.playTogether(titleRollUp.element, titleFade.element)
        set.start()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
