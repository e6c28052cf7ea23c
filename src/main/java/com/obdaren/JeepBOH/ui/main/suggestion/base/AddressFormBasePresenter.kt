package com.obdaren.JeepBOH.ui.main.suggestion.base

import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.ui.main.suggestion.PickerType
import com.obdaren.JeepBOH.util.PickerUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * Base class for creating an Mvpr Presenter that has Address
 * Form Logic.
 */
abstract class AddressFormBasePresenter<V:IAddressFormBaseView, R:ITrailSuggestionRouter>
    : MvprPresenter<V, R>(), IAddressFormBasePresenter<V, R> {

    /**
     * Fields to hold State/Province and Country values.
     */
    protected abstract var stateOrProvince: String
    protected abstract var stateOrProvinceId: Int?
    protected abstract var country: String
    protected abstract var countryId: Int?

    override fun onStatePickerClicked() {

        // A picker opens only for "CA" and "US"; for any other country this does nothing.
        if(country == "CA") {
            // The picker returns the row id, which is stored as is. The current id is passed to
            // the picker.
            router?.showPicker(PickerType.Province, { id: Int, name ->
                val intId = id.toInt()

                // A null name leaves the previous selection and id unchanged.
                name?.let {
                    stateOrProvince = it
                    view?.setStateOrProvince(it)
                    stateOrProvinceId = intId
                }
            }, stateOrProvinceId)
        } else if(country == "US") {
            router?.showPicker(PickerType.State, { id: Int, name ->
                val intId = id.toInt()

                name?.let {
                    stateOrProvince = it
                    stateOrProvinceId = intId
                    view?.setStateOrProvince(it)
                }
            }, stateOrProvinceId)
        }

    }

    override fun onCountryPickerClicked() {
        router?.showPicker(PickerType.Country, { id: Int, name ->
            val intId = id.toInt()

            name?.let {
                // Switching to US or CA clears a state/province that is not in that country's
                // list. Other countries keep the current value.
                if(stateOrProvince.isNotBlank()) {
                    // Are we switching from something other than the US, but has a state field selected?
                    if(it == "US" &&
                            !PickerUtil.statesDictionary.containsValue(stateOrProvince)) {
                        stateOrProvince = ""
                        view?.setStateOrProvince(stateOrProvince)
                    }

                    // Are we switching from something other than Canada, but has a province selected?
                    if(it == "CA" &&
                            !PickerUtil.provinceDictionary.containsValue(stateOrProvince)) {
                        stateOrProvince = ""
                        view?.setStateOrProvince(stateOrProvince)
                    }
                }

                // The country is updated after the checks above, so those checks compare the old
                // value against the new country.
                country = it
                countryId = intId
                view?.setCountry(it)
            }
        }, countryId)
    }

}
