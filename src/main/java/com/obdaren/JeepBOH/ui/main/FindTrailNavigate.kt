package com.obdaren.JeepBOH.ui.main

import com.obdaren.JeepBOH.data.models.Trail

/**
 * Navigates to the trail details. 
 */
fun MainPresenter.findTrailNavigate(trail: Trail) {
    // Skipped when no router is attached; the status travels with the id.
    router?.navigateToTrailFromIntent(trail.trailId, trail.statusType)
}
