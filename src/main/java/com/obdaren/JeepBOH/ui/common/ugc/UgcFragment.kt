package com.obdaren.JeepBOH.ui.common.ugc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentUgcAgreementBinding
import com.obdaren.JeepBOH.util.setThrottledClickListener

/**
 * The UGC Fragment will display the UGC agreement information
 * to the user, allowing them to either agree, or log out
 * of the app. They may also access the Terms and Privacy
 * in this dialog.
 */
class UgcFragment : BaseDialogFragment<
        IUgcView,
        IUgcPresenter,
        IUgcRouter,
        DialogFragmentUgcAgreementBinding
        >(), IUgcView, View.OnClickListener {

    // The launching activity must register its listener under UGC_RESULTS_REQUEST_KEY and read a
    // Boolean stored under UGC_RESULTS_BUNDLE_KEY. True means the user agreed; false means log
    // out.
    companion object {
        const val UGC_RESULTS_REQUEST_KEY = "UGC_RESULTS_REQUEST_KEY"
        const val UGC_RESULTS_BUNDLE_KEY = "UGC_RESULTS_BUNDLE_KEY"
        const val TAG = "Ugc"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle only takes effect when it is called before the dialog is created, so it belongs
        // here and not in the view setup.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentUgcAgreementBinding =
        DialogFragmentUgcAgreementBinding::inflate

    override fun onInitialViewSetup() {
        // Use the 'slide right' animation for open
        viewBinding?.apply {

            dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight

            // Set the view children listeners, this is to ignore any spam-taps
            buttonUgcPrimary.setThrottledClickListener(this@UgcFragment)
            textUgcLogOutButton.setThrottledClickListener(this@UgcFragment)
            textUgcTermsButton.setThrottledClickListener(this@UgcFragment)
            textUgcPrivacyButton.setThrottledClickListener(this@UgcFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set the modal window background to 'transparent' to give us the blurry effect
        // on the underlying current screen
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPause() {
        // Swap the window animation when the dialog
        // is being paused or dismissed
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationNoOpen
        // The swap happens before super.onPause, so the window already has the no-open animation
        // when it is hidden or dismissed.
        super.onPause()
    }

    override fun onCreatePresenter(): IUgcPresenter {
        /**
         * Initialize the presenter with the data source
         */
        return UgcPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun onAttachRouterToPresenter() {
        // Our UGC router will be the activity that launches us.
        (activity as? IUgcRouter)?.let { presenter.onAttachRouter(it) }
    }

    // Any view not matched by a branch falls through to log out, so a new clickable child needs
    // its own branch.
    override fun onClick(view: View) {
        viewBinding?.let {
            when (view) {
                // Primary button means the user agrees
                it.buttonUgcPrimary -> presenter.onAgreedSelected()
                it.textUgcTermsButton -> presenter.onTermsButtonSelected()
                it.textUgcPrivacyButton -> presenter.onPrivacyButtonSelected()
                // Anything else is the 'Sign out' button
                else -> presenter.onLogOutSelected()
            }
        }
    }

    override fun closeWithResponse(response: Boolean) {
        // Use the result API via the FragmentManager
        // to inform the launching activity of the Agree/Log Out response
        setFragmentResult(
            UGC_RESULTS_REQUEST_KEY,
            bundleOf(UGC_RESULTS_BUNDLE_KEY to response)
        )
        dismiss()
    }

    override fun setGuest(guest: Boolean) {
        viewBinding?.textUgcLogOutButton?.text =
            getString(if (guest) R.string.ugc_alt_button_title_guest else R.string.ugc_alt_button_title)
    }
}
