/*
 * View contract that lets the help presenter close its dialog.
 */
package com.obdaren.JeepBOH.ui.main.error.help

import com.solbelia.internal.mvp.base.IMvpView

interface IHelpErrorView : IMvpView {
	fun dismissView()
}
