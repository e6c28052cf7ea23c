package com.obdaren.JeepBOH.ui.common.ugc

import com.solbelia.internal.mvp.base.IMvpView

/**
 * The view manages the visual portion of the UGC
 * agreement dialog and also notifies the calling
 * activity of the result.
 */
interface IUgcView : IMvpView {
    /**
     * Called when the dialog finishes with the user's response
     */
    fun closeWithResponse(response: Boolean)

    /**
     * Set whether the user is a guest, which changes the
     * title of the 'sign out' alternate action button
     */
    fun setGuest(guest: Boolean)
}
