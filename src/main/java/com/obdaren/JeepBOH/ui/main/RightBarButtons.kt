/*
 * Right bar buttons, each pairing a drawable icon with an optional message; all three have none.
 */
package com.obdaren.JeepBOH.ui.main

import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R

enum class RightBarButtons(val icon: Int?, @StringRes val message: Int?) {
    MENU(R.drawable.hamburger_24, null),
    ADD(R.drawable.add_24, null),
    OVERFLOW(R.drawable.ic_overflow, null)
}
