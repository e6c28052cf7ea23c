/*
 * Presenter contract for the available-badges list: an MVPR presenter bound to
 * IAvailableBadgesListView and IMainRouter that also handles the list's recycler callbacks.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.availablebadgeslist

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.IAvailableBadgesRecyclerListener
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAvailableBadgesListPresenter : IMvprPresenter<
        IAvailableBadgesListView,
        IMainRouter>,
    IAvailableBadgesRecyclerListener
