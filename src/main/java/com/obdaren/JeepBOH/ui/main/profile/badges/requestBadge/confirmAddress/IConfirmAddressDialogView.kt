/*
 * Lets the presenter fill in the address lines and close the dialog with an answer.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress

import com.solbelia.internal.mvp.base.IMvpView

interface IConfirmAddressDialogView : IMvpView {

    fun setAddress(address: String, city: String, state: String, zip: String, country: String)
    fun finishDialog(response: ConfirmAddressDialogResponseType)
}
