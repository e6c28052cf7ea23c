/*
 * Declares what the additional-info step's presenter accepts from its view: a submitted form, taps
 * on either difficulty picker, a map request carrying the current GPS text, and a chosen map pin.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.additional

import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.ui.main.suggestion.base.IAddressFormBasePresenter

interface ITrailSuggestionAdditionalInfoPresenter :
    IAddressFormBasePresenter<ITrailSuggestionAdditionalInfoView, ITrailSuggestionRouter> {

    fun onSubmitClicked(additionalInfo: TrailSuggestionAdditional)

    fun onSuccessFinished()

    fun onHighDifficultyClicked()

    fun onLowDifficultyClicked()

    fun onResultFromMap(pinLatitude: Double, pinLongitude: Double)

    fun mapButtonClicked(gps: String)
}
