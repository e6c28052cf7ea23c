/*
 * Shows the first step of the trail suggestion form and passes user input to its presenter.
 * onInitialViewSetup wires the dropdown delegates, the Next click listener and text watchers, so
 * each name or city edit reaches the presenter. The presenter then decides through
 * enableNextButton whether Next is usable. The state dropdown asks the presenter to open a picker,
 * and the picked value returns through setStateOrProvince. The router comes from the hosting
 * activity only when that activity implements ITrailSuggestionRouter.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.basic

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentTrailSuggestionBasicBinding
import com.obdaren.JeepBOH.ui.common.input.BohDropdownListener
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.ui.main.suggestion.base.AddressFormBaseFragment
import com.obdaren.JeepBOH.util.Country

class TrailSuggestionBasicInfoFragment
: AddressFormBaseFragment<ITrailSuggestionBasicInfoView, ITrailSuggestionBasicInfoPresenter, ITrailSuggestionRouter, FragmentTrailSuggestionBasicBinding>(),
    ITrailSuggestionBasicInfoView, BohDropdownListener, View.OnClickListener {

    override fun onCreatePresenter(): ITrailSuggestionBasicInfoPresenter =
        TrailSuggestionBasicInfoPresenter(BadgeOfHonorApp.instance.dataManager)

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrailSuggestionBasicBinding =
        FragmentTrailSuggestionBasicBinding::inflate

    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() =
        viewBinding?.componentTrailSuggestionBasicNoConnectivity

    override fun onInitialViewSetup() {
        viewBinding?.let { binding ->
            binding.dropdownTrailSuggestionCountry.delegate = this
            binding.dropdownTrailSuggestionState.delegate = this
            binding.buttonTrailSuggestionBasicNext.setOnClickListener(this)
            // afterTextChanged reads the input's own text instead of the Editable argument, so the
            // presenter gets the full current value, and each edit re-runs form validation.
            binding.inputTrailSuggestionName.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { presenter.onNameChanged(binding.inputTrailSuggestionName.text) }
            })
            binding.inputTrailSuggestionCity.addTextWatcher(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { presenter.onCityChanged(binding.inputTrailSuggestionCity.text) }
            })
            // The country field shows the US name and is disabled. setCountry only fills the field
            // and does not notify the presenter, whose country value stays as it was.
            setCountry(Country.US.fullName)
            binding.dropdownTrailSuggestionCountry.isEnabled = false

            binding.inputTrailSuggestionName.setMaxLength(NAME_LIMIT)
            binding.inputTrailSuggestionCity.setMaxLength(CITY_LIMIT)
        }
    }

    // The field is filled before the presenter is notified, which keeps the shown state and the
    // validated state the same.
    override fun setStateOrProvince(stateOrProvince: String) {
        viewBinding?.dropdownTrailSuggestionState?.viewBinding?.editDropDownField?.setText(stateOrProvince)
        presenter.onStatePicked(stateOrProvince)
    }

    override fun setCountry(country: String) {
        viewBinding?.dropdownTrailSuggestionCountry?.viewBinding?.editDropDownField?.setText(country)
    }

    override fun onClick(view: View?) {
        if (view == viewBinding?.buttonTrailSuggestionBasicNext) {
            presenter.onNextClicked()
        }
    }

    // If the activity does not implement ITrailSuggestionRouter, no router is attached. The
    // presenter's onAttachRouter connectivity check is then skipped, and Next has nowhere to
    // route.
    override fun onAttachRouterToPresenter() {
        (activity as? ITrailSuggestionRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    // Dropdowns are matched by identity against the binding, and clicks from any other view are
    // ignored.
    override fun onDropdownClicked(view: View) {
        viewBinding?.let {
            when (view) {
                it.dropdownTrailSuggestionState -> presenter.onStatePickerClicked()
                it.dropdownTrailSuggestionCountry -> presenter.onCountryPickerClicked()
            }
        }
    }

    override fun enableNextButton(state: Boolean) {
        viewBinding?.buttonTrailSuggestionBasicNext?.isEnabled = state
    }

    companion object {
        const val TAG = "TrailSuggestionBasicInfoFragment"
        /**
         * These are the character limits that setMaxLength applies to the name and city inputs.
         */
        private const val NAME_LIMIT = 1000
        private const val CITY_LIMIT = 100
    }
}
