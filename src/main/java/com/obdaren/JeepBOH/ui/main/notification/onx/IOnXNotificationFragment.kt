/*
 * The OnX dialog's view contract; closeView lets the presenter dismiss it.
 */
package com.obdaren.JeepBOH.ui.main.notification.onx

import com.solbelia.internal.mvp.base.IMvpView

interface IOnXNotificationFragment : IMvpView {

    fun closeView()
}
