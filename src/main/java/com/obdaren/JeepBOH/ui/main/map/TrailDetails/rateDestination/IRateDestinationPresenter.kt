/*
 * Contract the rate-destination screen calls into: star changes and the close, done and add-review
 * buttons.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.rateDestination

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IRateDestinationPresenter : IMvprPresenter<IRateDestinationView, IMainRouter> {

    fun setRating(rating: Int)

    fun onCloseClicked()

    fun onDoneClicked()

    fun onAddTrailReviewClicked()

}
