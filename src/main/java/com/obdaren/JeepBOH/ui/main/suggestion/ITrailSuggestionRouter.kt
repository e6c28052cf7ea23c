/*
 * Declares what a trail suggestion presenter can ask its host to do. It moves between the basic,
 * additional-info and map screens, and shows loading, failure and success states. It also requests
 * location permission and opens pickers, whose choices come back through callbacks.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.ui.common.LocationPermissionResult
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter

interface ITrailSuggestionRouter : IBaseActivityRouter, IGeneralDialogRouter {
    fun showInitialBasicScreen()
    fun showAdditionalInfoScreen(trailName: String, city: String, state: String, country: String)
    /**
     * Both coordinates default to null, so callers may open the map without a position.
     */
    fun showMapScreen(lat: Double? = null, lng: Double? = null)

    fun finishSuggestion()
    fun showLoading(show: Boolean)
    fun showFailureView(type: AppFailureType)

    fun requestLocationPermissions(callback: ((LocationPermissionResult) -> Unit))

    fun showDifficultyPicker(low: Boolean, callback: (name: String?, value: Int?) -> Unit, currentSelectionId: Int? = null)
    fun showPicker(
        pickerType: PickerType,
        callback: (id: Int, name: String?) -> Unit,
        currentSelectionId: Int? = null
    )

    fun showSuccess(type: DialogType, callback: (() -> Unit))
}
