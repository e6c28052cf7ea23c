/*
 * Frameless, non-cancelable dialog that shows one update button. It inflates its binding,
 * registers itself as the button's click listener and forwards clicks to a ReqUpdatePresenter it
 * creates. It attaches the host activity as the presenter's router when that activity implements
 * IBaseActivityRouter.
 */
package com.obdaren.JeepBOH.ui.splash.required

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.databinding.DialogAppUpdateRequiredBinding

class ReqUpdateDialogView :
    BaseDialogFragment<IUpdateReqView, IUpdateReqPresenter, IBaseActivityRouter, DialogAppUpdateRequiredBinding>(),
    IUpdateReqView, View.OnClickListener {

    companion object {
        const val TAG = "ReqUpdateDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        // With isCancelable false, back presses and outside touches do not close the dialog; it
        // closes through dismissDialog.
        isCancelable = false
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogAppUpdateRequiredBinding =
        DialogAppUpdateRequiredBinding::inflate

    override fun onInitialViewSetup() {
        viewBinding?.reqUpdateButton?.setOnClickListener(this)
    }

    /**
     * If the host activity is not an IBaseActivityRouter, no router is attached here, and the
     * presenter's safe call turns the button click into a no-op.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IBaseActivityRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onCreatePresenter(): IUpdateReqPresenter = ReqUpdatePresenter()

    override fun dismissDialog() = dismiss()

    override fun onClick(view: View?) {
        // Matches the clicked view against the bound button; any other view, or a click after the
        // binding is gone, falls through with no action.
        when (view) {
            viewBinding?.reqUpdateButton -> presenter.onGetUpdateButtonClicked()
        }
    }
}
