/*
 * Presenter contract for the activity list: the view asks it for the next page and forwards row
 * clicks and share clicks to it.
 */
package com.obdaren.JeepBOH.ui.main.profile.activity

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IActivityPresenter : IMvprPresenter<IActivityView, IMainRouter> {
    fun onDataRequested()

    fun onActivityFeedItemClicked(activityFeedItem: ActivityPacket)

    fun onActivityFeedItemShareClicked(activityFeedItem: ActivityPacket)
}
