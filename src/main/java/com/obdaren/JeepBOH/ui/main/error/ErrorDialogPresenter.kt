/*
 * Sends the error dialog's login tap to the main router; nothing happens without a router.
 */
package com.obdaren.JeepBOH.ui.main.error

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ErrorDialogPresenter: MvprPresenter<IErrorDialogView, IMainRouter>(), IErrorDialogPresenter {
	override fun onLoginClicked() {
		router?.showLogInView()
	}
}
