package com.obdaren.JeepBOH.ui.common.ugc

import com.solbelia.internal.mvp.base.mvpr.IMvprRouter

/**
 * Routing this screen requires the ability to
 * move to our in-app browser to show the user
 * terms and privacy links
 */
interface IUgcRouter : IMvprRouter {
    /**
     * Show an in-app webpage with the Terms of Use
     */
    fun showTermsOfUse()
    /**
     * Show an in-app webpage with the Privacy Policy
     */
    fun showPrivacyPolicy()

    /**
     * Show the UGC agreement dialog and pass the
     * user's response to the callback
     */
    fun showUgcDialogWithCallback(callback: (Boolean) -> Unit)
}
