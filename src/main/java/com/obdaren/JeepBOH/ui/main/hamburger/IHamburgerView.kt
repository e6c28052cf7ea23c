/*
 * What the presenter drives: a signed-in header built from user and profile, and an announcements
 * count that may be null.
 */
package com.obdaren.JeepBOH.ui.main.hamburger

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.solbelia.internal.mvp.base.IMvpView

interface IHamburgerView : IMvpView {

    fun showAuthenticatedView(currentUser: AuthorizedUser, userProfile: UserProfile)

    fun setNewAnnouncementsCount(count: Int?)
}
