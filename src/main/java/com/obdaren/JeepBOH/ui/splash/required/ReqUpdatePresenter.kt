/*
 * Handles the required-update button by calling launchPlayStore on the attached router, or does
 * nothing when no router is attached.
 */
package com.obdaren.JeepBOH.ui.splash.required

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ReqUpdatePresenter : MvprPresenter<IUpdateReqView, IBaseActivityRouter>(), IUpdateReqPresenter {
    override fun onGetUpdateButtonClicked() {
        router?.launchPlayStore()
    }
}
