/*
 * View animation helpers for entrance effects and a tappable star row. Show, hide and a staggered
 * translate-fade act on groups of views. setAnimationStars first grows each star in with staggered
 * delays, then gives each star a touch listener. On press the star scales down; on release inside
 * its bounds it is tinted and the row replays, with stars up to the touched one scaling up and
 * later ones growing again. The per-view effects come from View extension functions such as
 * scaleUp and scaleGrowUp.
 */
package com.obdaren.JeepBOH.util

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.obdaren.JeepBOH.R

object AnimationConfigurationUtil {
    fun hideViews(vararg views: View) {
        views.forEach { it.invisible() }
    }

    fun showViews(vararg views: View) {
        views.forEach { it.visible() }
    }

    fun setTranslateFadeInAnimation(
        views: Array<View>,
        customDelay: Long = 100L,
        customDuration: Long = 300L
    ) {
        // Delays step by customDelay from the first view: with the defaults, indexes 0, 1 and 2
        // start after 100, 200 and 300, and each runs for 300.
        views.forEachIndexed { index, view ->
            view.translateFadeWithDelay(
                customDelay = ((index + 1) * customDelay),
                customDuration = customDuration
            )
        }
    }

    /**
     * Stars must be passed in display order, because each star's index sets both its delay and
     * which stars count as selected.
     */
    fun setAnimationStars(vararg starImages: ImageView) {
        setScaleGrowUp(starImages)
        starImages.forEachIndexed { index, view ->
            setAnimationOnTouchView(view, starImages.toList(), index)
        }
    }

    private fun setAnimationOnTouchView(
        view: ImageView,
        starImages: List<ImageView>,
        selectedIndex: Int
    ) {
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs after these animations.
        view.setOnTouchListener { v, event ->
            when {
                event.action == MotionEvent.ACTION_DOWN -> {
                    v.scaleDown()
                }
                event.action == MotionEvent.ACTION_UP -> {
                    v.scaleUp()
                    // Lifting the finger outside the star restores the press scale without
                    // selecting the star.
                    if (isInsideView(view, event)) {
                        view.setAnimatedFadedColor(
                            ContextCompat.getColor(view.context, R.color.N17),
                            ContextCompat.getColor(view.context, R.color.P03)
                        )
                        displaySelectionAnimation(starImages, selectedIndex)
                    }
                }
                else -> {
                    //No-Op
                }
            }
            false
        }
    }

    private fun isInsideView(view: View, event: MotionEvent): Boolean {
        // Event coordinates are relative to the view, so its bounds run from 0 to its width and
        // height.
        return event.x >= 0f && event.x <= view.width &&
            event.y >= 0f && event.y <= view.height
    }

    private fun displaySelectionAnimation(starImages: List<ImageView>, selectedIndex: Int) {
        starImages.forEachIndexed { index, view ->
            val delay = ((index + 1) * 60).toLong()
            if (index <= selectedIndex) {
                view.scaleUp(delay)
            } else {
                view.scaleGrowUp(delay)
            }
        }
    }

    private fun setScaleGrowUp(starImages: Array<out ImageView>) {
        starImages.forEachIndexed { index, view ->
            view.scaleGrowUp(((index + 1) * 100).toLong() + 200)
        }
    }
}
