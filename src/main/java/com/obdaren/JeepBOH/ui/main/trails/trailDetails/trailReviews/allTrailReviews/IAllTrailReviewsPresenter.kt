/*
 * User actions that the reviews screen forwards to its presenter: opening and choosing a sort,
 * resume and pause, and requests for further pages.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails.trailReviews.allTrailReviews

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAllTrailReviewsPresenter : IMvprPresenter<IAllTrailReviewsView, IMainRouter> {

    fun onSortClicked()

    fun onPickedNewSort(selection: Int)

    fun onResume()

    fun onPause()

    fun onRequestMoreData(currentPage: Int, totalPages: Int)
}
