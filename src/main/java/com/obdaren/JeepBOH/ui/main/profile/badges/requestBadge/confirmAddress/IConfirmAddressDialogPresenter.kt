/*
 * Receives the two button presses of the confirm-address dialog.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress

import com.solbelia.internal.mvp.base.IMvpPresenter

interface IConfirmAddressDialogPresenter : IMvpPresenter<IConfirmAddressDialogView> {
    fun onConfirmAddressClicked()
    fun onEditAddressClicked()
}
