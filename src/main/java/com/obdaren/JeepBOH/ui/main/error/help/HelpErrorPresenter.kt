/*
 * Handles help-dialog taps: OK dismisses through the view, and the email link goes to the router.
 */
package com.obdaren.JeepBOH.ui.main.error.help

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class HelpErrorPresenter : MvprPresenter<IHelpErrorView, IMainRouter>(), IHelpErrorPresenter {
	override fun onOkClicked() {
		view?.dismissView()
	}

	override fun onSupportEmailClicked() {
		router?.sendSupportEmail()
	}
}
