/*
 * Declares the presenter calls the trail reviews screen makes: sort choice, paging requests
 * carrying the view's page counters, and resume and pause hooks.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAllDestinationReviewsPresenter : IMvprPresenter<IAllDestinationReviewsView, IMainRouter> {
    fun onPickedNewSort(selection: Int)
    fun onRequestMoreData(currentPage: Int, totalPages: Int)
    fun onSortClicked()
    fun onResume()
    fun onPause()
}
