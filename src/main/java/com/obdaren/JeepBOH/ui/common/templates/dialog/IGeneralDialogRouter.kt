package com.obdaren.JeepBOH.ui.common.templates.dialog

import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

/**
 * Every method has an empty default body, so implementers override only the navigation they
 * support.
 */
interface IGeneralDialogRouter : IMvprRouter {
    /**
     * Goes to the log-in screen. Does nothing by default.
     */
    fun showLogInView() {}

    /**
     * Shows a GeneralDialog of the given type. Does nothing by default.
     *
     * @param type The type of GeneralDialog to display
     * @param primaryCallback An optional callback to execute when the primary button is clicked
     * @param secondaryCallback An optional callback to execute when the secondary button is clicked
     * @param cancelCallback An optional callback to execute when the GeneralDialog is cancelled
     */
    fun showDialogWithCallbacks(
        type: DialogType,
        primaryCallback: (() -> Unit)? = null,
        secondaryCallback: (() -> Unit)? = null,
        cancelCallback: (() -> Unit)? = null
    ) {
    }

    /**
     * Does nothing by default. isLimited and isDigital default to false, so callers pass them only
     * when set.
     */
    fun presentShareBadgeDialog(
        imageUrl: String,
        shareText: String,
        isLimited: Boolean = false,
        isDigital: Boolean = false,
        contentType: ShareContentType
    ) {
    }
}
