/*
 * Actions the hamburger view can trigger. Most of them only route to a screen, and showAsDialog is
 * passed to the router unchanged; onSuggestClicked and onMyDataClicked first check sign-in state.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IHamburgerPresenter : IMvprPresenter<IHamburgerView, IMainRouter> {

    fun showSignOutConfirmationView()

    fun navigateToOffroading(showAsDialog: Boolean)

    fun navigateToPointsTable(showAsDialog: Boolean)

    fun navigateToRanksTable(showAsDialog: Boolean)

    fun navigateToTutorial()

    fun showLogInView()

    fun onSuggestClicked()

    fun showProgramFaqsView()

    fun showAnnouncementsDialog()

    fun showHamburgerMenuContentView(hamburgerContentType: HamburgerContentType)

    fun onMyDataClicked()

    fun onTrailsOffroadSelected()
}
