/*
 * Hosts the pending check-ins screen. It creates a presenter over the app's data manager, attaches
 * the activity as router when the activity implements IMainRouter, and forwards resubmit clicks to
 * the presenter. The presenter then drives the screen through IPendingCheckinsView: a loading
 * dialog shown and later dismissed, success or failure dialogs, and the list itself. After an
 * offline or failed result the resubmit button is set to allow clicks again. The binding's
 * no-connectivity component is handed to the connectivity base class.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentPendingCheckinsBinding
import com.obdaren.JeepBOH.ui.common.BoHItemDecoration
import com.obdaren.JeepBOH.ui.common.ConnectivityMvpFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.showDialogWithListeners

class PendingCheckinsFragment :
        ConnectivityMvpFragment<IPendingCheckinsView,
                IPendingCheckinsPresenter,
                IMainRouter,
                FragmentPendingCheckinsBinding>(),
        IPendingCheckinsView,
        View.OnClickListener {

    /**
     * Keeps the loading dialog that is showing so showLoadingView(false) can dismiss it; it is
     * null when none is showing.
     */
    private var loadingView: LoadingDialogFragment? = null

    override fun onCreatePresenter(): IPendingCheckinsPresenter {
        return PendingCheckinsPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding?
        get() = viewBinding?.componentPendingCheckInNoConnectivity

    /**
     * If the activity is not an IMainRouter, no router is attached.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onCreateBinding():
            (layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) ->
            FragmentPendingCheckinsBinding {
        // Returns a reference to the generated inflate function, which matches the declared
        // three-argument signature.
        return FragmentPendingCheckinsBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.let {
            // The title is set only when the activity implements INavigationController.
            it.buttonPendingCheckInReSubmit.setOnClickListener(this)
            (activity as? INavigationController)?.setTitle(getString(R.string.pending_checkins_title))
        }
    }

    override fun onClick(view: View?) {
        // Compares the clicked view with the resubmit button; clicks on any other view are
        // ignored.
        when (view) {
            viewBinding?.buttonPendingCheckInReSubmit -> {
                presenter.onResubmitClicked()
            }
        }
    }

    override fun showLoadingView(show: Boolean) {
        if (show) {
            // The dialog is shown on the parent fragment manager, not this fragment's child
            // manager.
            loadingView = LoadingDialogFragment().apply {
                show(this@PendingCheckinsFragment.parentFragmentManager, "LoadingDialogFragment")
            }
        } else {
            loadingView?.dismiss()
            // Clearing the reference makes a later showLoadingView(false) do nothing.
            loadingView = null
        }
    }

    override fun showSuccessView() {
        showDialogWithListeners(DialogType.Success(AppSuccessType.PENDING_SUCCESS))
    }

    override fun showOfflineView(errorCode: Int) {
        // An offline result shows the PENDING_NONE failure dialog without an error code.
        showDialogWithListeners(DialogType.AppFailure(AppFailureType.PENDING_NONE))
        viewBinding?.buttonPendingCheckInReSubmit?.setAllowClicks(true)
    }

    /**
     * A partial result picks PENDING_SOME and anything else picks PENDING_NONE; the error code,
     * which may be null, is passed through.
     */
    override fun showFailureView(partial: Boolean, errorCode: String?) {
        showDialogWithListeners(DialogType.AppFailure(
            if (partial) AppFailureType.PENDING_SOME else AppFailureType.PENDING_NONE, errorCode
        ))
        viewBinding?.buttonPendingCheckInReSubmit?.setAllowClicks(true)
    }

    override fun showPendingCheckins(pendingCheckins: List<PendingCheckinPackage>) {
        // Does nothing if the fragment has no context or no binding.
        context?.let { context ->
            viewBinding?.let {
                // Runs on every attach. Each call sets a new layout manager and a new adapter; the
                // divider decoration is added once per view.
                it.recyclerPendingCheckInTrails.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                // set item dividers
                val ulDrawable = AppCompatResources.getDrawable(context, R.drawable.divider_pending_checkins)
                if (it.recyclerPendingCheckInTrails.itemDecorationCount == 0) it.recyclerPendingCheckInTrails.addItemDecoration(
                    BoHItemDecoration(ulDrawable, true, true))

                val adapter = PendingCheckinsAdapter(context)
                adapter.updateData(pendingCheckins)
                it.recyclerPendingCheckInTrails.adapter = adapter
            }
        }
    }
}
