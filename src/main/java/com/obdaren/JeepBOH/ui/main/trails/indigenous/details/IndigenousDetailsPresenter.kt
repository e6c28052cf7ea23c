/*
 * Decides which website buttons the detail screen shows and opens URLs through the router.
 * Attaching the router works out buttonState from the number of tribe websites and then fills the
 * view.
 */
package com.obdaren.JeepBOH.ui.main.trails.indigenous.details

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class IndigenousDetailsPresenter(private val nativeLand: NativeLand?) : MvprPresenter<IIndigenousDetailsView, IMainRouter>(), IIndigenousDetailsPresenter {

    /**
     * Assigned only in onAttachRouter; reading it earlier throws.
     */
    lateinit var buttonState: ButtonState

    enum class ButtonState() {
        SINGLE_TRIBE_WEBSITE,
        MULTIPLE_WEBSITES,
        NONE
    }

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)

        // The state is worked out before setUpWithLand so the view gets it with the land.
        buttonState = setButtonState()

        view?.setUpWithLand(nativeLand, buttonState)
    }

    override fun onVisitTribeWebsiteClicked() {
        // Only the first tribe website is opened; a null land, list or website does nothing.
        val website = nativeLand?.tribeWebsites?.firstOrNull()?.website
        if(website != null) {
            router?.openUrl(website)
        }
    }

    override fun onVisitTribesWebsitesClicked() {
        if(nativeLand != null) {
            view?.showLandWebsiteList(nativeLand.websiteList())
        }
    }

    override fun onWebsiteSelected(websiteUrl: String) {
        router?.openUrl(websiteUrl)
    }

    private fun setButtonState() : ButtonState {
        // A null land or null list gives NONE; two or more websites give MULTIPLE_WEBSITES.
        return nativeLand?.tribeWebsites?.size?.let {
            when(it) {
                0-> ButtonState.NONE
                1 -> ButtonState.SINGLE_TRIBE_WEBSITE
                else -> ButtonState.MULTIPLE_WEBSITES
            }
        } ?: ButtonState.NONE
    }
}
