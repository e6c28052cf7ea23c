/*
 * Picks the dialog's message from the constructor values when the view attaches, and remembers the
 * checkbox state. On OK, it optionally schedules a reminder one day ahead and then closes the
 * view.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailCheckin.trailCheckinSuccessCached

import com.solbelia.internal.mvp.base.MvpPresenter

import java.util.Date

class TrailCheckinSuccessCachedPresenter(private val trailId: Int, private val dueToConnectivity: Boolean,
                                     private val errorCode: String?) :
        MvpPresenter<ITrailCheckinSuccessCachedView>(), ITrailCheckinSuccessCachedPresenter {

    private var isChecked: Boolean = false
    companion object {
        /**
         * One day in milliseconds, which is 24 × 60 × 60 × 1000.
         */
        private const val DAY = 86400000L
    }

    override fun onAttachView(view: ITrailCheckinSuccessCachedView) {
        super.onAttachView(view)
        if (dueToConnectivity) {
            view?.showConnectivityView(errorCode)
        } else {
            view?.showErrorCodeView(errorCode ?: "22-00")
        }
    }

    override fun onNotifyChanged(notify: Boolean) {
        isChecked = notify
    }

    override fun onOkClicked() {
        if (isChecked)
            // For example, with the box ticked at time T, the alarm for trailId is set at T +
            // 86,400,000 ms.
            view?.setLocalReminder((Date().time + DAY), trailId)
        view?.dismissView()
    }

}
