/*
 * Contract for presenters that show submitted badge orders: it exposes the data manager used for
 * order-status lookups and the mutable list of badge items that list positions refer to.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.base

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

import java.util.ArrayList

/**
 * The API for Presenters that display Submitted Badges orders.
 */
interface IBaseSubmittedBadgesPresenter<V : IBaseSubmittedBadgesView, R : IMainRouter> : IMvprPresenter<V, R> {

    val dataManager: IDataManager

    var submittedBadges: ArrayList<BadgeListItemData>
}
