/*
 * Loads ranks for the ranks view. Once the view is ready, it launches a coroutine on the IO
 * dispatcher that fetches ranks through the data manager. The result goes to the current view, and
 * the failure callback routes an unknown failure to the router.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.ranksTable

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RanksTablePresenter(private val dataManager: IDataManager) :
    MvprPresenter<IRanksView, IMainRouter>(), IRanksPresenter {

    override fun onViewReady() {
        // Nothing is requested when no view is attached or the coroutine scope is null.
        view?.let { view ->
            coroutineScope?.launch(Dispatchers.IO) {
                ThreadedApiCallHandler.threadedApiCall({ dataManager.getRanks() },
                    {
                        // The view is read again when the callback runs, so a view detached in the
                        // meantime is skipped.
                        this@RanksTablePresenter.view?.showRanksTable(it)
                    },
                    { },
                    { router?.showFailureView(AppFailureType.UNKNOWN) })
            }
        }
    }

}
