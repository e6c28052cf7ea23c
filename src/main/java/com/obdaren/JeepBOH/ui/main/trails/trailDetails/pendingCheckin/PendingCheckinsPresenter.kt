/*
 * Lists check-ins that are cached locally and lets the user resubmit them. When the view attaches,
 * the presenter warns if the network is unreachable and then loads trails and cached check-ins. It
 * pairs each check-in with its trail to build display rows holding a title, a location and an
 * MM/dd/yyyy date. Resubmitting shows a loading state and submits every cached check-in, then
 * either closes the screen on success or shows an offline or failure view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.pendingCheckin

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin.IPendingCheckinsPresenter
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin.IPendingCheckinsView
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin.PendingCheckinPackage
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.safeParse
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PendingCheckinsPresenter(
        private val dataManager: IDataManager
) : MvprPresenter<IPendingCheckinsView, IMainRouter>(), IPendingCheckinsPresenter {

    private val smallDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private var checkins: List<CheckIn>? = null

    // region Lifecycle
    override fun onAttachView(view: IPendingCheckinsView) {
        super.onAttachView(view)

        checkNetworkAccess()
        getCachedCheckins()
    }
    // endregion

    // region Private helpers
    private fun checkNetworkAccess() {
        if (!dataManager.isNetworkReachable()) {
            view?.limitedConnectivity()
        }
    }

    private fun getCachedCheckins() {
        // Without a signed-in user nothing is fetched, so the view never receives a list.
        if (dataManager.getCurrentUser() == null) return

        dataManager.getTrails({ trails ->
            dataManager.getAllCachedCheckins({ result ->
                this.checkins = result
                // A null result becomes an empty list. A check-in whose trail id (for example "12"
                // matching trailId 12) has no trail gets an empty title and location. An
                // unparseable submitted date falls back to the current date.
                view?.showPendingCheckins(result?.map { checkin ->
                    val trail = trails.find { it.trailId == checkin.trailId.toInt() }
                    PendingCheckinPackage(trail?.title.orEmpty(),
                            trail?.location.orEmpty(),
                            smallDateFormat.format(DateUtil.bohApiDateFormat.safeParse(checkin.submitted)
                                    ?: Date()))
                } ?: listOf())
            }, {})
        }, {})
    }
    // endregion

    // region IPendingCheckinsPresenter
    override fun onResubmitClicked() {
        view?.showLoadingView(true)
        dataManager.submitAllCachedCheckins { successes, failures, errorCode, error ->
            view?.showLoadingView(false)

            if (error == null) {
                // Success leaves this screen first and then shows the success view.
                router?.onBackPressed()
                view?.showSuccessView()
            } else if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                view?.showOfflineView(R.string.pending_checkins_no_network_error_code)
            } else {
                // Both failure branches reload the cached list. The boolean flag only tells the
                // view whether some check-ins succeeded while others failed.
                if (successes > 0 && failures > 0) {
                    // Some checkins were successfully synced
                    view?.showFailureView(true, errorCode?.code)
                    getCachedCheckins()
                } else {
                    view?.showFailureView(false, errorCode?.code)
                    getCachedCheckins()
                }
            }
        }
    }
    // endregion
}
