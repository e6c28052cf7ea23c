/*
 * Presenter contract for the delete-account dialog, bound to IMainRouter and receiving the keep
 * and delete taps.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata.delete

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IDeleteAccountPresenter :
    IMvprPresenter<IDeleteAccountFragment, IMainRouter> {
    fun onUserClickedKeepAccount()
    fun onUserClickedDeleteAccount()
}
