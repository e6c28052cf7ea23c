/*
 * Presenter contract for the OnX dialog, tied to its fragment view and the main router, with one
 * handler per button.
 */
package com.obdaren.JeepBOH.ui.main.notification.onx

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IOnXNotificationPresenter : IMvprPresenter<IOnXNotificationFragment, IMainRouter> {

    fun didSelectPrimaryButton()

    fun onCancelClicked()

    fun onDismissClicked()
}
