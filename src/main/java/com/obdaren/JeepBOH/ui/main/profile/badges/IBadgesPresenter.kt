/*
 * Presenter contract for the badges hub: the shared submitted-badges presenter, both row-tap
 * callbacks, and handlers for the view-all and pending buttons.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.base.IBaseSubmittedBadgesPresenter

interface IBadgesPresenter: IBaseSubmittedBadgesPresenter<IBadgesView, IMainRouter>, ISubmittedBadgesRecyclerListener,
    IAvailableBadgesRecyclerListener {
    fun onViewAllSubmissionsClicked()
    fun onViewAllAvailableClicked()
    fun onViewPendingCheckinsClicked()
}
