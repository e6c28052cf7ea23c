/*
 * Shows a full-screen login help dialog and records in the app's data manager that the help was
 * viewed as soon as the fragment is created. The show helper builds the fragment, attaches the
 * dismissal callback and shows it under a fixed tag. Only the OK button invokes that callback;
 * other ways of closing the cancelable dialog do not.
 */
package com.obdaren.JeepBOH.ui.login.help

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHButton

class LoginHelpDialogFragment : DialogFragment() {

    companion object {
        private const val TAG_LOGIN_HELP_DIALOG = "TAG_LOGIN_HELP_DIALOG"

        fun show(fragmentManager: FragmentManager, dialogDismissCallback: () -> Unit) {
            LoginHelpDialogFragment().apply {
                // Cancelling, for example with back, closes the dialog without calling
                // onDialogDismissedCallback.
                isCancelable = true
                onDialogDismissedCallback = dialogDismissCallback
            }.show(fragmentManager, TAG_LOGIN_HELP_DIALOG)
        }
    }

    var onDialogDismissedCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonorFullScreen)
        // Marked as viewed on creation, before the user taps OK, and again on each recreation.
        BadgeOfHonorApp.instance.dataManager.setLogInHelpViewed(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fragment_login_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BoHButton>(R.id.buttonLogInHelpOk).setOnClickListener {
            // dismiss runs first, so the callback is invoked after dismissal has been requested.
            dismiss()
            onDialogDismissedCallback?.invoke()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window background is set here because the dialog window exists by this point.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }
}
