/*
 * Contract for the activity feed presenter, tied to IActivityFeedView and IMainRouter: loads feed
 * data and handles item clicks and like toggles.
 */
package com.obdaren.JeepBOH.ui.main.home.activity

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IActivityFeedPresenter : IMvprPresenter<IActivityFeedView, IMainRouter> {
    fun loadActivityData()
    fun onActivityFeedItemClicked(activityFeedItem: ActivityDataWithTrail)
    fun onActivityLiked(activityDataWithTrail: ActivityDataWithTrail, isLiked: Boolean)
}
