package com.obdaren.JeepBOH.ui.main.profile.badges.base

import androidx.viewbinding.ViewBinding

import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment
import com.obdaren.JeepBOH.ui.main.IMainRouter

/**
 * Base class for displaying Submitted Badges orders.
 *
 * @V The type of the View that will subclass this [BaseSubmittedBadgesView]s .
 * @P The type of the Presenter that will subclass this [BaseSubmittedBadgesView]s .
 * @R The type of the Router that will subclass this [BaseSubmittedBadgesView]s .
 * @VB The type of the ViewBinding that will subclass this [BaseSubmittedBadgesView]s .
 */
abstract class BaseSubmittedBadgesView<V : IBaseSubmittedBadgesView,
        P : IBaseSubmittedBadgesPresenter<V, R>,
        R : IMainRouter,
        VB : ViewBinding> : ConnectivityMvprFragment<V, P, R, VB>(), IBaseSubmittedBadgesView {

    /**
     * Shows the general failure dialog for an unavailable order status.
     */
    override fun showBadgeOrderStatusUnavailableError() {
        // Without a fragment manager, for example once detached, the dialog is skipped and nothing
        // is shown.
        GeneralDialogFragment.showAppFailure(fragmentManager ?: return, AppFailureType.BADGE_ORDER_STATUS_UNAVAILABLE)
    }
}
