/*
 * Shows the Trails and Offroad notification as a full-window dialog that slides in and out. Clicks
 * on its two controls go to the presenter. The presenter decides what to do and calls back
 * closeView, which dismisses the dialog. Every dismissal then runs the callback given to
 * newInstance. That callback lives only on the instance newInstance built, which is why a restored
 * instance closes itself at once.
 */
package com.obdaren.JeepBOH.ui.main.notification.trailsoffroad

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentMainTrailsOffroadNotificationBinding
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.setThrottledClickListener

class TrailsOffroadNotificationFragment : BaseDialogFragment<ITrailsOffroadNotificationFragment, ITrailsOffroadNotificationPresenter, IMainRouter, DialogFragmentMainTrailsOffroadNotificationBinding>(), ITrailsOffroadNotificationFragment, View.OnClickListener {

    /**
     * Set only by newInstance and never saved in the fragment's state.
     */
    private var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentMainTrailsOffroadNotificationBinding {
        return DialogFragmentMainTrailsOffroadNotificationBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            // Slide-from-right animations are set up for the dialog window once the view exists.
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationEnterExitFromRight

            buttonTrailsOffroadPrimary.setThrottledClickListener(this@TrailsOffroadNotificationFragment)
            textTrailsOffroadDismissTextButton.setThrottledClickListener(this@TrailsOffroadNotificationFragment)
            textTrailsOffroadTitle.text = getString(R.string.trails_offroad_title)
        }
    }

    override fun onResume() {
        super.onResume()

        // The transparent window background is set again on every resume.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onPause() {
        // This is set before super.onPause so that the window's animation is replaced while the
        // dialog is paused.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationNoOpen

        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs after any dismissal, whether it comes from the presenter's closeView or from
        // the dialog being closed directly.
        callback?.invoke()
    }

    override fun onCreatePresenter(): ITrailsOffroadNotificationPresenter {
        return TrailsOffroadNotificationPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    /**
     * The router is attached only when the host activity implements IMainRouter. Otherwise the
     * presenter's router stays unset, and its router calls do nothing.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    override fun closeView() {
        dismiss()
    }

    override fun onClick(v: View?) {
        // Clicks that arrive after the view is destroyed find a null binding and are ignored.
        viewBinding?.run {
            if (v == buttonTrailsOffroadPrimary) {
                presenter.didSelectPrimaryButton()
            } else if (v == textTrailsOffroadDismissTextButton) {
                presenter.onDismissClicked()
            }
        }
    }

    companion object {
        // Fragment Tag
        const val TAG: String = "TrailsOffroad"

        /**
         * Create a new instance of the fragment.
         *
         * @return The newly created fragment.
         */
        fun newInstance(
            callback: (() -> Unit)? = null
        ) = TrailsOffroadNotificationFragment().apply {
            // The callback is assigned on the instance rather than put in arguments, so it does
            // not survive recreation.
            this.callback = callback
        }
    }
}
