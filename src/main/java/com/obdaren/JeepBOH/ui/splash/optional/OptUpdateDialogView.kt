package com.obdaren.JeepBOH.ui.splash.optional

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.databinding.DialogOptUpdateBinding
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class OptUpdateDialogView : MvprDialogFragment<IOptUpdateView, IOptUpdatePresenter, IBaseActivityRouter, DialogOptUpdateBinding>(), IOptUpdateView, View.OnClickListener {

    companion object {
        fun newInstance(version: String): OptUpdateDialogView {
            val view = OptUpdateDialogView()

            val args = Bundle()
            args.putString(VERSION_KEY, version)
            view.arguments = args

            return view
        }

        private const val VERSION_KEY = "VERSION_KEY"
        const val TAG = "OptionalDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
        isCancelable = false
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogOptUpdateBinding {
        return DialogOptUpdateBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            optUpdateButton.setOnClickListener(this@OptUpdateDialogView)
            layoutOptionalCloseButton.setOnClickListener(this@OptUpdateDialogView)
            textOptionalSkipLink.setOnClickListener(this@OptUpdateDialogView)
        }
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IBaseActivityRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onCreatePresenter(): IOptUpdatePresenter {
        val dataManager = BadgeOfHonorApp.instance.dataManager
        val version = arguments?.getString(VERSION_KEY, "0") ?: "0"
        return OptUpdatePresenter(dataManager, version)
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun onClick(view: View) {
        viewBinding?.apply {
            when (view) {
                optUpdateButton -> presenter.onGetUpdateButtonClicked()
                textOptionalSkipLink,
                layoutOptionalCloseButton -> presenter.onSkipClicked()
            }
        }
    }
}
