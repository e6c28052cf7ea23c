/*
 * Kotlin extension helpers for Android views and resources: screen size, linear mapping, dp/px
 * conversion, visibility toggles, ripple backgrounds, typeface spans, constraint pinning, click
 * throttling and scroll-driven horizontal translation. Each throttled listener is its own object
 * with its own last-click time, so views do not throttle one another.
 */
package com.obdaren.JeepBOH.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.util.SizeF
import android.util.TypedValue
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

fun Activity?.getScreenSize() : SizeF {
    var point = Point()
    // With a null activity, or a null at any step, the point stays at 0 by 0.
    this?.windowManager?.defaultDisplay?.getSize(point)
    return SizeF(point.x.toFloat(), point.y.toFloat())
}

fun Float.mapToRange(src: FloatArray, target: FloatArray): Float {
    // Linear interpolation: 5f mapped from [0,10] to [100,200] gives 0.5 * 100 + 100 = 150. Values
    // outside src land outside target, and equal src bounds divide by zero.
    return (this - src[0]) / (src[1] - src[0]) * (target[1] - target[0]) + target[0]
}

fun Resources.dpToPx(value: Float): Float {
    return value * this.displayMetrics.density
}

fun Resources.pxToDp(value: Float): Float {
    // Inputs under 1 px are raised to 1 px before dividing.
    return value.coerceAtLeast(1f) / this.displayMetrics.density
}

fun Resources.getFontScaling(): Float {
    return this.configuration.fontScale
}

fun View.addRipple() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)

    setBackgroundResource(value.resourceId)
}

fun View.setThrottledClickListener(listener: View.OnClickListener, debounceTime: Long = 600L) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            // With the default 600 ms, a click handled at 1000 ms of elapsed time blocks further
            // clicks until 1600 ms. The time is taken after the listener returns, so the window
            // starts when handling ends.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                return
            }
            listener.onClick(view)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun View.setThrottledActionListener(action: () -> Unit, debounceTime: Long = 600L) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            // Same throttling as setThrottledClickListener, but it runs a plain lambda.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                return
            }
            action.invoke()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun ConstraintSet.match(view: View, parentView: View) {
    connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
    connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
    connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
    connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
}

fun Typeface.getTypefaceSpan() : MetricAffectingSpan {
    // TypefaceSpan takes a Typeface only from API 28, so older versions use CustomTypefaceSpan.
    return if (Build.VERSION.SDK_INT >= 28) {
        TypefaceSpan(this)
    } else {
        CustomTypefaceSpan(this)
    }
}

fun View.gone() { visibility = View.GONE }

fun View.invisible() { visibility = View.INVISIBLE }

fun View.visible() { visibility = View.VISIBLE }

fun View.visibleOrGone(show: Boolean) { if (show) visible() else gone() }

fun View.visibleOrInvisible(show: Boolean) { if (show) visible() else invisible() }

fun AppCompatTextView.goneIfTextEmpty() { visibleOrGone(!text.isNullOrEmpty()) }

fun Button.invisibleIfTextEmpty() { visibleOrInvisible(!text.isNullOrEmpty()) }



/**
 * This will move @this view based on the current horizontal scroll position of the given RecyclerView
 *
 * @param recyclerView is the RecyclerView
 * @param type provides info about what kind of animation should be done
 */
fun View.updateTranslationHorizontalScroll(
    recyclerView: RecyclerView,
    type: TranslationType
) {

    //if there is no first item count then there is no place to scroll to
    var itemCount = recyclerView.layoutManager?.itemCount ?: 0
    if (itemCount <= 0) return

    val scrollDistance = recyclerView.computeHorizontalScrollOffset()
    val rvWidth = recyclerView.width
    //we check the rv width to avoid divide by zero
    if (rvWidth > 0) {
        val scrollRatio = (scrollDistance.toFloat() / rvWidth)
        val isPrimary = type is TranslationType.Primary
        // Primary shifts the ratio back by itemCount - 2 RecyclerView widths, while Secondary uses
        // it from the start.
        var translationRatio = when(type){
            is TranslationType.Primary -> scrollRatio - (itemCount - 2)
            is TranslationType.Secondary -> scrollRatio
        }
        // The clamped ratio r becomes 1 - r, so the view sits one width aside at r = 0 and reaches
        // 0 at r = 1, with Primary scaling this by 1.05. Example: with 3 items scrolled 1.5
        // widths, Primary gives 1.5 - 1 = 0.5 and then 0.525. Secondary clamps 1.5 to 1 and gives
        // 0.
        translationRatio = if(isPrimary){
            //add an extra -0.05f
            -1.05f * (translationRatio.coerceIn(0f,1f) - 1)
        }else{
            -1 * (min(max(0f, translationRatio), 1f) - 1)
        }
        // The ratio is turned into pixels with this view's own width, not the RecyclerView's.
        translationX =  translationRatio.absoluteValue * width
    }
}
