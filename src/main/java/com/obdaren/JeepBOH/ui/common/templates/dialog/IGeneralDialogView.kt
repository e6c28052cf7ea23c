/*
 * Lets a presenter fill the dialog from optional DialogData or a server error body, report a
 * DialogResponse, and start an email with an optional Error.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.solbelia.internal.mvp.base.IMvpView

interface IGeneralDialogView : IMvpView {

    fun setDialogUI(data: DialogData?)

    fun setDialogUIFromServerResponse(serverResponse: ErrorBodyResponse)

    fun setResult(dialogResponse: DialogResponse)

    fun startEmail(supportCause: Error? = null)
}
