/*
 * Adds timed auto-scrolling and snap reporting to a RecyclerView that uses a LinearLayoutManager.
 * startAutoScroll posts a self-rescheduling Runnable on the caller's Handler, and each run steps
 * one item past the first visible position. onSnapListener starts that loop after the first layout
 * pass and restarts it whenever scrolling settles. It can also report a wrapped item index on
 * every scroll. The Handler is shared state, because each restart clears every pending message on
 * it.
 */
package com.obdaren.JeepBOH.util

import android.os.Handler
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.startAutoScroll(
    handler: Handler,
    delay: Long,
    restartOnEnd: Boolean = false,
) {
    // This is a hard cast, so any other layout manager throws here before anything is posted.
    val lm = layoutManager as LinearLayoutManager

    handler.postDelayed(object : Runnable {
        override fun run() {
            val itemCount = adapter?.itemCount ?: 0
            if (itemCount == 0) {
                // When the list is empty, the loop keeps polling at the same delay, so scrolling
                // begins once items arrive.
                handler.postDelayed(this, delay)
                return
            }
            // The position wraps past the end: with 5 items and position 4 first visible, nextItem
            // is 0.
            val nextItem = (lm.findFirstVisibleItemPosition() + 1) % itemCount

            // Break scrolling when end of list is reached
            if (nextItem == 0 && !restartOnEnd) {
                // Not reposting ends the loop. It only resumes through a new startAutoScroll call,
                // such as the idle restart in onSnapListener.
                handler.removeCallbacks(this)
                return
            }

            smoothScrollToPosition(nextItem)
            handler.postDelayed(this, delay)
        }
    }, delay)
}

fun RecyclerView.onSnapListener(
    autoScrollConfig: AutoScrollConfig? = null,
    onSnap: ((Int) -> Unit)? = null,
) {
    (layoutManager as? LinearLayoutManager)?.let { lm ->

        // Start auto scroll
        if ((autoScrollConfig?.handler != null) && (autoScrollConfig.delay > 0)) {
            // Waits for the first layout so that visible positions are known. It then unregisters
            // itself, so this path starts auto scroll only once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    startAutoScroll(autoScrollConfig.handler, autoScrollConfig.delay, autoScrollConfig.restartOnEnd)
                }
            })
        }

        // Restart scrolling when scrolling comes to rest
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                if ((autoScrollConfig?.handler != null) && (autoScrollConfig.delay > 0)) {
                    // Clears every callback and message on that handler, including the running
                    // loop, so a drag does not leave two loops posting. The restarted loop waits a
                    // full delay before its first step.
                    autoScrollConfig.handler.removeCallbacksAndMessages(null)
                    startAutoScroll(autoScrollConfig.handler, autoScrollConfig.delay, autoScrollConfig.restartOnEnd)
                }
            }
        })

        // Add snap listener. UI works without this, but the listener can trigger other actions
        if (onSnap != null) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                var nextItem = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val lastCompletelyVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition()
                    val currentItem = lm.findFirstVisibleItemPosition()
                    // Falls back to 1 for an empty or missing adapter, so the modulo never divides
                    // by zero.
                    val nextCount = adapter?.itemCount?.takeIf { it > 0 } ?: 1

                    nextItem = when {
                        // An item is fully visible: report the first visible one
                        lastCompletelyVisibleItemPosition >= 0 -> {
                            currentItem % nextCount
                        }
                        else -> {
                            // Without horizontal movement keep the current item, otherwise report the next one
                            if (dx <= 0 && dx >= 0) {
                                currentItem % nextCount
                            } else {
                                (currentItem + 1) % nextCount
                            }
                        }
                    }

                    // Fires on every scroll callback, so the same index may be reported many times
                    // in a row.
                    onSnap(nextItem)
                }
            })
        }
    }
}
