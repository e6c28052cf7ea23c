/*
 * Shows the cached check-ins that have not been submitted yet and lets the user resubmit them.
 * When the view attaches, the presenter warns about limited connectivity if the network is
 * unreachable. It then loads the trails and every cached check-in, joining each check-in to its
 * trail by id to build a row with title, location and a short date. Resubmitting shows a loading
 * state and submits all cached check-ins. Success goes back and shows a success view. Failure is
 * split into offline, partial and total failure, and the latter two reload the cached list.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.safeParse
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PendingCheckinsPresenter constructor(
    private val dataManager: IDataManager
) : MvprPresenter<IPendingCheckinsView, IMainRouter>(), IPendingCheckinsPresenter {

    /**
     * Holds the check-ins from the most recent cache load; it stays null until the first load
     * delivers.
     */
    private var checkins: List<CheckIn>? = null

    /**
     * Row date format: two-digit month, two-digit day and four-digit year separated by slashes.
     * Locale.US keeps the digits and separators the same on every device locale.
     */
    private val smallDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    override fun onAttachView(attachedView: IPendingCheckinsView) {
        super.onAttachView(attachedView)
        checkNetworkAccess()
        getCachedCheckins()
    }

    private fun checkNetworkAccess() {
        if (!dataManager.isNetworkReachable()) {
            view?.limitedConnectivity()
        }
    }

    private fun getCachedCheckins() {
        // Nothing loads when there is no current user. The failure callbacks of both getTrails and
        // getAllCachedCheckins are empty, so a failed load leaves the displayed list unchanged.
        dataManager.getCurrentUser()?.let {
            dataManager.getTrails({ trails ->
                dataManager.getAllCachedCheckins(
                    {
                        checkins = it
                        // Each check-in's trailId is converted with toInt and matched against the
                        // loaded trails. A check-in with no matching trail gets an empty name and
                        // location. A submitted time that safeParse cannot read falls back to the
                        // current time. A null list shows as empty.
                        view?.showPendingCheckins(
                            it?.map { pendingCheckin ->
                                PendingCheckinPackage(
                                    name = trails.find { trail -> trail.trailId == pendingCheckin.trailId.toInt() }?.title
                                        ?: "",
                                    location = trails.find { trail -> trail.trailId == pendingCheckin.trailId.toInt() }?.location
                                        ?: "",
                                    date = smallDateFormat.format(
                                        DateUtil.bohApiDateFormat.safeParse(
                                            pendingCheckin.submitted
                                        ) ?: Date()
                                    )
                                )
                            } ?: emptyList()
                        )
                    },
                    {}
                )
            }, {})
        }
    }

    /**
     * The loading view is hidden in the callback before any branch, so every outcome clears it.
     */
    override fun onResubmitClicked() {
        view?.showLoadingView(true)
        dataManager.submitAllCachedCheckins { success, failure, responseCode, error ->
            view?.showLoadingView(false)

            // A null error means the whole submission succeeded; the router goes back first and
            // the success view is shown afterwards.
            if (error == null) {
                router?.onBackPressed()
                view?.showSuccessView()
            } else {
                // known failures
                if (error == DataManagerError.NO_NETWORK_CONNECTION) {
                    // Offline failure shows a fixed string-resource code rather than a server
                    // response code, and the list is not reloaded.
                    view?.showOfflineView(R.string.pending_checkins_no_network_error_code)
                } else {
                    // mixed state or all failure
                    if (success > 0 && failure > 0) {
                        // Both counts positive means a mixed result: success 2 and failure 1
                        // passes true. Any other split, such as success 0 and failure 3, passes
                        // false. Either way, the server response code is passed through when
                        // present.
                        view?.showFailureView(true, responseCode?.code)
                        getCachedCheckins()
                    } else {
                        // Both failure branches reload the cache so the rows match what is still
                        // pending after the attempt.
                        view?.showFailureView(false, responseCode?.code)
                        getCachedCheckins()
                    }
                }
            }
        }
    }
}
