/*
 * Extends the Material tab strip with a switch between a disabled look and an enabled look.
 * disable() turns off the layout and its touchable child views, recolours the indicator and tab
 * text, and removes the tab ripple. enable() undoes each of those steps. The saved ripple colour
 * and the captured child list stay in fields between the two calls, so enable() restores what the
 * first disable() recorded.
 */
package com.obdaren.JeepBOH.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obdaren.JeepBOH.R
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class BohTabLayout : TabLayout {

    private var rippleColor: ColorStateList? = null
    private var touchableList: ArrayList<View>? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
    }

    /**
     * Saves the ripple only while it is non-null. A second disable() in a row finds null here, so
     * the colour saved by the first call is kept.
     */
    private fun disableRipple(disable: Boolean) {
        if (tabRippleColor != null) {
            rippleColor = tabRippleColor
        }
        if (disable) tabRippleColor = null else tabRippleColor = rippleColor
    }

    fun disable() {
        isEnabled = false

        // The list is captured only on the first disable(). enable() re-enables exactly those
        // views, so no child view changes if disable() was never called.
        if (touchableList == null) {
            touchableList = touchables
        }

        touchables.forEach {
            it.isEnabled = false
        }

        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.N04))
        setTabTextColors(
            ContextCompat.getColor(context,R.color.N14),
            ContextCompat.getColor(context,R.color.N14)
        )
        disableRipple(true)
    }

    fun enable() {
        isEnabled = true

        touchableList?.forEach {
            it.isEnabled = true
        }

        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.P03))
        setTabTextColors(
            ContextCompat.getColor(context, R.color.N14),
            ContextCompat.getColor(context, R.color.N20)
        )
        disableRipple(false)
    }
}
