/*
 * Shows the OnX prompt as a frameless dialog and forwards its three button clicks to an
 * OnXNotificationPresenter, which decides what happens and calls closeView to dismiss it. The
 * presenter gets the hosting activity as its router only when that activity implements
 * IMainRouter. An optional callback from newInstance runs on every dismissal, whatever caused it.
 * Window animations are set to the right-side enter/exit style at setup and switched to a
 * no-animation style on pause.
 */
package com.obdaren.JeepBOH.ui.main.notification.onx

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentMainOnxNotificationBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.setThrottledClickListener
import com.solbelia.internal.mvp.base.mvpr.MvprDialogFragment

class OnXNotificationFragment : MvprDialogFragment<IOnXNotificationFragment, IOnXNotificationPresenter, IMainRouter, DialogFragmentMainOnxNotificationBinding>(),
    IOnXNotificationFragment,
    View.OnClickListener {

    companion object {
        const val TAG = "ONX"
        /**
         * The callback is kept in a plain field, not in the arguments bundle, so it does not
         * survive the system recreating the fragment.
         */
        fun newInstance(callback: (() -> Unit)? = null) = OnXNotificationFragment().apply { this.callback = callback }
    }

    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateBinding() = DialogFragmentMainOnxNotificationBinding::inflate
    override fun onInitialViewSetup() {

        val mBinding = viewBinding ?: return
        dialog?.window?.run {
            attributes.windowAnimations = R.style.AnimationEnterExitFromRight
        }
        mBinding.buttonOnXPrimary.setThrottledClickListener(this)
        mBinding.textOnXDismissTextButton.setThrottledClickListener(this)
        mBinding.imageOnXCancel.setThrottledClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This is set on each resume so the layout's own background shows instead of the default
        // dialog window background.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPause() {
        dialog?.window?.run {
            attributes.windowAnimations = R.style.AnimationNoOpen
        }
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke()
    }

    override fun onCreatePresenter(): IOnXNotificationPresenter = OnXNotificationPresenter(BadgeOfHonorApp.instance.dataManager)

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    // region IOnXNotificationFragment

    override fun closeView() {
        dismiss()
    }

    override fun onClick(v: View?) {
        val mBinding = viewBinding ?: return
        // Views are matched by identity against the binding fields; any other view does nothing.
        when (v) {
            mBinding.buttonOnXPrimary -> {
                presenter.didSelectPrimaryButton()
            }
            mBinding.textOnXDismissTextButton -> {
                presenter.onDismissClicked()
            }
            mBinding.imageOnXCancel -> {
                presenter.onCancelClicked()
            }
        }
    }
    // endregion
}
