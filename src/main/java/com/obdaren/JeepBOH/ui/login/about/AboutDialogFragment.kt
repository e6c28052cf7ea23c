/*
 * Shows a frameless, cancelable About modal over the login flow. Its only wired control is the
 * sign-in button, which hands off to AboutPresenter. The push bundle given to showDialog becomes
 * the fragment's arguments and is passed to the presenter. The presenter's router is the hosting
 * activity, when that activity implements ILoginRouter.
 */
package com.obdaren.JeepBOH.ui.login.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentAboutBinding
import com.obdaren.JeepBOH.ui.login.ILoginRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil

/**
 * AboutDialogFragment is a modal providing additional info for the login flow.
 */
class AboutDialogFragment :
    BaseDialogFragment<IAboutView, IAboutPresenter, ILoginRouter, DialogFragmentAboutBinding>(),
    IAboutView,
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called in onCreate rather
        // than in view setup.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateBinding(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> DialogFragmentAboutBinding {
        // Returns the generated binding's inflate function reference, whose (inflater, container,
        // attachToRoot) parameters match the expected factory type.
        return DialogFragmentAboutBinding::inflate
    }

    override fun onInitialViewSetup() {
        // When the binding is null, nothing is wired and the page-load event is not tracked.
        viewBinding?.let {
            it.buttonAboutSignIn.setOnClickListener(this)
            AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, "Login")
        }
    }

    override fun onClick(v: View?) {
        viewBinding?.let {
            // Compares the clicked view with the bound sign-in button; clicks from any other view
            // are ignored.
            when (v) {
                it.buttonAboutSignIn -> presenter.onLoginClicked()
            }
        }
    }

    override fun onCreatePresenter(): IAboutPresenter =
        AboutPresenter(BadgeOfHonorApp.instance.dataManager, arguments)

    /**
     * If the hosting activity is not an ILoginRouter, no router is attached, and the presenter's
     * router?. calls then do nothing.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? ILoginRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun dismissModal() {
        dismiss()
    }

    companion object {

        private const val ANALYTICS_SCREEN_NAME = "Account Benefits"

        /**
         * Show about modal with calling fragment manager.
         *
         * @param fragmentManager FragmentManager.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            pushNotificationData: Bundle?
        ) {
            val aboutDialogFragment = AboutDialogFragment()
            // Keeping the push bundle as arguments keeps it with the fragment if the system
            // recreates it.
            aboutDialogFragment.arguments = pushNotificationData
            aboutDialogFragment.isCancelable = true
            aboutDialogFragment.show(
                fragmentManager,
                TAG_SKIP_LOGIN_DIALOG
            )
        }

        private const val TAG_SKIP_LOGIN_DIALOG = "TAG_SKIP_LOGIN_DIALOG"
    }
}
