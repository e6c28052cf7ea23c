/*
 * Declares the user actions the item details dialog forwards to its presenter: close, details and
 * share.
 */
package com.obdaren.JeepBOH.ui.main.profile.itemdetails

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IItemDetailsDialogPresenter : IMvprPresenter<IItemDetailsDialogView, IMainRouter> {
    fun onCloseClicked()
    fun onDetailsClicked()
    fun onShareClicked()
}
