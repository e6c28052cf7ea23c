package com.obdaren.JeepBOH.ui.main.profile.favorite

import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * Presenter interface for the view all favorites screen. It extends the IMvprPresenter interface.
 */
interface IViewAllFavoritesPresenter: IMvprPresenter<IViewAllFavoritesView, IMainRouter> {

    fun onViewReady()

    fun selectedTrail(trail: Trail)
    /**
     * isFavorite carries the favorite state requested for trail.
     */
    fun favoriteTrail(trail: Trail, isFavorite:Boolean)
}
