/*
 * Shows a dialog where the user picks which map destination types to show and a difficulty range,
 * then hands the choices to the presenter. When the router is attached, the presenter pushes a
 * saved filter state into loadFilterState, which sets the checkboxes and builds the Compose range
 * slider once. Later loads, such as a reset, only replace the slider's stored state. The slider
 * keeps currentDifficultyRange up to date, and the update button reads it along with the
 * checkboxes.
 */
package com.obdaren.JeepBOH.ui.main.map.filter

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.models.DifficultyRange
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.databinding.FragmentDestinationFilterBinding
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.map.uiComponents.HoHRangeSlider
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

class DestinationFilterFragment :
    BaseDialogFragment<IDestinationsFilterView, IDestinationsFilterPresenter, IMainRouter, FragmentDestinationFilterBinding>(),
    IDestinationsFilterView {

    companion object {
        const val TAG = "DestinationFilterFragment"
        fun newInstance(mapFilterState: MapFilterState): DestinationFilterFragment {
            return DestinationFilterFragment()
        }
    }

    /**
     * Difficulty range sent on update; it holds 1..10 until loadFilterState replaces it, and the
     * slider callback changes it after that.
     */
    private var currentDifficultyRange : DifficultyRange = DifficultyRange(1,10)

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDestinationFilterBinding =
        FragmentDestinationFilterBinding::inflate

    /**
     * Only attaches when the host activity implements IMainRouter, and the presenter loads the
     * saved filter as part of attaching.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onCreatePresenter(): IDestinationsFilterPresenter = DestinationsFilterPresenter(BadgeOfHonorApp.instance.dataManager)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because DialogFragment applies the style when it builds the dialog,
        // which happens after this point.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {

            // Set listeners.
            textReset.setOnClickListener { presenter.onResetButtonSelected() }
            buttonListSelectionClose.setOnClickListener { dismiss() }
            // Builds the filter from what the controls show now; if no box is checked, the type
            // set is empty.
            buttonUpdateFilter.setOnClickListener {

                val mapTypes = mutableSetOf<MapDestinationType>()
                if(checkedCoreTrails.isChecked)mapTypes.add(MapDestinationType.CORE_TRAILS)
                if(checkedLimitedTrails.isChecked)mapTypes.add(MapDestinationType.LIMITED_TRAILS)
                if(checkedEvents.isChecked)mapTypes.add(MapDestinationType.EVENTS)
                if(checkedDigitalTrails.isChecked)mapTypes.add(MapDestinationType.DIGITAL_TRAILS)
                if(checkedTrailChallenges.isChecked)mapTypes.add(MapDestinationType.TRAIL_CHALLENGES)
                if(checkedCompletedTrails.isChecked)mapTypes.add(MapDestinationType.COMPLETED_TRAILS)
                // The difficulty comes from the field and not from the slider view, so it is
                // whatever the last slider change or load set.
                val mapFilterState = MapFilterState(mapTypes, minMaxDifficulty = currentDifficultyRange)

                presenter.onUpdateButtonSelected(mapFilterState)
            }

            // Initialize background color and window animations.
            dialog?.window?.attributes?.windowAnimations = R.style.AnimationHamburgerMenu
            // The tinted window background sits behind the frameless transparent style set in
            // onCreate.
            val colorDrawable = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.blurry_black))
            dialog?.window?.setBackgroundDrawable(colorDrawable)
        }
    }

    override fun onInitialViewSetup() {}

    override fun dismissed() {
        dismiss()
    }

    override fun loadFilterState(mapFilterState: MapFilterState) {
        // Stored before the slider is touched, so a reset takes effect on update even if the
        // slider never reports a change.
        currentDifficultyRange = DifficultyRange(mapFilterState.minMaxDifficulty.min,mapFilterState.minMaxDifficulty.max)
        viewBinding?.apply {
            checkedCoreTrails.isChecked = mapFilterState.mapTypes.contains(MapDestinationType.CORE_TRAILS)
            checkedLimitedTrails.isChecked = mapFilterState.mapTypes.contains(MapDestinationType.LIMITED_TRAILS)
            checkedEvents.isChecked = mapFilterState.mapTypes.contains(MapDestinationType.EVENTS)
            checkedDigitalTrails.isChecked = mapFilterState.mapTypes.contains(MapDestinationType.DIGITAL_TRAILS)
            checkedTrailChallenges.isChecked = mapFilterState.mapTypes.contains(MapDestinationType.TRAIL_CHALLENGES)
            checkedCompletedTrails.isChecked = mapFilterState.mapTypes.contains(MapDestinationType.COMPLETED_TRAILS)

            // Check if the Compose view is already set up
            if (rangeSliderComposeView.getTag(R.id.compose_view_tag) != true) {
                // Initialize state and set content only if not initialized
                val rangeState = mutableStateOf(mapFilterState.minMaxDifficulty.min.toFloat()..mapFilterState.minMaxDifficulty.max.toFloat())
                rangeSliderComposeView.setTag(R.id.range_slider_state_tag, rangeState)
                // setContent runs once per view; the state object kept in the tag is how later
                // loads reach this composition.
                rangeSliderComposeView.setContent {
                    HoHRangeSlider(
                        state = rangeState,
                        onValueChange = { sliderPosition ->
                            currentDifficultyRange = DifficultyRange(sliderPosition.start.roundToInt(),sliderPosition.endInclusive.roundToInt())
                        }
                    )
                }
                // Marks the view as set up, so the next load takes the else branch instead of
                // setting content again.
                rangeSliderComposeView.setTag(R.id.compose_view_tag, true)
            } else {
                // Taken on a second load, such as a reset to defaults, and reuses the existing
                // composition.
                updateRangeSliderValues(mapFilterState)
            }
        }
    }

    // Update the stored slider state to trigger recomposition of the Compose component
    private fun updateRangeSliderValues(mapFilterState: MapFilterState) {
        // If the tag holds no state of this type, the cast gives null and nothing is updated.
        val rangeState = viewBinding?.rangeSliderComposeView?.getTag(R.id.range_slider_state_tag) as? MutableState<ClosedFloatingPointRange<Float>>
        // Replacing the value of the MutableState recomposes HoHRangeSlider with the new range.
        rangeState?.value = mapFilterState.minMaxDifficulty.min.toFloat()..mapFilterState.minMaxDifficulty.max.toFloat()
    }
}
