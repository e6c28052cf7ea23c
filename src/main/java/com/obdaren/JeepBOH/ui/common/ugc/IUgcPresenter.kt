package com.obdaren.JeepBOH.ui.common.ugc

import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * The presenter will perform all the helpful
 * logic functions related to the UGC Agreement dialog
 */
interface IUgcPresenter : IMvprPresenter<IUgcView, IUgcRouter> {
    /**
     * Called when the user agrees to the UGC agreement
     */
    fun onAgreedSelected()
    /**
     * Called when they tap the terms button
     */
    fun onTermsButtonSelected()
    /**
     * Called when they tap the privacy button
     */
    fun onPrivacyButtonSelected()
    /**
     * Called when they tap the 'sign out' button
     */
    fun onLogOutSelected()
}
