/*
 * Reacts to bottom sheet movement: any slide hides the horizontal list and the center-map button,
 * and the slide offset sets the fragment's sort toolbar flag.
 */
package com.obdaren.JeepBOH.ui.main.map

import android.view.View
import com.obdaren.JeepBOH.databinding.FragmentDestinationsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    private val binding: FragmentDestinationsBinding,
    private val fragment: DestinationsFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Collapsing brings back only the button; the horizontal list stays hidden after a
                // slide.
                binding.buttonTrailsCenterMap.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        binding.composeHorizontalList.visibility = View.GONE
        binding.buttonTrailsCenterMap.visibility = View.GONE
        // An offset of 0.85 hides the toolbar, while 0.9 or more shows it.
        if (slideOffset < .9f) {
            fragment.sortToolbarVisible.value = false
        } else {
            fragment.sortToolbarVisible.value = true
        }
    }
}
