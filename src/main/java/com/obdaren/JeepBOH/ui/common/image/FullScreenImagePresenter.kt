/*
 * Decides what the full-screen image dialog shows and when it closes. It pushes the image and
 * overflow visibility once a router attaches, maps close clicks and fast downward flings to
 * dismissDialog(false), and maps overflow clicks to dismissDialog(true).
 */
package com.obdaren.JeepBOH.ui.common.image

import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class FullScreenImagePresenter(private val imageUrl: String?, private val showOverflow: Boolean) :
    MvprPresenter<IFullScreenView, IReportContentRouter>(), IFullScreenPresenter {

    override fun onAttachRouter(attachedRouter: IReportContentRouter) {
        super.onAttachRouter(attachedRouter)
        view?.setImage(imageUrl)
        // The overflow button appears only when a router is present and the caller asked for it.
        view?.showOverflowMenu(router != null && showOverflow)
    }

    override fun onOverflowClicked() {
        view?.dismissDialog(true)
    }

    override fun onCloseClicked() {
        view?.dismissDialog(false)
    }

    override fun onViewFlung(velocity: Float) {
        if (velocity > FLING_CLOSE_THRESHOLD) {
            view?.dismissDialog(false)
        }
    }


    companion object {
        private const val FLING_CLOSE_THRESHOLD = 15000f
    }
}
