/*
 * Shows a frameless dialog with instructions whose layout is inflated through view binding, and
 * both of its buttons only dismiss it. While its view exists, a BlurryBlackLifecycleObserver built
 * from the host activity and this dialog is registered on the activity's lifecycle. onCreateView
 * replaces any earlier observer, and onDestroyView unregisters it and drops the binding.
 */
package com.obdaren.JeepBOH.ui.main.events.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentGoingInstructionsBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver

/**
 * Tells a user who has just marked an event as going what to do next. The close and OK buttons
 * only dismiss it.
 */
class GoingInstructionsDialogFragment : DialogFragment() {

    private var viewBinding: DialogFragmentGoingInstructionsBinding? = null
    private var blurryObserver: BlurryBlackLifecycleObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it has to run here in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unregistering any earlier observer first keeps at most one of them on the activity if
        // onCreateView runs again.
        blurryObserver?.let { activity?.lifecycle?.removeObserver(it) }
        // The dialog passed in here already exists, because DialogFragment builds it before it
        // asks for the view.
        blurryObserver = BlurryBlackLifecycleObserver(activity, dialog)
        blurryObserver?.let { activity?.lifecycle?.addObserver(it) }

        viewBinding = DialogFragmentGoingInstructionsBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.run {
            buttonGoingInstructionsClose.setOnClickListener { dismiss() }
            buttonGoingInstructionsOK.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        blurryObserver?.let { activity?.lifecycle?.removeObserver(it) }
        blurryObserver = null
        // Nulling the binding stops the fragment from holding the destroyed view tree.
        viewBinding = null
    }
}
