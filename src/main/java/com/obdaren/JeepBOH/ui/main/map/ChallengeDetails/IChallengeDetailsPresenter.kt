/*
 * Presenter contract: the fragment reports each start through onViewReady and each trail-row tap
 * through onTrailSelected.
 */
package com.obdaren.JeepBOH.ui.main.map.ChallengeDetails

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IChallengeDetailsPresenter : IMvprPresenter<IChallengeDetailsView, IMainRouter> {

    fun onViewReady()

    fun onTrailSelected(trailId: Int)
}
