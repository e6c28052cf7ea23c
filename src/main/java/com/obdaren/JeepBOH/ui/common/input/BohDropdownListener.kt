package com.obdaren.JeepBOH.ui.common.input

import android.view.View

/**
 * This interface is used to call back to the attached listeners when the dropdown field is clicked
 */
interface BohDropdownListener {
    /**
     * Callback called when the user clicks on the dropdown field
     */
    fun onDropdownClicked(view: View)
}
