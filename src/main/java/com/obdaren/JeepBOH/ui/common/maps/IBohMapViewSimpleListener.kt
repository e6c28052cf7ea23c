package com.obdaren.JeepBOH.ui.common.maps

/**
 * Told by the simple map fragment once its map is ready; the default does nothing.
 */
interface IBohMapViewSimpleListener {
    fun onMapReady() {}
}
