/*
 * The presenter contract for the announcements dialog. It receives back-button presses and
 * announcement taps from the view.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import com.obdaren.JeepBOH.data.persistentStore.entities.Announcement
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAnnouncementsPresenter: IMvprPresenter<IAnnouncementsView, IMainRouter> {

    fun onBackButtonSelected()

    fun onAnnouncementClicked(announcement: Announcement)
}
