/*
 * Lists what the presenter can push back into the form: a value for either difficulty picker, a
 * swap between them, and coordinates for the GPS field.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.additional

import com.obdaren.JeepBOH.ui.main.suggestion.base.IAddressFormBaseView

interface ITrailSuggestionAdditionalInfoView : IAddressFormBaseView {

    fun swapDifficulties(
        difficulty: String,
        pickedLow: Boolean
    )

    fun setHighDifficulty(difficulty: String)

    fun setLowDifficulty(difficulty: String)

    fun insertLatLngIntoForm(
        lat: Double?,
        lng: Double?
    )
}
