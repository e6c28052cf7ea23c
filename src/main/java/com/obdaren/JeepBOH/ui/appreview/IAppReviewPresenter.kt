/*
 * Presenter contract with start and stop callbacks, forwarded from the activity's lifecycle.
 */
package com.obdaren.JeepBOH.ui.appreview

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

interface IAppReviewPresenter : IBaseActivityPresenter<IAppReviewView, IAppReviewRouter> {
    fun onActivityStarted()
    fun onActivityStopped()
}
