/*
 * View contract for the required-update dialog, adding a call that closes it.
 */
package com.obdaren.JeepBOH.ui.splash.required

import com.solbelia.internal.mvp.base.IMvpView

interface IUpdateReqView : IMvpView {
    fun dismissDialog()
}
