/*
 * Declares what the badge request presenter can ask of its screen. It can prefill the user and
 * VIN, set the state and country values, and open a dropdown tagged by RequestBadgeDropdownType.
 * It can also show and clear field errors, scroll to the topmost error, and drive the loading,
 * retry and success states. translateString and translateArray turn resource ids into text, so the
 * presenter needs no Android context.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.RequiredInputField
import com.solbelia.internal.mvp.base.IMvpView

interface IRequestBadgeView : IMvpView {

    fun getAppSection(): String?

    fun showDropdownOptions(
        dialogTitle: String,
        options: ArrayList<String>,
        selectedOption: Int?,
        requestType: RequestBadgeDropdownType
    )

    fun translateArray(fieldRes: Int): List<String>
    fun translateString(fieldRes: Int): String?
    fun setState(state: String?)
    fun setCountry(country: String)
    fun clearErrors()
    fun clearInputError(errorFieldId: Int)
    fun showError(errorField: RequiredInputField)
    fun scrollTopError(fieldsWithErrors: List<RequiredInputField>, stateHasError: Boolean)
    fun showCountryError()
    fun showStateError()
    fun setUser(user: AuthorizedUser)
    fun setVin(vin: String)

    fun disableCountryToHideCanada()
    fun showLoading(loading: Boolean)
    fun showTryAgain(message: String?)
    fun showSuccessScreen(onClickDismissHandler: () -> Unit)
}
