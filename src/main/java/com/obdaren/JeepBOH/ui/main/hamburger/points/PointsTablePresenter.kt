/*
 * Fetches the points table on the IO dispatcher and passes the rows to the view. Network errors
 * open the failure view with the unknown type through the router.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.points

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PointsTablePresenter(val dataManager: IDataManager): MvprPresenter<IPointsTableView, IMainRouter>(), IPointsTablePresenter {

    override fun onViewReady() {
        // Loading is skipped when no view is attached, because there would be nowhere to show the
        // rows.
        if (view != null) {
            // Nothing is launched if the presenter has no coroutine scope.
            coroutineScope?.launch(Dispatchers.IO) {
                ThreadedApiCallHandler.threadedApiCall(call = {
                    dataManager.getPointsTable()
                }, onSuccess = { pointsTable ->
                    view?.showPointsTable(pointsTable)
                },
                    // Unknown errors are ignored.
                    onFailure = {},
                    onNetworkError = {
                        router?.showFailureView(AppFailureType.UNKNOWN)
                    })
            }
        }
    }
}
