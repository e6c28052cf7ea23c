/*
 * Reports the compose view's height to the fragment as map padding after a layout pass.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.view.View
import androidx.compose.ui.platform.ComposeView

class DoOnLayoutListener(private val composeView: ComposeView, private val fragment: DestinationsFragment) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself, so it fires once per registration and later resizes leave
        // the padding unchanged.
        view.removeOnLayoutChangeListener(this)
        val composeViewHeight = composeView.height
        fragment.updateMapPadding(composeViewHeight)
    }
}
