/*
 * Shows a frameless dialog that lists selection items under a title, with a close button.
 * newInstance packs the title, the items, an optional current index and an optional all-entry
 * title into the arguments Bundle, and stores both callbacks on the instance. onViewCreated reads
 * the Bundle back to build a ListSelectionAdapter. Picking an entry passes its index and item to
 * the selection callback and then dismisses, and onDestroyView runs the destroy callback.
 */
package com.obdaren.JeepBOH.ui.common.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentFilterBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator

/**
 * Both callbacks live only in fields, not in the arguments Bundle. An instance the system rebuilds
 * through the no-arg constructor has lost them, so it closes at once.
 */
class ListSelectionDialogFragment() : DialogFragment() {
    private var viewBinding: FragmentFilterBinding? = null
    private var onDestroyCallback: (() -> Unit)? = null

    /**
     * Starts as a no-op, so a selection made before newInstance or setCallback assigns a real
     * callback is dropped.
     */
    private var filterSelectedCallback: (checkedFilterItemIndex: Int?, filterItem: ListSelectionItem?) -> Unit =
        { _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The observer gets the dialog as it is at this point, and the cast throws if the fragment
        // has no activity.
        lifecycle.addObserver(BlurryBlackLifecycleObserver(activity as Context, dialog))
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu

        return FragmentFilterBinding.inflate(inflater, container, false).also {
            viewBinding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            textListSelectionItemTitle.text = arguments?.getString(ARG_KEY_FILTER_TITLE)
            buttonListSelectionClose.setOnClickListener { dismiss() }

            // getInt returns 0 for an absent key, so containsKey is what tells no selection apart
            // from index 0: newInstance with a null currentSelection stores no key, and this
            // yields null, not 0.
            val checkedFilterItem =
                if (arguments?.containsKey(ARG_KEY_FILTER_ITEM_CURRENT_SELECTION) == true) {
                    arguments?.getInt(ARG_KEY_FILTER_ITEM_CURRENT_SELECTION)
                } else {
                    null
                }

            recyclerListSelectionList.run {
                addItemDecoration(
                    RecyclerClearDecorator(
                        context,
                        0,
                        8,
                        24
                    )
                )

                layoutManager = LinearLayoutManager(context)
                adapter = ListSelectionAdapter(
                    context = context,
                    items = arguments?.getParcelableArrayList(ARG_KEY_FILTER_ITEMS) ?: arrayListOf(),
                    currentSelection = checkedFilterItem,
                    allItemTitle = arguments?.getString(ARG_SUPPORTS_ALL_FILTER),
                    filterSelectedCallback = { checkedFilterItemIndex, filterItem ->
                        filterSelectedCallback.invoke(checkedFilterItemIndex, filterItem)
                        dismiss()
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        // Runs on every view teardown, including the one after dismiss, and runs while the binding
        // is still set.
        onDestroyCallback?.invoke()

        // Clearing the binding keeps the fragment from holding views after they are destroyed.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_KEY_FILTER_TITLE = "filter title key"
        private const val ARG_KEY_FILTER_ITEMS = "filter_items_key"
        private const val ARG_KEY_FILTER_ITEM_CURRENT_SELECTION = "filter_item_current_selection"
        private const val ARG_SUPPORTS_ALL_FILTER = "supports_all_filter_key"

        const val TAG = "ListSelectionDialogFragment"

        fun newInstance(
            title: String,
            filterItems: List<ListSelectionItem>,
            currentSelection: Int?,
            allTitle: String?,
            onDestroyCallback: () -> Unit,
            filterSelectedCallback: (
                checkedFilterItemIndex: Int?,
                filterItem: ListSelectionItem?,
            ) -> Unit,
        ): ListSelectionDialogFragment {
            return ListSelectionDialogFragment().apply {
                val args = Bundle()
                args.putString(ARG_SUPPORTS_ALL_FILTER, allTitle)
                // A selection is stored only when it is non-null, which the containsKey check in
                // onViewCreated relies on.
                currentSelection?.let {
                    args.putInt(
                        ARG_KEY_FILTER_ITEM_CURRENT_SELECTION,
                        it
                    )
                }
                // The Bundle takes an ArrayList, so the list is copied into one. The items can go
                // in because ListSelectionItem is Parcelable.
                args.putParcelableArrayList(ARG_KEY_FILTER_ITEMS, ArrayList(filterItems))
                args.putString(ARG_KEY_FILTER_TITLE, title)
                this.arguments = args

                setCallback(filterSelectedCallback)
                this.onDestroyCallback = onDestroyCallback
            }
        }
    }

    /**
     * Replaces the selection callback set by newInstance. The adapter's lambda reads this field
     * each time an item is picked, so a later call affects all picks that follow.
     */
    fun setCallback(filterSelectedCallback: (checkedFilterItemIndex: Int?, filterItem: ListSelectionItem?) -> Unit) {
        this.filterSelectedCallback = filterSelectedCallback
    }
}
