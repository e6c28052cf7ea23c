/*
 * Calls a pending check-ins presenter makes on its view: a loading indicator, success, offline or
 * partial failure results, and the list of entries.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin

import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IPendingCheckinsView: IConnectivityView {
    fun showLoadingView(show: Boolean)
    fun showSuccessView()
    fun showOfflineView(errorCode: Int)
    fun showFailureView(partial: Boolean, errorCode: String?)
    fun showPendingCheckins(pendingCheckins: List<PendingCheckinPackage>)
}
