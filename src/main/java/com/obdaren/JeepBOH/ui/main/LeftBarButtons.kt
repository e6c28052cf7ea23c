/*
 * Left bar buttons, each paired with the drawable resource for its icon.
 */
package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.R

enum class LeftBarButtons(val icon: Int) {

    BACK(R.drawable.back_arrow_24),
    EDIT(R.drawable.edit_24),
    LOCATION_FILTER(R.drawable.location_24)

}
