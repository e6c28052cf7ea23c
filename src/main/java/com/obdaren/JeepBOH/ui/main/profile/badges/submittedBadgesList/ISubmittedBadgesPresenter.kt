/*
 * Binds the shared submitted-badges presenter contract to this screen's view and the main router,
 * and adds the row listener.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.submittedBadgesList

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.ISubmittedBadgesRecyclerListener
import com.obdaren.JeepBOH.ui.main.profile.badges.base.IBaseSubmittedBadgesPresenter

interface ISubmittedBadgesPresenter : IBaseSubmittedBadgesPresenter<ISubmittedBadgesView, IMainRouter>, ISubmittedBadgesRecyclerListener
