package com.obdaren.JeepBOH.ui.login.skip

import com.solbelia.internal.mvp.base.IMvpView

/**
 * The view into our MVP which manages rendering the skip login dialog.
 */
interface ISkipLoginView : IMvpView {

    /**
     * Tell the view it's served its use and can be removed from the modal queue.
     */
    fun dismissModal()
}
