/*
 * Fetches the device's last known location as soon as a router is attached and forwards it to the
 * map view. If the lookup fails for lack of permission, it asks the router for permission and
 * retries on a grant. Any other failure centers the view on a fixed fallback point.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.map

import android.location.Location
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.common.LocationPermissionResult
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class SuggestionMapPresenter(private val dataManager: IDataManager) : MvprPresenter<ISuggestionMapView, ITrailSuggestionRouter>(), ISuggestionMapPresenter<ISuggestionMapView, ITrailSuggestionRouter> {
    private var userLocation: Location? = null

    override fun onAttachRouter(attachedRouter: ITrailSuggestionRouter) {
        super.onAttachRouter(attachedRouter)
        // Runs after super attaches the router, because the permission path calls router.
        checkForLocation()
    }

    private fun checkForLocation() {
        dataManager.getLastLocation({ location  ->
            userLocation = location
            view?.setUserLocation(location)
        }, { error ->
            if (error == DataManagerError.PERMISSION_ERROR) {
                router?.requestLocationPermissions {
                    // Only Granted retries; both denial results leave the map where it was.
                    when (it) {
                        is LocationPermissionResult.Granted -> checkForLocation()
                        is LocationPermissionResult.Denied -> {}
                        is LocationPermissionResult.DeniedPermanently -> {}
                    }
                }
            } else {
                view?.centerMapOnLocation(29.0, -97.0, 2.9f)
            }
        })
    }
}
