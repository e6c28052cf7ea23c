/*
 * Fills the hamburger menu's user header and announcement badge when the router attaches, and
 * otherwise forwards menu actions to the main router. The view and router are both nullable, so
 * each call does nothing while its side is detached. Whether someone is signed in is read from the
 * data manager's current user.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class HamburgerPresenter(private val dataManager: IDataManager) : MvprPresenter<IHamburgerView, IMainRouter>(), IHamburgerPresenter {

    /**
     * Runs after the base class stores the router; if no view is attached yet, the profile and
     * count calls are skipped.
     */
    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        getUserInfo()
        view?.setNewAnnouncementsCount(dataManager.newAnnouncementsCount())
    }

    /**
     * Does nothing for a guest. For a signed-in user it shows the cached profile, or else requests
     * the profile by user id and shows it in the success callback; a failed request leaves the
     * view unchanged.
     */
    private fun getUserInfo() {
        dataManager.getCurrentUser()?.let { user ->
            val profile = dataManager.getUserProfile()
            // Falls back to fetching the profile when it is not cached or there is no view to show it
            if (profile != null && view?.showAuthenticatedView(user, profile) != null) {
                return
            }
            dataManager.getUserProfile(user.userId, {
                view?.showAuthenticatedView(user, it)
            }, {
                //no user profile - do nothing
            }, null)

        }
    }

    override fun showSignOutConfirmationView() {
        router?.showSignOutConfirmationView()
    }

    override fun navigateToOffroading(showAsDialog: Boolean) {
        router?.navigateToOffroading(showAsDialog)
    }

    override fun navigateToPointsTable(showAsDialog: Boolean) {
        router?.navigateToPointsTable(showAsDialog)
    }

    override fun navigateToRanksTable(showAsDialog: Boolean) {
        router?.navigateToRanksTable(showAsDialog)
    }

    override fun navigateToTutorial() {
        router?.navigateToTutorial()
    }

    override fun showLogInView() {
        router?.showLogInView()
    }

    /**
     * Guests get the GUEST_SUGGEST failure dialog, whose callback opens the log-in view instead.
     */
    override fun onSuggestClicked() {
        if (dataManager.getCurrentUser() != null){
            router?.showTrailSuggestion()
        } else {
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_SUGGEST), { showLogInView() })
        }
    }

    override fun showProgramFaqsView() {
        router?.showProgramFaqsView()
    }

    override fun showAnnouncementsDialog() {
        router?.showAnnouncementsDialog()
        // Passes null in place of a count once the announcements have been opened.
        view?.setNewAnnouncementsCount(null)
    }

    override fun showHamburgerMenuContentView(hamburgerContentType: HamburgerContentType) {
        router?.showHamburgerMenuContentView(hamburgerContentType)
    }

    override fun onMyDataClicked() {
        // The flag tells the my-data screen whether a user is signed in.
        router?.showMyDataView(dataManager.getCurrentUser() != null)
    }

    override fun onTrailsOffroadSelected() {
        router?.openTrailsOffroadAppOrWebpage()
    }
}
