/*
 * Shows a full-window dialog that lists selectable items and returns the tapped choice as a
 * fragment result. newInstance packs the title, the items, the current selection and an optional
 * "all" title into the arguments. onViewCreated reads them back and hands them to
 * ListSelectionAlternativeAdapter. On a tap, the adapter callback publishes
 * SELECTION_ALTERNATIVE_RESULT_KEY with the index and item, both absent for the "all" row, and
 * then dismisses the dialog. The view binding is held only between onCreateView and onDestroyView.
 */
package com.obdaren.JeepBOH.ui.common.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogSelectionAlternativeBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator

/**
 * A [DialogFragment] that displays a list of filter selections to the user.
 */
class ListSelectionAlternativeDialogFragment : DialogFragment() {

    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the fragment does not
     * hold on to a destroyed view.
     */
    private var viewBinding: DialogSelectionAlternativeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style with a transparent theme leaves what is drawn to the dialog's own
        // layout.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.let {
            // Added only while the fragment is attached to an activity; the observer receives this
            // fragment's lifecycle events together with the dialog.
            lifecycle.addObserver(BlurryBlackLifecycleObserver(it, dialog))
        }

        // Sets the animation style used when the dialog window appears and disappears.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu

        viewBinding = DialogSelectionAlternativeBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the content draw behind the system bars.
        dialog?.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // Pads the content by the system bar insets.
        ViewCompat.setOnApplyWindowInsetsListener(view)  { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = insets.left, top = insets.top, right = insets.right, bottom = insets.bottom)

            // Returning CONSUMED stops these insets from reaching child views, so this padding
            // alone accounts for the system bars.
            WindowInsetsCompat.CONSUMED
        }

        viewBinding?.apply {
            textListSelectionAlternativeItemTitle.text = arguments?.getString(TITLE_KEY)
            buttonListSelectionAlternativeClose.setOnClickListener { dismiss() }
            // The key's presence, not its value, marks a selection. getInt returns 0 for a missing
            // key, so without this check "no selection" would look like id 0.
            val currentSelection = if (arguments?.containsKey(CURRENT_SELECTION_KEY) == true) {
                arguments?.getInt(CURRENT_SELECTION_KEY)
            } else { null }

            recyclerListSelectionList.apply {
                addItemDecoration(RecyclerClearDecorator(context,
                    0,
                    8,
                    24))

                layoutManager = LinearLayoutManager(context)
                // A missing item list becomes an empty list, which leaves only the "all" row when
                // an allTitle was given.
                adapter = ListSelectionAlternativeAdapter(context,
                    arguments?.getParcelableArrayList(FILTER_ITEMS_KEY) ?: arrayListOf(),
                    currentSelection,
                    arguments?.getString(ALL_TITLE_KEY)) { filterIndex, item ->
                    setFragmentResult(SELECTION_ALTERNATIVE_RESULT_KEY, Bundle().apply {
                        // For the "all" row both keys are left out rather than given defaults, so
                        // a listener can tell that case by their absence.
                        filterIndex?.let{ putInt(SELECTION_ALTERNATIVE_INDEX_KEY, it) }
                        item?.let{ putParcelable(SELECTION_ALTERNATIVE_ITEM_KEY, it) }
                    })

                    // Dismisses right after publishing, so a tap produces a single result.
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        viewBinding = null

        super.onDestroyView()
    }

    companion object {
        // Fragment Tag
        const val TAG = "ListAlternativeDialogFragment"

        // Fragment Requests and Results
        const val SELECTION_ALTERNATIVE_RESULT_KEY = "selection_alternative_result_key"
        /**
         * Holds the tapped row's index within filterItems, not the item id.
         */
        const val SELECTION_ALTERNATIVE_INDEX_KEY = "selection_alternative_index_key"
        const val SELECTION_ALTERNATIVE_ITEM_KEY = "selection_alternative_item_key"

        // Fragment Arguments
        private const val FILTER_ITEMS_KEY = "filter_items_key"
        private const val TITLE_KEY = "filter title key"
        private const val CURRENT_SELECTION_KEY = "filter_item_current_selection"
        private const val ALL_TITLE_KEY = "supports_all_filter_key"

        fun newInstance(
            title: String,
            filterItems: List<ListSelectionItem>,
            currentSelection: Int?,
            allTitle: String?): ListSelectionAlternativeDialogFragment {
            return ListSelectionAlternativeDialogFragment().apply {
                // bundleOf creates the arguments first so the following put calls have a bundle to
                // write into. A null allTitle is stored as null and read back as null, which turns
                // off the "all" row.
                arguments = bundleOf(ALL_TITLE_KEY to allTitle)
                // Written only for a non-null selection, which matches the containsKey check used
                // when reading it back.
                currentSelection?.let { arguments?.putInt(CURRENT_SELECTION_KEY, it) }
                arguments?.putParcelableArrayList(FILTER_ITEMS_KEY, ArrayList(filterItems))
                arguments?.putString(TITLE_KEY, title)
            }
        }
    }
}
