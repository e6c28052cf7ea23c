/*
 * Shows the photo upload guidelines as a frameless dialog with a blur observer and hands user taps
 * to its presenter. Taps on the close, accept, terms and privacy views go through onClick to the
 * matching presenter method. The presenter answers through closeView or the main router. Accepting
 * runs the callback given to newInstance before the dialog closes, while closing without accepting
 * only dismisses it. The blur observer is added to the activity lifecycle when the binding is
 * created and removed when the view is destroyed.
 */
package com.obdaren.JeepBOH.ui.common.guidelines

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.FragmentUploadPhotoGuidelinesBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentDialogFragment
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.setThrottledClickListener

class PhotoGuidelinesDialogFragment :
    BaseDialogFragment<IPhotoGuidelinesFragment, IPhotoGuidelinesPresenter, IMainRouter, FragmentUploadPhotoGuidelinesBinding>(),
    IPhotoGuidelinesFragment,
    View.OnClickListener {
    companion object {
        private const val ANALYTICS_SCREEN_NAME = "Photo Guidelines"

        fun newInstance(acceptCallback: () -> Unit): PhotoGuidelinesDialogFragment {
            val fragment = PhotoGuidelinesDialogFragment()
            fragment.acceptCallback = acceptCallback
            return fragment
        }
    }



    /**
     * Set only by newInstance and never saved in arguments, so a recreated instance closes at once.
     */
    private var acceptCallback: (() -> Unit)? = null

    /**
     * Kept so onDestroyView can remove this exact observer from the activity lifecycle, since each
     * binding creation adds a fresh one.
     */
    private var blurObserver: BlurryBlackLifecycleObserver? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has lost what it hands its result to, so it closes.
        if (savedInstanceState != null) dismiss()
        // STYLE_NO_FRAME removes the standard dialog frame, and the given theme is applied to the
        // dialog window.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreatePresenter(): IPhotoGuidelinesPresenter {
        // The presenter gets the app-wide data manager, where it records that the guidelines were
        // accepted.
        return PhotoGuidelinesPresenter(BadgeOfHonorApp.instance.dataManager)
    }

    override fun showContent(content: HamburgerContentType) {
        // Hands the parent fragment manager, not this dialog's child manager, to the content
        // dialog.
        HamburgerContentDialogFragment.show(parentFragmentManager, content)
    }

    /**
     * Registers the blur observer on the activity lifecycle before returning the inflate function.
     * The observer is built with the current dialog, and the reference is stored so onDestroyView
     * can remove it.
     */
    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentUploadPhotoGuidelinesBinding { activity?.lifecycle?.addObserver(
        BlurryBlackLifecycleObserver(activity as Context, dialog).also { blurObserver = it }
    ); return FragmentUploadPhotoGuidelinesBinding::inflate }

    override fun onDestroyView() {
        // Removing the observer here stops the activity from keeping an observer tied to a dialog
        // whose view is gone. It also avoids stacking observers if the view is created again.
        blurObserver?.let { activity?.lifecycle?.removeObserver(it) }
        blurObserver = null
        super.onDestroyView()
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            uploadWalkthroughCloseButton.setOnClickListener(this@PhotoGuidelinesDialogFragment)
            uploadWalkthroughAcceptButton.setOnClickListener(this@PhotoGuidelinesDialogFragment)

            photoGuidelinesTermsLink.setThrottledClickListener(this@PhotoGuidelinesDialogFragment)
            photoGuidelinesPrivacyLink.setOnClickListener(this@PhotoGuidelinesDialogFragment)

            // The section comes from the activity when it implements INavigationController, and an
            // empty string is sent otherwise.
            AnalyticsUtil.trackPageLoad(ANALYTICS_SCREEN_NAME, (activity as? INavigationController)?.currentAppSection ?: "")
        }
    }

    /**
     * Matches the tapped view by identity against the bound views. Any other view, or a tap after
     * the binding is cleared, does nothing.
     */
    override fun onClick(view: View?) {
        viewBinding?.run {
            when {
                view == uploadWalkthroughCloseButton -> {
                    presenter.didSelectClose()
                }
                view == uploadWalkthroughAcceptButton -> {
                    presenter.didSelectAccept()
                }
                view == photoGuidelinesTermsLink -> {
                    presenter.didSelectTerms()
                }
                view == photoGuidelinesPrivacyLink -> {
                    presenter.didSelectPrivacy()
                }
            }
        }
    }

    /**
     * Only an activity that implements IMainRouter is attached. The presenter calls its router
     * through safe calls, so with no router the terms and privacy taps do nothing.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * With didAccept true the callback runs before dismiss. A recreated instance has no callback,
     * so accepting there only dismisses.
     */
    override fun closeView(didAccept: Boolean) {
        if (didAccept) {
            acceptCallback?.invoke()
        }
        dismiss()
    }
}
