/*
 * Help-dialog presenter contract with OK and support-email actions, bound to the main router.
 */
package com.obdaren.JeepBOH.ui.main.error.help

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IHelpErrorPresenter : IMvprPresenter<IHelpErrorView, IMainRouter> {
	fun onOkClicked()
	fun onSupportEmailClicked()
}
