/*
 * Declares the actions the featured-trail screen passes to its presenter. The presenter is typed
 * to the featured-trail view and the main router.
 */
package com.obdaren.JeepBOH.ui.main.home.featured

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IFeaturedTrailPresenter : IMvprPresenter<IFeaturedTrailView, IMainRouter> {
    fun onFeaturedTrailClicked()
    fun onTrailDifficultyButtonClicked()
    fun onCheckInClicked()
    fun onPhotoPageChange(photoIndex: Int)
    fun onViewAllLeaderboardClicked()
    fun onLeaderboardFirstRankClicked()
    fun onLeaderboardSecondRankClicked()
    fun onLeaderboardThirdRankClicked()
    fun onAttributionClicked()
}
