/*
 * Shows the suggest-a-trail prompt as a frameless dialog over the main activity and passes its
 * taps to SuggestATrailPresenter. The close icon and the No button both go to onDoneClicked, and
 * the suggest button goes to onSuggestClicked. The presenter answers through finishOverlay, which
 * dismisses the dialog. The host activity acts as the router when it implements IMainRouter. A
 * BlurryBlackLifecycleObserver is tied to the activity lifecycle while the view exists: it is
 * attached when the binding factory is requested and detached in onDestroyView.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.overlay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.databinding.DialogFragmentSuggestTrailBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.main.IMainRouter

class SuggestATrailDialogFragment : BaseDialogFragment<ISuggestATrailView, ISuggestATrailPresenter, IMainRouter, DialogFragmentSuggestTrailBinding>(), ISuggestATrailView,
        View.OnClickListener {

    private var backdropObserver: BlurryBlackLifecycleObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the frameless transparent style is in place before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }
    override fun onCreatePresenter() = SuggestATrailPresenter()

    override fun onInitialViewSetup() {
        viewBinding?.apply {
            imageSuggestTrailClose.setOnClickListener(this@SuggestATrailDialogFragment)
            buttonSuggestTrailNo.setOnClickListener(this@SuggestATrailDialogFragment)
            buttonSuggestTrail.setOnClickListener(this@SuggestATrailDialogFragment)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            // If viewBinding is null, every branch value is null, so none matches the non-null v
            // and the tap is ignored.
            viewBinding?.imageSuggestTrailClose,
            viewBinding?.buttonSuggestTrailNo -> presenter.onDoneClicked()
            viewBinding?.buttonSuggestTrail -> presenter.onSuggestClicked()
        }
    }

    override fun finishOverlay() {
        dismiss()
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentSuggestTrailBinding {
        // Any earlier observer is removed first, so repeated calls leave only one registered with
        // the activity.
        backdropObserver?.let { activity?.lifecycle?.removeObserver(it) }
        backdropObserver = BlurryBlackLifecycleObserver(activity as Context, dialog)
        backdropObserver?.let { activity?.lifecycle?.addObserver(it) }
        return DialogFragmentSuggestTrailBinding::inflate
    }

    override fun onDestroyView() {
        // Detached before super so the observer does not stay on the activity lifecycle after this
        // view is gone.
        backdropObserver?.let { activity?.lifecycle?.removeObserver(it) }
        backdropObserver = null
        super.onDestroyView()
    }

    /**
     * If the host is not an IMainRouter, no router is attached, and the suggest action then only
     * dismisses the overlay.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.apply {
            presenter.onAttachRouter(this)
        }
    }

    companion object {
        const val TAG = "SuggestATrailDialogFragment"
    }
}
