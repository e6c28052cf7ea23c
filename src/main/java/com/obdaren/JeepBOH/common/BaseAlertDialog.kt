/*
 * Shared base for dialog wrappers: subclasses build a TYPE_ALERT_DIALOG through create() and may
 * lock it with noCancelable(), using the default button labels kept here. Dialogs with their own
 * layout can call setupEdgeToEdgeWithLightIcons to draw behind the system bars, and managerButtons
 * to label a Button and wire its click to an optional callback.
 */
package com.obdaren.JeepBOH.common

import android.view.View
import android.view.Window
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.util.getStringInternal
import com.obdaren.JeepBOH.util.invisibleIfTextEmpty

abstract class BaseAlertDialog<TYPE_ALERT_DIALOG> {

    abstract fun create(): TYPE_ALERT_DIALOG
    abstract fun noCancelable()

    /**
     * Always false, so the only shown subclass, SimpleAlertDialog, passes false to setCancelable
     * in noCancelable() and turns cancelling off.
     */
    protected val noCancelable: Boolean = false

    private val txtBtnResDefaultPositive = R.string.btn_action_alert_positive
    private val txtBtnResDefaultNegative = R.string.btn_action_alert_negative

    internal val txtBtnDefaultPositive: String =
        getStringInternal(R.string.btn_action_alert_positive.toString())
    internal val txtBtnDefaultNegative: String =
        getStringInternal(R.string.btn_action_alert_negative.toString())

    /**
     * Setup to apply edge-to-edge style to the given window and [rootView] layout.
     * This also applies the system bar insets as padding to the [rootView].
     */
    protected fun setupEdgeToEdgeWithLightIcons(
        window: Window,
        rootView: View,
    ) {

        // Setup EdgeToEdge modus
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom
            )

            // Returning CONSUMED keeps the insets from reaching child views, so they do not pad
            // themselves a second time.
            WindowInsetsCompat.CONSUMED
        }
    }


    /**
     * The text goes through getStringInternal before it is set, and a null function still installs
     * a listener whose clicks do nothing.
     */
    protected fun Button.managerButtons(
        text: String = "",
        function: (() -> Unit)?
    ) {

        this.text = getStringInternal(text)

        this.invisibleIfTextEmpty()

        setClickListenerToDialogButton(this, function)
    }


    private fun setClickListenerToDialogButton(
        button: Button,
        func: (() -> Unit)?
    ) {
        button.setOnClickListener {
            func?.invoke()
        }
    }
}
