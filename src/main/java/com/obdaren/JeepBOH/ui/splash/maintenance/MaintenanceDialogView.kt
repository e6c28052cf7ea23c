package com.obdaren.JeepBOH.ui.splash.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.databinding.DialogMaintenanceBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver

class MaintenanceDialogView : BaseDialogFragment<IMaintenanceView, IMaintenancePresenter, IBaseActivityRouter, DialogMaintenanceBinding>(), IMaintenanceView, View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
        isCancelable = false
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogMaintenanceBinding {
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity!!, dialog))
        return DialogMaintenanceBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            maintenanceButton.setOnClickListener(this@MaintenanceDialogView)
            layoutMaintenanceCloseButton.setOnClickListener(this@MaintenanceDialogView)
        }
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IBaseActivityRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onCreatePresenter(): IMaintenancePresenter {
        return MaintenancePresenter()
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun onClick(view: View) {
        when (view) {
            viewBinding?.maintenanceButton,
            viewBinding?.layoutMaintenanceCloseButton -> presenter.onMaintenanceButtonClicked()
        }
    }

    companion object {
        const val TAG = "MaintenanceDialog"
    }
}
