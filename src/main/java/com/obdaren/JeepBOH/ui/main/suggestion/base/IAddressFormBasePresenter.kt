/*
 * Declares the state-or-province and country picker handlers that every address form presenter
 * must provide.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.base

import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAddressFormBasePresenter<V:IAddressFormBaseView, R:ITrailSuggestionRouter>: IMvprPresenter<V, R> {

    fun onStatePickerClicked()

    fun onCountryPickerClicked()

}
