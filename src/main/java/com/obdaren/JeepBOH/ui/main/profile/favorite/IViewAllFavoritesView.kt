package com.obdaren.JeepBOH.ui.main.profile.favorite

import com.obdaren.JeepBOH.data.models.Trail
import com.solbelia.internal.mvp.base.IMvpView

/**
 * View Interface The purpose of this interface is to define the behaviors the presenters will use to tell the view to do something. It extends the IMvpView interface.
 */
interface IViewAllFavoritesView : IMvpView {

    /**
     * Number of favorites in list view
     */
    fun getFavoritesListCount(): Int?

    /**
     * Sets the favorites data for list view
     *
     * @param data List of favorites to display
     * @param isMyFavorites True if the favorites displayed are myFavorites
     *
     */
    fun setFavoritesData(data: List<Trail>,isMyFavorites:Boolean)

    /**
     * Shows empty state when list has no items
     *
     */
    fun showNoDataView()

    /**
     * Removes the item from list view adapter if not favorite anymore
     *
     * @param trail Trail that is no longer a favorite
     *
     */
    fun removeTrail(trail: Trail)
}
