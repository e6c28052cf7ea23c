/*
 * Shows a profile privacy choice as a frameless, non-cancelable dialog and hands button taps to a
 * ProfilePrivacyPresenter built on the app's data manager. The presenter answers through the view
 * methods here: it shows a separate loading dialog, hides it after a minimum time, then either
 * closes this dialog or shows an offline error whose listeners also close it. Closing through
 * dismissView first reports to the callback given to newInstance, passing whether the dialog was
 * viewed and, when known, whether the profile became public. A blur observer is tied to the host
 * activity's lifecycle for as long as the view exists.
 */
package com.obdaren.JeepBOH.ui.main.profile.privacy

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentProfilePrivacyBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.util.showDialogWithListeners
import com.solbelia.internal.mvp.base.MvpDialogFragment

class ProfilePrivacyDialogFragment: MvpDialogFragment<IProfilePrivacyView, IProfilePrivacyPresenter, DialogFragmentProfilePrivacyBinding>(), IProfilePrivacyView, View.OnClickListener {
    companion object {
        const val TAG = "ProfilePrivacyDialogFragment"

        fun newInstance(callback: ((Boolean?, Boolean?) -> Unit)): ProfilePrivacyDialogFragment {
            val fragment = ProfilePrivacyDialogFragment()
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Receives (dialogViewed, isPublic); isPublic is null when the user declines or the save
     * fails.
     */
    private var callback: ((dialogViewed: Boolean?, isPublic: Boolean?) -> Unit)? = null
    /**
     * One loading dialog per instance, which the presenter shows and hides through showLoading and
     * hideLoadingAfterMinimum.
     */
    private val loadingFragment = LoadingDialogFragment()
    private var blurObserver: BlurryBlackLifecycleObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
        // Keeps the user from dismissing the dialog by tapping outside it or pressing back
        isCancelable = false
    }

    override fun onCreatePresenter(): IProfilePrivacyPresenter {
        return ProfilePrivacyPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfilePrivacyBinding {
        // Drops any observer left from an earlier binding, so the activity holds at most one blur
        // observer from this dialog.
        blurObserver?.let { this.activity?.lifecycle?.removeObserver(it) }
        val observer = BlurryBlackLifecycleObserver(activity as Context, dialog)
        blurObserver = observer
        this.activity?.lifecycle?.addObserver(observer)
        return DialogFragmentProfilePrivacyBinding::inflate
    }

    /**
     * Detaches the blur observer from the activity before the view goes, so it does not outlive
     * this dialog's view.
     */
    override fun onDestroyView() {
        blurObserver?.let { this.activity?.lifecycle?.removeObserver(it) }
        blurObserver = null
        super.onDestroyView()
    }

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            buttonProfilePrivacyPrimary.setOnClickListener(this@ProfilePrivacyDialogFragment)
            buttonProfilePrivacySecondary.setOnClickListener(this@ProfilePrivacyDialogFragment)
        }
    }

    override fun onClick(view: View?) {
        viewBinding?.apply {
            // Matches the clicked view by identity against the bound buttons; taps on any other
            // view are ignored.
            when (view) {
                buttonProfilePrivacyPrimary -> {
                    presenter.onPrimaryButtonClicked()
                }
                buttonProfilePrivacySecondary -> {
                    presenter.onSecondaryButtonClicked()
                }
            }
        }
    }

    /**
     * The callback runs before dismiss, so the caller gets the result while the dialog is closing;
     * accepting passes (true, true) and declining passes (true, null).
     */
    override fun dismissView(dialogViewed: Boolean, isPublic: Boolean?) {
        callback?.invoke(dialogViewed, isPublic)
        dismiss()
    }

    override fun showLoading() {
        // Shown in the parent fragment manager, so it sits beside this dialog rather than as a
        // child of it.
        loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
    }

    override fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: () -> Unit) {
        loadingFragment.dismissAfterMinimum(minDisplayTime, callback)
    }


    override fun showSaveProfileError() {
        // Both listeners close the dialog with (false, null), so a failed save reports that the
        // dialog was not viewed and gives no privacy value.
        showDialogWithListeners(DialogType.AppFailure(AppFailureType.OFFLINE_PRIVACY), {
            dismissView(false)
        }, {
            dismissView(false)
        })
    }
}
