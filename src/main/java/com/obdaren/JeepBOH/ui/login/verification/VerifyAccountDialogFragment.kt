/*
 * Shows the account-verification dialog as a series of states and sends its clicks to
 * VerifyAccountPresenter, which picks the first state when it attaches. Each show method changes
 * only some of the widgets and leaves the rest as the previous state set them, so the states
 * depend on the order warning or help, then resend, then success. One onClick handles every
 * button. Any button that is not one of the two resend buttons closes the dialog.
 */
package com.obdaren.JeepBOH.ui.login.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentVerifyAccountBinding
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.MvpDialogFragment

class VerifyAccountDialogFragment :
    MvpDialogFragment<IVerifyAccountView, IVerifyAccountPresenter, DialogFragmentVerifyAccountBinding>(),
    View.OnClickListener,
    IVerifyAccountView {

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Frameless style using the app theme. Because isCancelable is true, back or an outside
        // tap can also close the dialog.
        setStyle(STYLE_NO_FRAME, R.style.BadgeOfHonor)
        isCancelable = true
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVerifyAccountBinding = DialogFragmentVerifyAccountBinding::inflate

    /**
     * {@inheritDoc}
     */
    override fun onInitialViewSetup() {
        viewBinding?.run {
            // At first only the dismiss button has a click listener. Each show method registers
            // the buttons it makes visible.
            buttonVerifyAccountDismiss.setOnClickListener(this@VerifyAccountDialogFragment)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreatePresenter(): IVerifyAccountPresenter {
        // The presenter gets the app-wide data manager, so the warning-viewed flag is kept across
        // separate dialog instances.
        return VerifyAccountPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    /**
     * {@inheritDoc}
     */
    override fun onClick(view: View?) {
        viewBinding?.run {
            // This matches the clicked view against the binding's widgets by identity. Dismiss,
            // close-warning and secondary-close are not listed, so they fall to else and close the
            // dialog.
            when (view) {
                buttonVerifyAccountHelpResend -> {
                    presenter.onResendVerificationClicked()
                }

                buttonVerifyAccountResend -> {
                    // The raw text is passed on unchecked. A blank value comes back as
                    // showEmailRequiredError.
                    presenter.onResendVerificationClicked(editTextVerifyAccountEmail.text.toString())
                }

                else -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showWarningView() {
        viewBinding?.run {
            textVerifyAccountTitle.setText(R.string.verify_account_warning_title)
            textVerifyAccountBody.setText(R.string.verify_account_warning_body)
            // Only the title, body and close-warning button change here. The close-warning button
            // dismisses the dialog through the else branch.
            buttonVerifyAccountCloseWarning.visibility = View.VISIBLE
            buttonVerifyAccountCloseWarning.setOnClickListener(this@VerifyAccountDialogFragment)

            AnalyticsUtil.trackPageLoad("Confirm Email Initial", "Login")
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showHelpView() {
        viewBinding?.run {
            // The help state hides both close buttons. It shows help-resend, which leads to the
            // resend state, and secondary-close, which dismisses.
            buttonVerifyAccountCloseWarning.visibility = View.GONE
            buttonVerifyAccountDismiss.visibility = View.GONE
            imageVerifyAccountEmail.setImageDrawable(resources.getDrawable(R.drawable.ic_failure_email, context?.theme))
            textVerifyAccountTitle.setText(R.string.verify_account_help_title)
            textVerifyAccountBody.setText(R.string.verify_account_help_body)
            buttonVerifyAccountHelpResend.visibility = View.VISIBLE
            buttonVerifyAccountHelpResend.setOnClickListener(this@VerifyAccountDialogFragment)
            buttonVerifyAccountSecondaryClose.visibility = View.VISIBLE
            buttonVerifyAccountSecondaryClose.setOnClickListener(this@VerifyAccountDialogFragment)

            AnalyticsUtil.trackPageLoad("Verify Account Help", "Login")
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showResendVerificationView() {
        viewBinding?.run {
            imageVerifyAccountEmail.setImageDrawable(resources.getDrawable(R.drawable.ic_email, context?.theme))
            textVerifyAccountTitle.setText(R.string.verify_account_resend_title)
            buttonVerifyAccountDismiss.visibility = View.GONE
            // This builds on the help state: the body is hidden and the email input is shown. The
            // secondary-close button from the help state stays visible.
            textVerifyAccountBody.visibility = View.GONE
            buttonVerifyAccountHelpResend.visibility = View.GONE
            textVerifyAccountEmailLabel.visibility = View.VISIBLE
            textInputLayoutVerifyAccountEmail.visibility = View.VISIBLE
            buttonVerifyAccountResend.visibility = View.VISIBLE
            buttonVerifyAccountResend.setOnClickListener(this@VerifyAccountDialogFragment)

            AnalyticsUtil.trackPageLoad("Verify Account Enter Email", "Login")
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showSuccessView() {
        viewBinding?.run {
            // This reverses the resend state: the body comes back and the input is hidden. The
            // close-warning button is reused with the label OK, and it dismisses through else.
            textVerifyAccountBody.visibility = View.VISIBLE
            textVerifyAccountEmailLabel.visibility = View.GONE
            textInputLayoutVerifyAccountEmail.visibility = View.GONE
            buttonVerifyAccountResend.visibility = View.GONE
            buttonVerifyAccountSecondaryClose.visibility = View.GONE
            buttonVerifyAccountCloseWarning.visibility = View.VISIBLE
            buttonVerifyAccountCloseWarning.setOnClickListener(this@VerifyAccountDialogFragment)
            buttonVerifyAccountCloseWarning.text = getString(R.string.ok)
            imageVerifyAccountEmail.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_success_email, context?.theme)
            )
            textVerifyAccountTitle.text = getString(R.string.verify_account_success)
            textVerifyAccountBody.text = getString(R.string.verify_account_success_body)
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun showEmailRequiredError() {
        viewBinding?.run {
            // Nothing here clears this error. It stays until showSuccessView hides the input
            // layout.
            textInputLayoutVerifyAccountEmail?.error = getString(R.string.verify_account_resend_email_required_error)
        }
    }

}
