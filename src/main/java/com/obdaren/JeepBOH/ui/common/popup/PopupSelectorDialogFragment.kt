/*
 * Shows a full-screen dialog with a list card placed next to an anchor view and returns the tapped
 * index through a callback. newInstance stores the items, the current selection and the alignment
 * in arguments, and stores the anchor and callback in fields. onViewCreated binds PopupListAdapter
 * and then waits for the first layout pass. At that point the card has a measured size, so it can
 * be placed and animated in.
 */
package com.obdaren.JeepBOH.ui.common.popup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import kotlin.math.roundToInt

class PopupSelectorDialogFragment : DialogFragment() {
    /**
     * Set only by newInstance. These are plain fields and not arguments, so only the instance
     * built there has them.
     */
    private var anchor: View? = null
    private var callback: ((position: Int) -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, with the app theme, so the layout fills the screen and the card can be placed
        // by absolute coordinates.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window must exist here, so this runs after the dialog is created and not in
        // onCreate.
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationFadeInOut
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blurry_black
                )
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_fragment_popup,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With missing arguments the list is empty and the selection is 0.
        context?.also { nonNullContext ->
            val listOfItems = arguments?.getStringArray(ITEMS_KEY) ?: arrayOf()
            val currentSelection = arguments?.getInt(CURRENT_SELECTION_KEY, 0) ?: 0
            // Picking a row passes its index to the callback, if one is set, and then closes the
            // dialog.
            view.findViewById<ListView>(R.id.listPopup).adapter = PopupListAdapter(
                nonNullContext,
                listOfItems,
                currentSelection
            ) { position: Int ->
                callback?.let { it1 -> it1(position) }
                dismiss()
            }
            // A tap anywhere on the root outside the card closes the dialog.
            view.findViewById<FrameLayout>(R.id.layoutPopupRoot).setOnClickListener { dismiss() }
            // Placement must wait until layout, because the card's width is needed for right
            // alignment and is 0 before then.
            view.findViewById<View>(R.id.listPopup)
                .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the placement runs only once, even though setting x, y
                        // and scale can trigger further layout passes.
                        view.removeOnLayoutChangeListener(this)
                        val leftAlignment = arguments?.getBoolean(LEFT_ALIGNMENT_KEY, true) ?: true
                        // Position the dialog according to the anchor
                        val cardLocation = IntArray(2)
                        // If there is no anchor, the location stays at (0, 0). The status bar
                        // offset comes next, and it is 24 times density, so density 2.5 gives 60
                        // px.
                        anchor?.getLocationOnScreen(cardLocation)
                        // offset by status bar -- this is repeatable / verifiable but we don't
                        // account for the actual status bar that's visible
                        cardLocation[1] -= ((activity?.resources?.displayMetrics?.density
                                ?: 1f) * statusBarHeight).roundToInt()
                        // The list's top margin and top padding are subtracted so that the first
                        // row's content, not the card's edge, lines up with the anchor's top.
                        cardLocation[1] -= (
                                ((this@PopupSelectorDialogFragment.view?.findViewById<View>(R.id.listPopup)!!.layoutParams)
                                            as? ViewGroup.MarginLayoutParams)
                                    ?.topMargin ?: 0)
                        cardLocation[1] -= this@PopupSelectorDialogFragment.view?.findViewById<ListView>(R.id.listPopup)?.paddingTop!!
                        // Right alignment lines up the right edges. For example, an anchor at x
                        // 500 with width 200 and a card width of 300 puts the card at 500 + 200 −
                        // 300 = 400.
                        this@PopupSelectorDialogFragment.view?.findViewById<CardView>(R.id.cardPopup)!!.x =
                            cardLocation[0].toFloat() + when (leftAlignment) {
                                true -> 0
                                else -> (anchor?.width ?: 0) - this@PopupSelectorDialogFragment.view?.findViewById<CardView>(
                                    R.id.cardPopup
                                )!!.width
                            }
                        this@PopupSelectorDialogFragment.view?.findViewById<CardView>(R.id.cardPopup)!!.y = cardLocation[1].toFloat()
                        // Animate in
                        this@PopupSelectorDialogFragment.view?.findViewById<CardView>(R.id.cardPopup)!!.scaleY = 0f
                        this@PopupSelectorDialogFragment.view?.findViewById<CardView>(R.id.cardPopup)!!.animate().scaleY(1f)
                            .start()
                    }
                })
        }
    }

    /**
     * A fixed 24 that is multiplied by density where it is used, not measured from the actual
     * window.
     */
    private val statusBarHeight: Int
        get() = PX_24

    companion object {
        const val TAG = "PopupSelectorDialogFragment"
        private const val PX_24 = 24
        private const val CURRENT_SELECTION_KEY = "current_selection_key"
        private const val LEFT_ALIGNMENT_KEY = "left_alignment_key"
        private const val ITEMS_KEY = "items_key"
        /**
         * Builds the dialog. Items, selection and alignment go into arguments, and the anchor and
         * callback go into fields. leftAlign false aligns the card's right edge with the anchor's
         * right edge.
         */
        fun newInstance(
            anchor: View, filtersStrings: Array<String>, 
            currentSelection: Int, leftAlign: Boolean,
            callback: (position: Int) -> Unit
        ): PopupSelectorDialogFragment {
            return PopupSelectorDialogFragment().apply {
                this.anchor = anchor
                this.callback = callback
                arguments = Bundle().apply {
                    putStringArray(ITEMS_KEY, filtersStrings)
                    putInt(CURRENT_SELECTION_KEY, currentSelection)
                    putBoolean(LEFT_ALIGNMENT_KEY, leftAlign)
                }
            }
        }
    }
}
