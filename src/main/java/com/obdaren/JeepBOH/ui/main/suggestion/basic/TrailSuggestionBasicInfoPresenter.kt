/*
 * Holds the name, city and state entered on the basic step and re-checks them after each change to
 * toggle the view's Next button. On Next, it hands these values and the country to the router.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.basic

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.ui.main.suggestion.base.AddressFormBasePresenter

class TrailSuggestionBasicInfoPresenter(
        private val dataManager: IDataManager
): AddressFormBasePresenter<ITrailSuggestionBasicInfoView, ITrailSuggestionRouter>(),
    ITrailSuggestionBasicInfoPresenter {
    override var stateOrProvince: String = ""
    override var country: String = "US"

    override var stateOrProvinceId: Int? = null
    override var countryId: Int? = null

    private var name: String = ""
    private var city: String = ""

    override fun onAttachRouter(router: ITrailSuggestionRouter) {
        super.onAttachRouter(router)
        if (!dataManager.isNetworkReachable()) view?.limitedConnectivity()
    }

    override fun onNameChanged(name: String) {
        this.name = name
        validateForm()
    }

    override fun onCityChanged(city: String) {
        this.city = city
        validateForm()
    }

    override fun onStatePicked(state: String) {
        this.stateOrProvince = state
        validateForm()
    }

    /**
     * Validity is checked again here, so a Next tap that reaches the presenter while a field is
     * blank does nothing.
     */
    override fun onNextClicked() {
        if (isValidForm()) {
            router?.showAdditionalInfoScreen(name, city, stateOrProvince, country)
        }
    }

    private fun validateForm() {
        view?.enableNextButton(isValidForm())
    }

    /**
     * All four values need at least one non-whitespace character. For example, a city of only
     * spaces fails isNotBlank and keeps Next disabled.
     */
    private fun isValidForm(): Boolean {
        return country.isNotBlank() && stateOrProvince.isNotBlank() && name.isNotBlank() && city.isNotBlank()
    }


}
