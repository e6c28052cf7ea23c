/*
 * The calls the presenter makes on the screen: close it, clear the dot, show rows or the empty
 * state.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import com.solbelia.internal.mvp.base.IMvpView

interface IAnnouncementsView: IMvpView {

    fun closeDialog()

    fun clearHamburgerPip()

    fun loadAnnouncementData(announcements: List<AnnouncementsListItem>)

    fun showAnnouncementsRecycler(show: Boolean)
}
