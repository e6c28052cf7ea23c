/*
 * Builds the favorites list by loading every trail, then the user's info, and keeping only the
 * trails whose ids appear in that user's favorite entries. The trailsLoaded flag is set only after
 * both loads succeed, so a failed load is retried on the next onViewReady. Un-favoriting removes
 * the row from the view before the change is sent to the data manager.
 */
package com.obdaren.JeepBOH.ui.main.profile.favorite

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class ViewAllFavoritesPresenter(private val dataManager: IDataManager,
                                private val userId: Int,
                                private val isMyFavorites: Boolean): MvprPresenter<IViewAllFavoritesView, IMainRouter>(), IViewAllFavoritesPresenter {

    private var trailsLoaded = false

    override fun onViewReady() {
        // Only load on first creation of view
        if (!trailsLoaded) {
            dataManager.getTrails(onSuccess = {
                // Then, filter the user's favorites
                dataManager.getUserInfo(userId, { userData, _ ->
                    // The trails from network do not include the favorites,
                    // the IDs do.  So, get the IDs that match
                    val userFavorites : List<Int> = userData.favoriteTrails.map { it.trailId }
                    // For example, with favorite ids [3, 7] and trails with ids 1, 3 and 5, only
                    // trail 3 is kept; the result keeps the order of the trail list.
                    val favorites = it.filter {trail -> userFavorites.contains(trail.trailId)}
                    view?.setFavoritesData(favorites, isMyFavorites)
                    // An empty list is still passed to setFavoritesData first, so the title gets
                    // set before the empty state is shown.
                    if (favorites.isEmpty()) {
                        view?.showNoDataView()
                    }

                    trailsLoaded = true
                }, {
                    // A failed load shows the empty state rather than a blank screen.
                    view?.showNoDataView()
                }, {})
            }, {
                view?.showNoDataView()
            })
        }
    }

    override fun favoriteTrail(trail: Trail, isFavorite: Boolean) {
        // When offline, the method returns before any local change, so the list and the stored
        // favorite stay consistent.
        if (!dataManager.isNetworkReachable()) {
            router?.showFailureView(AppFailureType.OFFLINE_FAVORITE)
            return
        }

        // Only removals change the list; re-adding a favorite does not insert a row. A null count
        // skips the empty-state check.
        if (!isFavorite) {
            view?.removeTrail(trail)
            view?.getFavoritesListCount()?.let { count ->
                if (count == 0) {
                    view?.showNoDataView()
                }
            }
        }
        // The change is saved under the signed-in user's id, not the userId this screen was opened
        // with, and is skipped entirely when there is no current user.
        dataManager.getCurrentUser()?.let { user ->
            dataManager.setUserFavoriteTrail(user.userId, trail.trailId, isFavorite, null, null)
        }
    }

    override fun selectedTrail(trail: Trail) {
        router?.navigateToTrailDetails(trail)
    }
}
