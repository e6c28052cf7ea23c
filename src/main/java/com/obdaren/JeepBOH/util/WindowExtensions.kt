/*
 * Sets how the window reacts to the soft keyboard: resize its content to fit, or leave it
 * unchanged.
 */
package com.obdaren.JeepBOH.util

import android.view.Window
import android.view.WindowManager

fun Window.adjustSizeToFitKeyboard() {
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

fun Window.adjustSizeToIgnoreKeyboard() {
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}
