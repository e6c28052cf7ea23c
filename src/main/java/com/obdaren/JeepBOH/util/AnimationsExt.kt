/*
 * Extension functions that play short visual effects on views and images, and that hook into Glide
 * image loads. Most of them start a view animation at once, either loaded from an XML resource
 * with the caller's start offset and duration, or built in code. Colour effects drive a
 * ValueAnimator whose frames tint the view through a colour filter or a background. The Glide
 * helpers attach a RequestListener that returns false, so Glide still delivers the drawable to its
 * target. Nothing is shared between calls, and the heartbeat effect alone starts after a posted
 * delay.
 */
package com.obdaren.JeepBOH.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obdaren.JeepBOH.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun ImageView.setAnimatedFadedColor(from: Int, to: Int, customDuration: Long = 200L)
{
    val colorAnim = ValueAnimator()
    colorAnim.setIntValues(from, to)
    colorAnim.setEvaluator(ArgbEvaluator())
    colorAnim.duration = customDuration
    // ArgbEvaluator blends each channel separately, so the tint fades smoothly between the two
    // colours instead of stepping through raw integer values. SRC_ATOP keeps the image's own alpha
    // outline.
    colorAnim.addUpdateListener { animator -> this.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_ATOP) }

    colorAnim.start()
}

fun View.scaleDown(customStartOffset: Long = 0)
{
    // loadAnimation inflates a new Animation on each call, so changing its start offset here does
    // not affect other views.
    AnimationUtils.loadAnimation(context, R.anim.star_scale_down).also { anim ->
        anim.startOffset = customStartOffset
        startAnimation(anim)
    }
}

fun View.scaleUp(customStartOffset: Long = 0, customDuration: Long = 66)
{
    AnimationUtils.loadAnimation(context, R.anim.star_scale_up).also { anim ->
        anim.startOffset = customStartOffset
        // This duration replaces any duration declared in the resource.
        anim.duration = customDuration
        startAnimation(anim)
    }
}

fun View.zoomOut2Full(startScale: Float = 1.2f, endScale: Float = 1.0f, duration: Long = 500L, startOffset: Long = 0L)
{
    // Pivots at 0.5 relative to the view itself, so it scales around its centre. With the defaults
    // it starts 20% larger and settles to normal size. fillAfter keeps the final scale after the
    // animation ends.
    ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        interpolator = DecelerateInterpolator()
        fillAfter = true
        this.duration = duration
        this.startOffset = startOffset
        startAnimation(this)
    }
}

fun View.scaleGrowUp(delayDown: Long)
{
    AnimationUtils.loadAnimation(context, R.anim.star_scale_down_up).also { anim ->
        anim.startOffset = delayDown
        startAnimation(anim)
    }
}

fun View.translateFadeWithDelay(customDelay: Long, customDuration: Long = 300)
{
    // This cast throws if the layout params are not MarginLayoutParams. The margin drops the view
    // 20 px and translationY -20 lifts it back, so it slides up into its original spot. Each call
    // adds another 20 to the margin.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin += 20
    }

    // Alpha is set to 0 before the delayed animation, so the view stays hidden during the start
    // delay.
    alpha = 0.0F
    animate()
        .translationX(0F)
        .translationY(-20F)
        .setStartDelay(customDelay)
        .alpha(1.0F)
        .setDuration(customDuration)
        .setInterpolator(AccelerateInterpolator())
        .start()
}

fun View.rotationScaleUpAnimation(delay: Long)
{
    AnimationUtils.loadAnimation(context, R.anim.rotate_scale_up).also { anim ->
        anim.startOffset = delay
        startAnimation(anim)
    }
}

fun View.enterFadeIn(delay: Long = 200L, customDuration: Long = 200L)
{
    AnimationUtils.loadAnimation(context, R.anim.enter_fade_in).also { anim ->
        anim.startOffset = delay
        anim.duration = customDuration
        startAnimation(anim)
    }
}

/**
 * The zoom runs only on a successful load. Returning false in both callbacks lets Glide still set
 * the drawable or the error placeholder on its target.
 */
