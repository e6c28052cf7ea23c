/*
 * Lets a fragment hear when an error dialog shows and closes.
 */
package com.obdaren.JeepBOH.ui.main.error

interface ErrorAwareFragment {

    fun errorDialogDisplayed()

    fun errorDialogDismissed()
}
