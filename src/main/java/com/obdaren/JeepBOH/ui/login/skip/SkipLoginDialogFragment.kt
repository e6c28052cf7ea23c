package com.obdaren.JeepBOH.ui.login.skip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentSkipLoginBinding
import com.obdaren.JeepBOH.ui.login.ILoginRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

/**
 * A [MvprDialogFragment] for setting up the skip login dialog.
 */
class SkipLoginDialogFragment : MvprDialogFragment<
        ISkipLoginView,
        ISkipLoginPresenter,
        ILoginRouter,
        DialogFragmentSkipLoginBinding
        >(),
        ISkipLoginView,
        View.OnClickListener {

    companion object {

        /** (String) This fragment's tag name. */
        private const val TAG_SKIP_LOGIN_DIALOG = "TAG_SKIP_LOGIN_DIALOG"

        /** (String) This modal's analytics name. */
        private const val ANALYTICS_SCREEN_NAME = "Account Benefits"

        /**
         * Construct and show the Skip Login Dialog Fragment.
         *
         * @param fragmentManager The [FragmentManager] that will handle this dialog
         */
        fun showDialog(
                fragmentManager: FragmentManager,
                pushNotificationData: Bundle?) {

            SkipLoginDialogFragment().apply {
                // The push-notification Bundle, which may be null, becomes the fragment arguments.
                // The presenter later forwards it to showMainView.
                arguments = pushNotificationData
                isCancelable = true

                show(fragmentManager, TAG_SKIP_LOGIN_DIALOG)
            }

        }
    }

    /** Called when the fragment is created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is built, so it belongs in onCreate and not in view
        // setup.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    /** Called when the view is to generate its binding object. */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentSkipLoginBinding =
            DialogFragmentSkipLoginBinding::inflate

    /** Called when the view can configure itself further. */
    override fun onInitialViewSetup() {
        viewBinding?.apply {

            buttonSkipLoginSignIn.setOnClickListener(this@SkipLoginDialogFragment)
            buttonSkipLoginSkip.setOnClickListener(this@SkipLoginDialogFragment)

            // Track analytics page load
            AnalyticsUtil.trackPageLoad(
                ANALYTICS_SCREEN_NAME,
                "Login"
            )
        }
    }

    /** Called when a button is clicked. */
    override fun onClick(v: View?) {
        viewBinding?.apply {

            // Views are matched by reference against the bound buttons. Clicks from any other view
            // are ignored.
            when (v) {
                buttonSkipLoginSignIn -> presenter.onLoginClicked()
                buttonSkipLoginSkip -> presenter.onContinueClicked()
            }

        }
    }

    /** Called when the view is to generate its presenter. */
    override fun onCreatePresenter(): ISkipLoginPresenter {
        // The presenter captures arguments when it is created, so they must already be set.
        // showDialog assigns them before show().
        return SkipLoginPresenter(
            BadgeOfHonorApp.instance.dataManager,
            arguments
        )
    }

    /** Called when the view is ready to attach a router to its presenter. */
    override fun onAttachRouterToPresenter() {
        activity?.let {
            // If the host activity is not an ILoginRouter, no router is attached. The presenter's
            // router?. calls then do nothing, but dismissModal still runs on sign-in.
            if (it is ILoginRouter) {
                presenter.onAttachRouter(it)
            }
        }
    }

    /**
     * Tell the view it's served its use and can be removed from the modal queue.
     */
    override fun dismissModal() {
        dismiss()
    }
}
