/*
 * Presenter for the offroading menu that passes view actions to the main router, and records an
 * analytics event before opening a content screen.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class OffroadingPresenter(private val dataManager: IDataManager) : MvprPresenter<IOffroadingView, IMainRouter>(), IOffroadingPresenter {

    override fun showContentFragment(showsDialog: Boolean, contentType: OffroadingContentType) {
        // The event is tracked first, so it is recorded even when no router is attached and
        // navigation is skipped.
        dataManager.trackEvent(MixpanelEvent.Offroading101(contentType))
        router?.navigateToOffroadingContent(showsDialog, contentType)
    }

    override fun onOffroadingFAQClicked() {
        router?.showOffroadingFaqsView()
    }
}
