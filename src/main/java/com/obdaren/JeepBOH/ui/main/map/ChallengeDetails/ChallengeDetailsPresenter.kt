/*
 * Loads one trail set for a details screen and fills the view with its values, its trails and a
 * whole-mile distance from the user to the set's first trail. When the view is ready, two
 * independent IO coroutines start. One fetches the set through ThreadedApiCallHandler and handles
 * its success, error and limited-connectivity outcomes. The other stores the last known location
 * in a field. The distance itself comes from a separate callback-based location lookup, which may
 * ask the router for location permission and retry.
 */
package com.obdaren.JeepBOH.ui.main.map.ChallengeDetails

import android.location.Location
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.domain.models.TrailItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChallengeDetailsPresenter(private val dataManager: IDataManager, private val trailSetId: Int) :
    MvprPresenter<IChallengeDetailsView, IMainRouter>(), IChallengeDetailsPresenter {

    private var usersLocation: Location? = null

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        (super.onAttachRouter(attachedRouter))
        attachedRouter.showRightBarButton(null)
    }

    override fun onViewReady() {
        // Both loads are skipped entirely when no view is attached, and nothing orders the two
        // coroutines relative to each other.
        if (view != null) {
            coroutineScope?.launch(Dispatchers.IO) {

                ThreadedApiCallHandler.threadedApiCall({ dataManager.getTrailSetById(trailSetId) },
                    { trailSet ->
                        view?.displayTrailValues(trailSet)
                        // Distance is measured to the first trail of the set only; a set with
                        // no trails shows a distance of 0.
                        val firstTrail = trailSet.trails.firstOrNull()
                        if (firstTrail != null) setDistance(firstTrail) else view?.setDistance(0)
                        view?.setTrails(trailSet.trails)
                    },
                    { error ->
                        router?.onBackPressed()
                        evaluateError(error)
                    },
                    { onLimitedConnectivity(); router?.showFailureView(AppFailureType.UNKNOWN) }
                )
            }


            coroutineScope?.launch(Dispatchers.IO) {
                ThreadedApiCallHandler.threadedApiCall({ dataManager.getLastLocation() },
                    { location -> usersLocation = location },
                    { }
                )
            }
        }
    }

    override fun onTrailSelected(trailId: Int) {
        router?.navigateToTrailDetailsById(trailId)
    }

    private fun setDistance(trail: TrailItem) {
        dataManager.getLastLocation({ userLocation ->
            val trailLocation = Location(userLocation).apply {
                latitude = trail.latitude ?: 0.0
                longitude = trail.longitude ?: 0.0
            }
            // toInt truncates, so 3218.688 m gives 3218.688 / 1609.344 = 2.0, which becomes 2, and
            // 1600 m becomes 0.
            view?.setDistance(distanceMetersToMiles(userLocation.distanceTo(trailLocation)))
        }, { error ->
            if (error == DataManagerError.PERMISSION_ERROR) {
                // A grant repeats the whole lookup by recursing into setDistance, while a denial
                // shows 0, as any other lookup error does.
                router?.requestLocationPermissions {isGranted ->
                    if (isGranted) {
                        setDistance(trail)
                    } else {
                        view?.setDistance(0)
                    }
                }
            } else {
                view?.setDistance(0)
            }
        })
    }

    private fun distanceMetersToMiles(distance: Float): Int {
        return (distance / MILE_TO_METERS).toInt()
    }

    //Check to see if error can be resolved by app to show correct failure view
    private fun evaluateError(error: Throwable) {
        // Every error except an HTTP 404 falls back to BUG, including exceptions that are not
        // HttpException.
        var failureType = AppFailureType.BUG
        if (error is HttpException) {
            if (error.code() == 404) {
                failureType = AppFailureType.NOT_FOUND_TRAIL
            }
        }
        router?.showFailureView(failureType)
    }

    private fun onLimitedConnectivity() {
        view?.limitedConnectivity()
    }

    companion object {
        private const val MILE_TO_METERS = 1609.344
    }
}
