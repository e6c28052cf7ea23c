/*
 * Wraps a click listener so the first click passes through, and later clicks are dropped until
 * setAllowClicks(true) opens it again.
 */
package com.obdaren.JeepBOH.ui.common

import android.view.View

/**
 * Clickable that can only be clicked once
 */
class NoBounceClickListener(private val callback: View.OnClickListener?): View.OnClickListener {

    private var shouldAllowClicks = true

    override fun onClick(v: View?) {
        if (shouldAllowClicks) {
            shouldAllowClicks = false
            callback?.onClick(v)
        }
    }


    fun setAllowClicks(allow: Boolean) {
        shouldAllowClicks = allow
    }
}
