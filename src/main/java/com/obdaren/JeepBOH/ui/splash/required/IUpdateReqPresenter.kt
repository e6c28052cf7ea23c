/*
 * Presenter contract for the required-update dialog, bound to its view and an activity router.
 */
package com.obdaren.JeepBOH.ui.splash.required

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IUpdateReqPresenter : IMvprPresenter<IUpdateReqView, IBaseActivityRouter> {
    fun onGetUpdateButtonClicked()
}
