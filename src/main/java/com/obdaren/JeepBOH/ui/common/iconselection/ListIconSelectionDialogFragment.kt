/*
 * Shows a full-screen list of icon choices and reports the one the user picks through the fragment
 * result API. The items travel in the fragment arguments and are read back when the view is made,
 * so a recreated dialog still has them. Picking a row sets a result under SORT_RESULT_KEY holding
 * the chosen Item and then dismisses. The close button dismisses with no result.
 */
package com.obdaren.JeepBOH.ui.common.iconselection

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.FragmentIconSelectionBinding
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator

class ListIconSelectionDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "ListIconSelectionDialogFragment"
        /**
         * Public so the caller can listen under this key. The chosen item is stored under the same
         * key inside the result bundle.
         */
        const val SORT_RESULT_KEY = "SORT_RESULT_KEY"
        private const val SELECTION_ITEMS_KEY = "SELECTION_ITEMS_KEY"

        fun newInstance(items: List<ListIconSelectionItem>): ListIconSelectionDialogFragment {
            val fragment = ListIconSelectionDialogFragment()
            // The items live in the arguments rather than a field, so they survive recreation of
            // the dialog.
            fragment.arguments = bundleOf(SELECTION_ITEMS_KEY to ArrayList(items))
            return fragment
        }
    }

    private var viewBinding: FragmentIconSelectionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentIconSelectionBinding.inflate(layoutInflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Drawing behind the system bars lets the listener below pad the root by the bar insets.
        // Returning CONSUMED stops those insets from reaching child views.
        dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }

        viewBinding?.run {
            recyclerIconSelection.addItemDecoration(
                RecyclerClearDecorator(
                    recyclerIconSelection.context,
                    middleMargin = 0,
                    endMargin = 8,
                    startMargin = 0
                )
            )

            recyclerIconSelection.layoutManager =
                LinearLayoutManager(recyclerIconSelection.context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }

            // With no arguments the list is empty. The callback sets the result through this
            // fragment's parent fragment manager and then dismisses, so one pick closes the
            // dialog.
            recyclerIconSelection.adapter =
                ListIconSelectionAdapter(
                    recyclerIconSelection.context,
                    arguments?.getParcelableArrayList(SELECTION_ITEMS_KEY) ?: arrayListOf()
                ) {
                    this@ListIconSelectionDialogFragment.setFragmentResult(
                        SORT_RESULT_KEY,
                        bundleOf(SORT_RESULT_KEY to it)
                    )
                    dismiss()
                }

            imageButtonIconSelectionClose.setOnClickListener {
                dismiss()
            }

            // The animation and background are set here, once the dialog's window exists. The
            // colour fills the frameless window behind the list.
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
            dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the fragment holds no view references once its view is
        // destroyed.
        viewBinding = null
    }
}
