package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress

import com.obdaren.JeepBOH.util.Country
import com.obdaren.JeepBOH.util.PickerUtil
import com.solbelia.internal.mvp.base.MvpPresenter

/**
 * Receives the address as entered; state is an abbreviation here and is shown by its full name.
 */
class ConfirmAddressDialogPresenter(
    private val address: String,
    private val city: String,
    private val state: String,
    private val zip: String,
    private val country: String
) : MvpPresenter<IConfirmAddressDialogView>(), IConfirmAddressDialogPresenter {

    override fun onAttachView(attachedView: IConfirmAddressDialogView) {
        super.onAttachView(attachedView)


        // Display the STATE instead of the ABBR value
        val stateMap = when(Country.fromAbbreviation(country)) {
            Country.US -> {
                PickerUtil.statesDictionary
            }
            Country.CA -> {
                PickerUtil.provinceDictionary
            }
            else -> {
                // Any country other than US or CA falls back to the US states map.
                PickerUtil.statesDictionary
            }
        }

        // The maps go name to abbreviation, so the name is found by its value. An abbreviation
        // missing from the chosen map shows as an empty state, e.g. a province code with the
        // country set to US.
        attachedView.setAddress(
            address = address,
            city = city,
            state = stateMap.entries.firstOrNull { it.value == state }?.key ?: "",
            zip = zip,
            country = country
        )
    }

    override fun onConfirmAddressClicked() {
        view?.finishDialog(ConfirmAddressDialogResponseType.CONFIRMED)
    }

    override fun onEditAddressClicked() {
        view?.finishDialog(ConfirmAddressDialogResponseType.EDIT)
    }
}
