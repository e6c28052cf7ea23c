/*
 * Error-dialog presenter contract bound to the main router, exposing one login action.
 */
package com.obdaren.JeepBOH.ui.main.error

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IErrorDialogPresenter: IMvprPresenter<IErrorDialogView, IMainRouter> {
	fun onLoginClicked()
}
