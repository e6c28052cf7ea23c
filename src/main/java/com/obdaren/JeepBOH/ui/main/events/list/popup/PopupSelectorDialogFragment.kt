/*
 * Shows a frameless dialog that holds a list of strings placed at an anchor view, and hands the
 * tapped index to a callback before it dismisses itself. newInstance stores the anchor and
 * callback as fields and puts the items, selected index and alignment into arguments.
 * onViewCreated moves the card to the anchor's screen position, less the status bar, list margin
 * and padding. Before the first draw, a card that would run past the root is shortened, and
 * animateOpen then grows the card down to its height.
 */
package com.obdaren.JeepBOH.ui.main.events.list.popup

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.databinding.DialogFragmentPopupBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import kotlin.math.roundToInt

class PopupSelectorDialogFragment : DialogFragment() {

    private var viewBinding: DialogFragmentPopupBinding? = null

    private var anchor: View? = null
    private var callback: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog frame, so only the layout's root and card show on the transparent
        // theme.
        setStyle(STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Adds the blur observer to the fragment's lifecycle, so it goes away with this dialog.
        activity?.let { lifecycle.addObserver(BlurryBlackLifecycleObserver(it, dialog)) }
        dialog?.window?.attributes?.windowAnimations = R.style.AnimationFadeInOut

        return DialogFragmentPopupBinding.inflate(inflater, container, false).also { viewBinding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding, so later calls see null and return early.
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding ?: return
        val context = context ?: return

        // With no arguments, the list is empty and index 0 counts as selected.
        val items = arguments?.getStringArray(ITEMS_KEY) ?: emptyArray()
        val selected = arguments?.getInt(CURRENT_SELECTION_KEY, 0) ?: 0

        // A tap sends the row index to the callback, if one is set, and then closes the dialog.
        binding.listPopup.adapter = PopupListAdapter(context, items, selected) { position ->
            callback?.invoke(position)
            dismiss()
        }

        // Tapping anywhere on the root outside the list also dismisses.
        binding.layoutPopupRoot.setOnClickListener { dismiss() }

        val leftAlign = arguments?.getBoolean(LEFT_ALIGNMENT_KEY, true) ?: true

        val position = IntArray(2)
        // With no anchor set, the position stays at 0,0 before the offsets below.
        anchor?.getLocationOnScreen(position)

        // getLocation on screen reports absolute locations, but we want the location relative to the window
        val density = resources.displayMetrics.density
        // The status bar height in dp is scaled by the exact density before rounding.
        position[1] -= (getStatusBarHeight() * density).roundToInt()

        // also take into account the top margin of the list
        val m = binding.listPopup.layoutParams as? ViewGroup.MarginLayoutParams
        position[1] -= m?.topMargin ?: 0

        // also take into account the list's top padding
        position[1] -= binding.listPopup.paddingTop

        // Measuring with no constraints gives a measuredWidth for right alignment before layout.
        binding.cardPopup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        with(binding.cardPopup) {
            // With right alignment the card's right edge meets the anchor's: an anchor at x 100,
            // 200 wide, with a card 150 wide, gives x = 100 + 200 - 150 = 150.
            x = position[0].toFloat() + (if (leftAlign) 0 else (anchor?.width ?: 0) - measuredWidth)
            y = position[1].toFloat()

            // Runs after layout, so the card's height and the root's height are real values.
            doOnPreDraw {
                val tooTall = y + height > binding.layoutPopupRoot.height
                if (tooTall) {
                    // Collapses and hides the card so it doesn't flash at full size; animateOpen
                    // restores alpha.
                    bottom = 0
                    alpha = 0f
                    // Fits the card between its top and the root's bottom, leaving 10dp: a root
                    // 2000 high, y 1500 and density 3 give 2000 - 1500 - 30 = 470 px.
                    val adjusted = binding.layoutPopupRoot.height - y.roundToInt() - (density * 10).roundToInt()
                    layoutParams = FrameLayout.LayoutParams(width, adjusted)
                    animateOpen(adjusted)
                } else {
                    animateOpen(height)
                }
            }
        }
    }

    // status bar height in dp
    private fun getStatusBarHeight(): Int {
        // A fixed 24 dp, which the caller converts to pixels.
        return 24
    }

    /**
     * Animates the card's bottom edge from 0 to the given pixel value, so the card grows downward
     * from its top.
     */
    fun animateOpen(bottom: Int) {
        val binding = viewBinding ?: return

        ValueAnimator.ofInt(0, bottom).also {
            it.addUpdateListener { animation ->
                val value = animation.animatedValue
                if (value is Int) {
                    binding.cardPopup.bottom = value
                    // The card turns visible once the animation passes 1, undoing the alpha of 0
                    // set for a card that was too tall.
                    if (value > 1) {
                        binding.cardPopup.alpha = 1f
                    }
                }
            }
            it.start()
        }
    }

    companion object {

        const val TAG = "PopupSelectorDialogFragment"

        private const val ITEMS_KEY = "items_key"
        private const val CURRENT_SELECTION_KEY = "current_selection_key"
        private const val LEFT_ALIGNMENT_KEY = "left_alignment_key"

        fun newInstance(
            anchor: View,
            items: Array<String>,
            currentSelection: Int,
            leftAlign: Boolean,
            callback: (Int) -> Unit
        ): PopupSelectorDialogFragment {
            return PopupSelectorDialogFragment().apply {
                this.anchor = anchor
                this.callback = callback

                arguments = Bundle().apply {
                    putStringArray(ITEMS_KEY, items)
                    putInt(CURRENT_SELECTION_KEY, currentSelection)
                    putBoolean(LEFT_ALIGNMENT_KEY, leftAlign)
                }
            }
        }
    }
}
