/*
 * Shows the second trail-suggestion form and forwards every user action to a presenter built from
 * four strings passed in through fragment arguments. newInstance writes those strings into the
 * arguments bundle, and onCreatePresenter reads them back, so both must use the same keys. Button
 * clicks and dropdown taps become presenter calls, and the presenter updates the form through the
 * view methods. A map pin comes back as a fragment result registered in onCreate and is passed on
 * to presenter.onResultFromMap. Every view access goes through the nullable viewBinding, so a call
 * made while no view exists does nothing.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.additional

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentTrailSuggestionAdditionalBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.input.BohDropdownListener
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.util.setThrottledClickListener

class TrailSuggestionAdditionalInfoFragment :
    ConnectivityMvprFragment<ITrailSuggestionAdditionalInfoView, ITrailSuggestionAdditionalInfoPresenter, ITrailSuggestionRouter, FragmentTrailSuggestionAdditionalBinding>(),
    ITrailSuggestionAdditionalInfoView,
    View.OnClickListener,
    BohDropdownListener {

    companion object {
        const val TAG = "TrailSuggestionAdditionalInfoFragment"

        /**
         * Line count above which the description field takes its own touch gestures instead of
         * leaving them to its scrolling parent.
         */
        private const val TRAIL_DESCRIPTION_LINE_SIZE = 5

        /**
         * Shared limit for the office address, website and seasons inputs.
         */
        private const val SUGGESTION_LENGTH_LIMIT = 200
        private const val SUGGESTION_OFFICE_CITY_LIMIT = 100
        private const val SUGGESTION_OFFICE_PHONE_LIMIT = 50
        private const val SUGGESTION_OFFICE_ZIP_LIMIT = 10

        /**
         * These four keys link newInstance to onCreatePresenter, so renaming one on only one side
         * leaves that value empty.
         */
        private const val TRAIL_NAME_KEY = "trail_name_key"
        private const val CITY_KEY = "trail_city_key"
        private const val STATE_KEY = "state_key"
        private const val COUNTRY_KEY = "country_key"

        /**
         * The framework keeps fragment arguments when it re-creates a fragment, so a restored
         * instance can rebuild the same presenter.
         */
        fun newInstance(
            trailName: String,
            city: String,
            state: String,
            country: String
        ): TrailSuggestionAdditionalInfoFragment {
            return TrailSuggestionAdditionalInfoFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(TRAIL_NAME_KEY, trailName)
                        putString(CITY_KEY, city)
                        putString(STATE_KEY, state)
                        putString(COUNTRY_KEY, country)
                    }
                }
        }
    }

    override fun onCreatePresenter(): ITrailSuggestionAdditionalInfoPresenter {
        // A missing argument becomes an empty string, so a fragment built without newInstance gets
        // a presenter with four empty values.
        val trailName: String = arguments?.getString(TRAIL_NAME_KEY) ?: ""
        val city: String = arguments?.getString(CITY_KEY) ?: ""
        val providedState: String = arguments?.getString(STATE_KEY) ?: ""
        val providedCountry: String = arguments?.getString(COUNTRY_KEY) ?: ""
        return TrailSuggestionAdditionalInfoPresenter(
            BadgeOfHonorApp.instance.dataManager,
            trailName,
            city,
            providedState,
            providedCountry
        )
    }

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrailSuggestionAdditionalBinding =
        FragmentTrailSuggestionAdditionalBinding::inflate

    /**
     * Points the connectivity base class at this layout's no-connectivity component, or null when
     * no view exists.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() =
        viewBinding?.componentTrailSuggestion2NoConnectivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle and listens on the parent manager, so
        // the map screen must set its result on that manager under this exact key.
        parentFragmentManager.setFragmentResultListener(
            "MAP_RESULT_KEY",
            this
        ) { _, result ->
            val pinLatitude = result.getDouble("RESULT_PIN_LAT_KEY")
            val pinLongitude = result.getDouble("RESULT_PIN_LNG_KEY")
            presenter.onResultFromMap(pinLatitude, pinLongitude)
        }
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            // Both buttons send their clicks to onClick below, and the map button goes through the
            // throttled listener helper.
            buttonTrailSuggestion2Submit.setOnClickListener(this@TrailSuggestionAdditionalInfoFragment)
            buttonTrailSuggestion2Map.setThrottledClickListener(this@TrailSuggestionAdditionalInfoFragment)

            // All three dropdowns report taps to onDropdownClicked, which tells them apart by view
            // identity.
            dropdownTrailSuggestion2OfficeState.delegate = this@TrailSuggestionAdditionalInfoFragment
            dropdownTrailSuggestion2LowDifficulty.delegate = this@TrailSuggestionAdditionalInfoFragment
            dropdownTrailSuggestion2HighDifficulty.delegate = this@TrailSuggestionAdditionalInfoFragment

            // edit text max lengths
            inputTrailSuggestion2OfficeAddress.setMaxLength(SUGGESTION_LENGTH_LIMIT)
            inputTrailSuggestion2OfficeCity.setMaxLength(SUGGESTION_OFFICE_CITY_LIMIT)
            inputTrailSuggestion2Phone.setMaxLength(SUGGESTION_OFFICE_PHONE_LIMIT)
            inputTrailSuggestion2Website.setMaxLength(SUGGESTION_LENGTH_LIMIT)
            inputTrailSuggestion2Seasons.setMaxLength(SUGGESTION_LENGTH_LIMIT)
            inputTrailSuggestion2OfficeZip.setMaxLength(SUGGESTION_OFFICE_ZIP_LIMIT)

            // touch listener for the description field once it needs to scroll
            editTrailSuggestion2Description.setOnTouchListener { view, event ->
                if (editTrailSuggestion2Description.lineCount > TRAIL_DESCRIPTION_LINE_SIZE) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
                false
            }
        }
    }

    /**
     * The picked value goes to the opposite picker, and the picked picker takes the other picker's
     * old text. For example, with low "2" and high "4", swapDifficulties("5", true) leaves low at
     * "4" and high at "5".
     */
    override fun swapDifficulties(difficulty: String, pickedLow: Boolean) {
       viewBinding?.run {
            if (pickedLow) {
                dropdownTrailSuggestion2LowDifficulty.text = dropdownTrailSuggestion2HighDifficulty.text
                dropdownTrailSuggestion2HighDifficulty.text = difficulty
            }
            else {
                dropdownTrailSuggestion2HighDifficulty.text = dropdownTrailSuggestion2LowDifficulty.text
                dropdownTrailSuggestion2LowDifficulty.text = difficulty
            }
        }

    }

    override fun setStateOrProvince(stateOrProvince: String) {
        viewBinding
            ?.dropdownTrailSuggestion2OfficeState
            ?.text = stateOrProvince
    }

    /**
     * The country value is accepted but not shown, so this call has no effect.
     */
    override fun setCountry(country: String) {
    }

    override fun setHighDifficulty(difficulty: String) {
        viewBinding
            ?.dropdownTrailSuggestion2HighDifficulty
            ?.text = difficulty
    }

    override fun setLowDifficulty(difficulty: String) {
        viewBinding
            ?.dropdownTrailSuggestion2LowDifficulty
            ?.text = difficulty
    }

    /**
     * Views are matched by identity against the current binding, so a click from any other view is
     * ignored.
     */
    override fun onClick(view: View) {
        viewBinding?.run {
            when (view) {
                buttonTrailSuggestion2Submit -> {
                    // Every field is read at the moment of the click, so the presenter gets the
                    // form exactly as it stands, with no trimming or validation here.
                    val additional = TrailSuggestionAdditional(
                        description = editTrailSuggestion2Description.text.toString(),
                        officeOpen = inputTrailSuggestion2Seasons.text,
                        gps = inputTrailSuggestion2GPS.text,
                        phone = inputTrailSuggestion2Phone.text,
                        website = inputTrailSuggestion2Website.text,
                        officeAddress = inputTrailSuggestion2OfficeAddress.text,
                        officeCity = inputTrailSuggestion2OfficeCity.text,
                        officeZip = inputTrailSuggestion2OfficeZip.text
                    )
                    presenter.onSubmitClicked(additional)
                }
                buttonTrailSuggestion2Map -> {
                    // hide the keyboard
                    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    presenter.mapButtonClicked(inputTrailSuggestion2GPS.text)
                }
            }
        }
    }

    override fun onDropdownClicked(view: View) {
        viewBinding?.run {
            when (view) {
                // The state picker goes through the base presenter's shared picker, while the
                // difficulty pickers use this step's own handlers.
                dropdownTrailSuggestion2OfficeState -> presenter.onStatePickerClicked()
                dropdownTrailSuggestion2LowDifficulty -> presenter.onLowDifficultyClicked()
                dropdownTrailSuggestion2HighDifficulty -> presenter.onHighDifficultyClicked()
            }
        }
    }

    override fun insertLatLngIntoForm(lat: Double?, lng: Double?) {
        viewBinding?.run {
            // If either coordinate is null, the GPS field keeps its current text.
            if (lat != null && lng != null) {
                // put the coordinates into the "latitude, longitude" format of the GPS input
                inputTrailSuggestion2GPS.text = "${lat}, ${lng}"
            }
        }
    }

    /**
     * A router is attached only when the host activity implements ITrailSuggestionRouter, and
     * otherwise nothing is attached.
     */
    override fun onAttachRouterToPresenter() {
        (activity as? ITrailSuggestionRouter)?.let { presenter.onAttachRouter(it) }
    }
}
