package com.obdaren.JeepBOH.ui.common.maps

/**
 * Has no members, so implementing it adds no obligations.
 */
interface IBohMapViewSimpleListener {
}