fun RequestBuilder<Drawable>.zoom2FullWhenResourceReady(image: ImageView, duration: Long = 500L): RequestBuilder<Drawable>
    = listener(object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean

    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        image.zoomOut2Full(duration = duration)
        return false
    }
})

/**
 * crossinline is needed because action is called inside an object expression, not directly in the
 * inline body. The action runs on both success and failure.
 */
inline fun RequestBuilder<Drawable>.onSuccessOrFailedLoad(crossinline action: () -> Unit): RequestBuilder<Drawable>
        = listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean
            {
                action()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                action()
                return false
            }
        })

/**
 * Counts from 0 to customNumber over customDuration. For example, with number 50 and format "%d%%"
 * the text moves from "0%" to "50%". A negative number counts down.
 */
fun TextView.countAnimation(customNumber: Int, customDuration: Long = 1000L, format: String? = null)
{
    ValueAnimator.ofInt(0, customNumber).also {
        it.duration = customDuration
        it.addUpdateListener { valueAnimator ->
            text = if(format != null) String.format(format, it.animatedValue) ?: "${valueAnimator.animatedValue}"
            else "${valueAnimator.animatedValue}"
        }
        it.start()
    }
}

/**
 * Each half of one beat takes duration/2. With 1000 ms the view grows to 1.2x for 500 ms while its
 * colour moves from contractColor to expandColor, then reverses over the next 500 ms.
 */
fun View.animateHeartbeat(
    duration: Long = 1000,
    repeatCount: Int = 0,
    expandColor: Int,
    contractColor: Int
){
    // An ImageView is tinted through its colour filter. Any other view gets a new ColorDrawable
    // background on every frame.
    val imgIcon = this as? ImageView

    val colorAnimation1: ValueAnimator = ValueAnimator.ofArgb(
        contractColor,
        expandColor )
    colorAnimation1.duration = duration/2 // milliseconds
    colorAnimation1.addUpdateListener { animator -> when {
        imgIcon != null -> imgIcon.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
        else -> background = ColorDrawable(animator.animatedValue as Int)
    } }

    val colorAnimation2: ValueAnimator = ValueAnimator.ofArgb(
        expandColor,
        contractColor
    )
    colorAnimation2.duration = duration/2
    colorAnimation2.addUpdateListener { animator -> when {
        imgIcon != null -> imgIcon.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
        else -> background = ColorDrawable(animator.animatedValue as Int)
    } }

    val scaleUpX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 1.2f)
        .apply {
            this.duration = duration/2
        }

    val scaleUpY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 1.2f)
        .apply {
            this.duration = duration/2
        }

    val scaleDownX = ObjectAnimator.ofFloat(this, "scaleX", 1.2f, 1.0f)
        .apply {
            this.duration = duration/2
        }

    val scaleDownY = ObjectAnimator.ofFloat(this, "scaleY", 1.2f, 1.0f)
        .apply {
            this.duration = duration/2
        }

    val animatorSet = AnimatorSet()
    animatorSet.play(scaleUpX).with(scaleUpY).with(colorAnimation1)
    // The shrink group starts when scaleUpX ends, which has the same length as the whole grow
    // group.
    animatorSet.play(scaleDownX).with(scaleDownY).with(colorAnimation2).after(scaleUpX)

    // repeatCount is the total number of beats. With 3 the listener restarts the set twice
    // (currentRepeat 0 and 1), giving three beats. With 0 or 1 it plays once.
    if (repeatCount > 0) {
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            var currentRepeat = 0
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                if (currentRepeat < repeatCount-1) {
                    currentRepeat++
                    animatorSet.start()
                }
            }
        })
    }

    // The set starts 300 ms later on the main thread, so the call returns before anything moves.
    Handler(Looper.getMainLooper()).postDelayed({
        animatorSet.start()
    }, 300)
}

/**
 * Renders the drawable into a bitmap so it can be used where the Maps API expects a
 * BitmapDescriptor, such as a marker icon.
 */
fun Drawable.toBitmapDescriptor(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(toBitmap())
