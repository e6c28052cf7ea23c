/*
 * Shows the my-data dialog and hands each of its four button taps to a MyDataPresenter, which it
 * builds from the isUser flag in its arguments. The hosting activity, when it is an IMainRouter,
 * becomes the presenter's router. The presenter then shows or hides the delete button and asks
 * this fragment to dismiss itself. The dismiss callback can only be supplied through newInstance,
 * and it runs whenever the dialog is dismissed.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.mydata

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentMyDataBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.setThrottledClickListener

class MyDataDialogFragment :
    BaseDialogFragment<IMyDataView, IMyDataPresenter, IMainRouter, DialogFragmentMyDataBinding>(),
    IMyDataView,
    View.OnClickListener {


    /**
     * With no arguments Bundle the flag falls back to true, so the presenter shows the delete
     * button.
     */
    override fun onCreatePresenter(): IMyDataPresenter =
        MyDataPresenter(arguments?.getBoolean(IS_USER_KEY) ?: true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateBinding(): (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> DialogFragmentMyDataBinding = { inflater, container, attachToParent ->
        DialogFragmentMyDataBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * When the host activity is not an IMainRouter, no router is attached here, and the
     * presenter's onAttachRouter, which sets the delete button's visibility, is not called from
     * this point.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.let { viewBinding ->
            viewBinding.buttonMyDataPersonalInfo.setThrottledClickListener(this)
            viewBinding.buttonMyDataPrivacyPolicy.setThrottledClickListener(this)
            viewBinding.buttonMyDataBack.setThrottledClickListener(this)
            viewBinding.buttonMyDataDeleteMyAccount.setThrottledClickListener(this)

            this@MyDataDialogFragment.dialog?.window?.let {
                val params = it.attributes
                // Entry and exit slide in from the right; this takes effect only if the dialog's
                // window already exists at this point.
                params?.windowAnimations = R.style.AnimationEnterExitFromRight
            }
        }
    }

    /**
     * Held only in this field, not in the arguments Bundle, so a fragment recreated by the system
     * closes at once.
     */
    private var callback: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the base dismissal on every dismiss, Back included. For a
        // recreated instance the field is null, so the self-dismiss in onCreate runs no callback.
        callback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onClick(view: View?) {
        viewBinding?.apply {
            when (view) {
                // The personal-info button is the one that leads to the do-not-sell page; any view
                // not matched here is ignored.
                buttonMyDataPersonalInfo -> presenter.onDoNotSellClicked()
                buttonMyDataPrivacyPolicy -> presenter.onPrivacyPolicyClicked()
                buttonMyDataBack -> presenter.onBackClicked()
                buttonMyDataDeleteMyAccount -> presenter.onDeleteMyAccountClicked()
            }
        }
    }

    override fun setDeleteAccountButtonVisibility(show: Boolean) {
        viewBinding?.apply {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            buttonMyDataDeleteMyAccount?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun dismissDataView() {
        dismiss()
    }

    companion object {
        const val TAG = "MyDataDialogFragment"
        private const val IS_USER_KEY = "IS_USER_KEY"
        private const val REENABLE_BUTTONS_DELAY_IN_MS = 500L
        /**
         * The callback lives only on this instance, while isUser goes into the arguments and
         * survives recreation.
         */
        fun newInstance(isUser: Boolean, callback: () -> Unit) = MyDataDialogFragment().apply {
            this.callback = callback
            arguments = Bundle().apply {
                putBoolean(IS_USER_KEY, isUser)
            }
        }
    }

}
