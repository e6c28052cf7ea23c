/*
 * Declares the actions the badge request screen reports to its presenter: dropdown picks, edits to
 * inputs that show an error, and submitting the form. pressedSubmit takes the nine form values as
 * strings in a fixed order: vin, names, address, country, city, state, zip and email.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IRequestBadgePresenter : IMvprPresenter<IRequestBadgeView, IMainRouter> {
    fun countryDropdownSelected(result: ListSelectionItem?)
    fun stateDropdownSelected(state: String?)
    fun formInputTextChangedWhileInErrorState(fieldId: Int)
    fun pressedSubmit(
        vin: String,
        firstName: String,
        lastName: String,
        address1: String,
        country: String,
        city: String,
        state: String,
        zip: String,
        email: String
    )

    fun pressedStateDropdown()
    fun pressedCountryDropdown()
}
