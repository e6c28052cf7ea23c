/*
 * Shows a frameless dialog listing the state names passed in its arguments, with the chosen index
 * marked. Tapping a row publishes that name as a fragment result under SELECT_STATE_REQUEST_KEY
 * and closes the dialog. newInstance fills the argument bundle, onCreateView inflates the binding,
 * onViewCreated reads the arguments and wires the adapter, and onDestroyView drops the binding.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.stateselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentStateSelectorBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator

class StateListSelectionDialogFragment : DialogFragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, so code outside that span must
     * handle null.
     */
    private var viewBinding: FragmentStateSelectorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the frameless transparent
        // theme is in place when the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity!!, dialog))
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        viewBinding = FragmentStateSelectorBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no view binding exists, setup is skipped entirely.
        val binding = viewBinding ?: return
        binding.buttonStateSelectorClose.setOnClickListener { this.dismiss() }
        // containsKey is checked first because Bundle.getInt returns 0 for a missing key, which
        // would wrongly mark the first row as selected.
        val currentSelection =
                if (arguments != null && arguments?.containsKey(CURRENT_SELECTION_KEY) == true) {
                    arguments?.getInt(CURRENT_SELECTION_KEY)
                } else {
                    null
                }
        binding.recyclerStateSelector.run {
            val divider = RecyclerClearDecorator(context, 0, 8, 24)
            addItemDecoration(divider)
            layoutManager = LinearLayoutManager(context)
            // A missing list falls back to an empty one, which leaves the dialog with no rows.
            adapter = StateListSelectionAdapter(context,
                    arguments?.getStringArrayList(STATE_LIST_KEY) ?: arrayListOf(),
                    currentSelection) {
                // The result carries the chosen name, not its index, under
                // SELECTED_STATE_BUNDLE_KEY, and the dialog is dismissed right after.
                setFragmentResult(SELECT_STATE_REQUEST_KEY, bundleOf(SELECTED_STATE_BUNDLE_KEY to it))
                dismiss()
            }
        }
    }

    companion object {
        const val TAG = "StateListSelectionDialogFragment"
        private const val CURRENT_SELECTION_KEY = "filter_item_current_selection"
        private const val STATE_LIST_KEY = "STATE_LIST_KEY"
        private const val TITLE_KEY = "filter title key"

        fun newInstance(title: String, filterItems: List<String>, currentSelection: Int?) =
                StateListSelectionDialogFragment().apply {
                    val bundle = Bundle()
                    // The key is written only for a non-null selection, so its absence means
                    // nothing is selected, matching the containsKey check in onViewCreated.
                    currentSelection?.let { bundle.putInt(CURRENT_SELECTION_KEY, it) }
                    // The list is copied into an ArrayList because putStringArrayList only accepts
                    // that type.
                    bundle.putStringArrayList(STATE_LIST_KEY, ArrayList(filterItems))
                    bundle.putString(TITLE_KEY, title)
                    arguments = bundle
                }
    }
}
