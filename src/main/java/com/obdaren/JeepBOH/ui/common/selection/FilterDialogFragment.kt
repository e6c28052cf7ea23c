/*
 * Presents a picker dialog listing filter items. newInstance packs the title, the items, an
 * optional current index and an optional "all" label into the arguments bundle, and keeps both
 * callbacks in fields. onViewCreated reads the bundle back to build the list. A tap on a row
 * passes the index and item to the selection callback and then dismisses the dialog. The destroy
 * callback fires whenever the view is torn down.
 */
package com.obdaren.JeepBOH.ui.common.selection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHTextView

class FilterDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "FilterDialogFragment"
        private const val TITLE_KEY = "filter title key"
        private const val CURRENT_SELECTION_KEY = "filter_item_current_selection"
        private const val FILTER_ITEMS_KEY = "filter_items_key"
        /**
         * Holds the label for an "all" entry; when it is null, the adapter receives null.
         */
        private const val ALL_TITLE_KEY = "supports_all_filter_key"

        fun newInstance(title: String,
                        filterItems: List<ListSelectionItem>,
                        currentSelection: Int?,
                        supportsAllAndTitle: String?,
                        onDestroyCallback: () -> Unit,
                        filterSelectedCallback: (Int?, ListSelectionItem?) -> Unit): FilterDialogFragment {

            return FilterDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ALL_TITLE_KEY, supportsAllAndTitle)
                    // The key is written only for a non-null selection, so its absence later means
                    // "no selection" rather than index 0.
                    currentSelection?.let { putInt(CURRENT_SELECTION_KEY, it) }
                    putParcelableArrayList(FILTER_ITEMS_KEY, ArrayList(filterItems))
                    putString(TITLE_KEY, title)
                }
                setCallback(filterSelectedCallback)
                this.onDestroyCallback = onDestroyCallback
            }
        }
    }

    /**
     * Defaults to a no-op, so a row tap does nothing until setCallback has been called.
     */
    private var filterSelectedCallback: (Int?, ListSelectionItem?) -> Unit = { _, _ -> }
    private var onDestroyCallback: (() -> Unit)? = null

    fun setCallback(filterSelectedCallback: (Int?, ListSelectionItem?) -> Unit) {
        this.filterSelectedCallback = filterSelectedCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BadgeOfHonor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BoHTextView>(R.id.filterTitleText).text = arguments?.getString(TITLE_KEY)
        requireView().findViewById<RecyclerView>(R.id.pickerList).layoutManager = LinearLayoutManager(context)

        requireView().findViewById<ImageButton>(R.id.closeFilter).setOnClickListener { dismiss() }

        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.filter_vertical_divider, null)
        dividerDrawable?.let {
            // Drawable alpha runs from 0 to 255, so 76 draws the divider at about 30% opacity.
            it.alpha = 76
            dividerItemDecoration.setDrawable(it)
        }
        requireView().findViewById<RecyclerView>(R.id.pickerList).addItemDecoration(dividerItemDecoration)

        // containsKey is checked because getInt returns 0 for a missing key. With no selection
        // passed, the adapter gets null; with selection 0, it gets 0.
        val currentSelectionIndex = if (arguments?.containsKey(CURRENT_SELECTION_KEY) == true) {
            arguments?.getInt(CURRENT_SELECTION_KEY)
        } else null

        requireView().findViewById<RecyclerView>(R.id.pickerList).adapter = ListSelectionAdapter(
                context,
                arguments?.getParcelableArrayList(FILTER_ITEMS_KEY) ?: ArrayList(),
                currentSelectionIndex,
                arguments?.getString(ALL_TITLE_KEY)) { i, item ->
            filterSelectedCallback(i, item)
            // Dismissal comes after the callback, so the caller handles the choice first. The
            // dismissal then reaches onDestroyView and the destroy callback.
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set here because the dialog and its window exist by this point. The ?. calls skip this
        // when there is no dialog.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
        setBackground()
    }

    override fun onDestroyView() {
        // Runs on every view teardown, whether from the close button, a row tap or any other
        // dismissal, and before the superclass clears the view.
        onDestroyCallback?.invoke()
        super.onDestroyView()
    }

    private fun setBackground() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
    }
}
