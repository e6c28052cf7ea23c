/*
 * Presenter contract for the basic trail suggestion step, which receives name, city and state
 * changes and the Next tap from the view.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.basic

import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.ui.main.suggestion.base.IAddressFormBasePresenter

interface ITrailSuggestionBasicInfoPresenter:
        IAddressFormBasePresenter<ITrailSuggestionBasicInfoView, ITrailSuggestionRouter> {
    fun onNameChanged(name: String)
    fun onCityChanged(city: String)
    fun onStatePicked(state: String)
    fun onNextClicked()
}
