/*
 * Declares the dialog presenter's handlers for its three buttons and for the email and share
 * actions, tied to its view and router types.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IGeneralDialogPresenter : IMvprPresenter<IGeneralDialogView, IGeneralDialogRouter> {
    fun onPrimaryButtonClicked()
    fun onSecondaryButtonClicked()
    fun onCancelButtonClicked()
    fun onEmailClicked()
    fun onShareClicked()
}
