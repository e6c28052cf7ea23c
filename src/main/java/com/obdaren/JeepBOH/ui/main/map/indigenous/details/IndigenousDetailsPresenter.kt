package com.obdaren.JeepBOH.ui.main.map.indigenous.details

import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class IndigenousDetailsPresenter(private val nativeLand: NativeLand?) : MvprPresenter<IIndigenousDetailsView, IMainRouter>(), IIndigenousDetailsPresenter {
    /**
     * Assigned only in onAttachRouter; reading it earlier throws.
     */
    private lateinit var buttonState: ButtonState
    enum class ButtonState{
        SINGLE_TRIBE_WEBSITE,
        MULTIPLE_WEBSITES,
        NONE
    }
    /**
     * Called when the router is attached to the presenter. Works out which website button
     * to show and sets up the view with the land.
     *
     * @param attachedRouter the newly attached router
     */

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        // The base call runs first so the router is attached before the view is set up.
        super.onAttachRouter(attachedRouter)
        buttonState = setButtonState()
        view?.setUpWithLand(nativeLand, buttonState)
    }

    /**
     * Opens the first tribe website of the land
     */
    override fun onVisitTribeWebsiteClicked() {
        nativeLand?.run {
            // Only the first entry is used; a null entry or null website does nothing.
            tribeWebsites?.firstOrNull()?.let {
                it.website?.let { url ->
                    router?.openUrl(url)
                }
            }
        }
    }

    override fun onVisitTribesWebsitesClicked() {
        nativeLand?.also {
            view?.showLandWebsiteList(it.websiteList())
        }
    }

    override fun onWebsiteSelected(websiteUrl: String) {
        router?.openUrl(websiteUrl)
    }

    private fun setButtonState(): ButtonState {
        // The count includes entries whose website is null. For example, 1 gives
        // SINGLE_TRIBE_WEBSITE, 0 or a null list gives NONE, and 3 gives MULTIPLE_WEBSITES.
        return when (nativeLand?.tribeWebsites?.size) {
            1 -> {
                ButtonState.SINGLE_TRIBE_WEBSITE
            }
            0 -> {
                ButtonState.NONE
            }
            null -> {
                ButtonState.NONE
            }
            else -> {
                ButtonState.MULTIPLE_WEBSITES
            }
        }
    }
}
