/*
 * Runs the badge request form. On attach it loads state and province lists, shows the stored
 * country and state, and fills in the user and VIN. It then follows the user's country and state
 * picks. On submit it fetches the trail or event named by id and badgeRequestType, builds a
 * BadgeRequest from the form fields plus the presenter's own country and mapped state, and
 * validates it. A valid request goes to the router's address confirmation dialog. Only a CONFIRMED
 * answer posts it, stores the VIN, logs analytics and updates the cached badge list.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.BadgeRequest
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress.ConfirmAddressDialogResponseType
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.Country
import com.obdaren.JeepBOH.util.PickerUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * id is read as a trail id or an event id, depending on badgeRequestType, both when fetching and
 * when building the request.
 */
class RequestBadgePresenter(
        private val dataManager: IDataManager,
        private val id: Int,
        private val badgeRequestType: BadgeRequestType)
    : MvprPresenter<IRequestBadgeView, IMainRouter>(), IRequestBadgePresenter {
    /**
     * Starts as US and changes only in countryDropdownSelected, which falls back to US when the
     * picked abbreviation is unknown.
     */
    private var selectedCountry = Country.US
    /**
     * Maps a country abbreviation to its translated list of state or province names. It is empty
     * until onAttachView fills it, so pressedStateDropdown shows nothing before attach.
     */
    private var states = hashMapOf<String?, List<String>?>()
    /**
     * Holds the state name picked in the dropdown, or INVALID_STATE when none is picked. It is
     * reset on every country change.
     */
    private var selectedState: String? = INVALID_STATE

    override fun onAttachView(attachedView: IRequestBadgeView) {
        super.onAttachView(attachedView)
        // Rebuilt on each attach because translation needs the attached view; getListFromArray
        // yields empty lists when the view cannot translate.
        states = hashMapOf(
                Pair(Country.US.abbreviation, getListFromArray(R.array.us_states_array)),
                Pair(Country.CA.abbreviation, getListFromArray(R.array.ca_provinces_array))
        )
        // Pushes the current selections again so a reattached view shows what was chosen before.
        view?.setState(selectedState)
        view?.setCountry(selectedCountry.fullName)
        view?.disableCountryToHideCanada()

        val currentUser = dataManager.getCurrentUser()

        if (currentUser != null) {
            view?.setUser(currentUser)
            // Both the success and the failure callback can fall back to the stored VIN, which
            // processBadgeRequest saves on each confirmed submit.
            dataManager.getVehicle(currentUser.userId, { vehicle ->
                // Fall back to the previously submitted VIN when the vehicle has no usable VIN
                val vin = vehicle?.vin?.takeIf { it.isNotBlank() }
                // A blank VIN such as "  " becomes null through takeIf, so the stored VIN is used
                // instead.
                if (vin != null) {
                    view?.setVin(vin)
                } else {
                    dataManager.previouslySubmittedVin?.let { view?.setVin(it) }
                }
            },
            { dataManager.previouslySubmittedVin?.let { view?.setVin(it) } }
            )
        }
    }

    /**
     * Returns an empty list when no view is attached or translateArray gives null.
     */
    private fun getListFromArray(id: Int): List<String> {
        return view?.translateArray(id) ?: listOf()
    }

    override fun pressedCountryDropdown() {
    }

    override fun pressedStateDropdown() {
        // Copied into an ArrayList for showDropdownOptions; it is null when the selected country
        // has no entry in states, and then no dropdown opens.
        val statesList = states[selectedCountry.abbreviation]?.toCollection(ArrayList())

        if (statesList != null) {
            // Gives -1 when selectedState is not in the list, for example after a country change
            // reset it to INVALID_STATE.
            val index = states[selectedCountry.abbreviation]?.indexOf(selectedState) ?: -1
            view?.showDropdownOptions(view?.translateString(R.string.badges_dropdown_state_title) ?: "",
                    statesList, index, RequestBadgeDropdownType.SELECT_STATE_TAG)
        }
    }

    override fun stateDropdownSelected(selectedState: String?) {
        // Ignores a null or sentinel pick, so the previously chosen state stays.
        if (selectedState != null && selectedState != INVALID_STATE) {
            this.selectedState = selectedState
            view?.setState(this.selectedState)
        }
    }

    override fun countryDropdownSelected(result: ListSelectionItem?) {
        // Compares the item title with the current abbreviation, so picking the same country again
        // keeps the chosen state.
        if (result != null && result.title != selectedCountry.abbreviation) {
            selectedCountry = Country.fromAbbreviation(result.title) ?: Country.US
            view?.setCountry(selectedCountry.fullName)
            // The old state came from another country's list, so it is cleared and must be picked
            // again before validation passes.
            selectedState = INVALID_STATE
            view?.setState(selectedState)
        }
    }

    /**
     * The country parameter is not read, because the request uses selectedCountry. The state
     * string is looked up through getStateOrProvince.
     */
    override fun pressedSubmit(vin: String, firstName: String, lastName: String, address1: String,
                               country: String, city: String, state: String, zip: String, email: String) {
        // Clear all errors
        view?.clearErrors()

        // Nothing is fetched or sent unless there is a current user with a userId. The errors have
        // already been cleared by then.
        dataManager.getCurrentUser()?.userId?.let { userId ->
            when (badgeRequestType) {
                BadgeRequestType.TRAIL -> {
                    // The trail path uses callbacks. The trail's fcaCmssufuPromotionCode, turned
                    // into a string, becomes promoCode, while event requests send an empty
                    // promoCode.
                    dataManager.getTrail(
                            trailId = id,
                            onSuccess = { trail ->
                                val stateOrProvinceAbbreviation = getStateOrProvince(state)
                                val badgeRequest = BadgeRequest(
                                        promoCode = trail.fcaCmssufuPromotionCode.toString(),
                                        userId = userId,
                                        trailId = id,
                                        vin = vin,
                                        firstName = firstName,
                                        lastName = lastName,
                                        address1 = address1,
                                        address2 = "",
                                        country = selectedCountry.abbreviation,
                                        city = city,
                                        state = stateOrProvinceAbbreviation ?: "",
                                        zip = zip,
                                        email = email,
                                        type = BadgeRequestType.TRAIL
                                )

                                if (validateBadgeRequest(badgeRequest)) {
                                    // Only a request that passes validation reaches the
                                    // confirmation dialog. The trail is passed along for
                                    // analytics.
                                    processBadgeRequest(badgeRequest, trail = trail)
                                }
                            },
                            onError = {
                                view?.showLoading(false)
                                view?.showTryAgain(null)
                            })
                }

                BadgeRequestType.EVENT -> {
                    // If coroutineScope is null, the safe call launches nothing, so there is
                    // neither a fetch nor any feedback.
                    coroutineScope?.launch {
                        val result = dataManager.getEvent(id, true)
                        if (result.isSuccess) {
                            // View calls follow, so the work moves to the main dispatcher.
                            result.getOrNull().let { event ->
                                withContext(Dispatchers.Main) {
                                    // A successful result that holds a null event does nothing.
                                    event?.let {
                                        val stateOrProvinceAbbreviation = getStateOrProvince(state)
                                        val badgeRequest = BadgeRequest(
                                                promoCode = "",
                                                userId = userId,
                                                eventId = id,
                                                vin = vin,
                                                firstName = firstName,
                                                lastName = lastName,
                                                address1 = address1,
                                                address2 = "",
                                                country = selectedCountry.abbreviation,
                                                city = city,
                                                state = stateOrProvinceAbbreviation ?: "",
                                                zip = zip,
                                                email = email,
                                                type = BadgeRequestType.EVENT
                                        )

                                        if (validateBadgeRequest(badgeRequest)) {
                                            processBadgeRequest(badgeRequest, event = event)
                                        }
                                    }
                                }
                            }
                        } else {
                            // A failed fetch shows the retry prompt, switched to the main
                            // dispatcher like the success path.
                            withContext(Dispatchers.Main) {
                                view?.showTryAgain(null)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun formInputTextChangedWhileInErrorState(fieldId: Int) {
        view?.clearInputError(fieldId)
    }

    /**
     * isCached defaults to false. Both trackEvent helpers send TypeFlow.BadgeRequest and differ
     * only in attaching a trail or an event.
     */
    private fun trackEventBadgeRequest(isCached: Boolean = false, typeStatus: TypeStatus, trail: Trail) {
        dataManager.trackEvent(isCached, TypeFlow.BadgeRequest, typeStatus, trail = trail)
    }

    private fun trackEventEventBadgeRequest(isCached: Boolean = false, typeStatus: TypeStatus, event: Event) {
        dataManager.trackEvent(isCached, TypeFlow.BadgeRequest, typeStatus, event = event)
    }

    /**
     * Skipped when no view is attached or the view returns no app section.
     */
    private fun trackBadgeRequest(trail: Trail) {
        view?.getAppSection()?.let {
            AnalyticsUtil.trackBadgeRequest(trail.title, it)
        }
    }

    /**
     * Validates all fields of [badgeRequest]. If any fields are invalid or null, the appropriate
     * error will be shown.
     *
     * If there are any errors, then display them and scroll to the top.
     *
     * @return true if entire request is valid, false otherwise
     */
    private fun validateBadgeRequest(badgeRequest: BadgeRequest): Boolean {
        val fieldsWithErrors = badgeRequest.fieldsWithErrors()

        for (requiredInputField in fieldsWithErrors) {
            view?.showError(requiredInputField)
        }

        // The state error goes through its own view call, showStateError, instead of showError.
        val selectedStateHasError = badgeRequest.stateHasError(INVALID_STATE)

        if (selectedStateHasError) {
            view?.showStateError()
        }

        // Scrolling happens only when at least one check failed.
        if (fieldsWithErrors.isNotEmpty() || selectedStateHasError) {
            view?.scrollTopError(fieldsWithErrors, selectedStateHasError)
        }

        return fieldsWithErrors.isEmpty() && !selectedStateHasError
    }

    /**
     * Looks up the state string in the dictionary for selectedCountry. A miss returns null, which
     * both callers send as an empty state.
     */
    private fun getStateOrProvince(state: String): String? = run {
        // Used as an expression without an else, this when has to cover every Country value.
        when (selectedCountry) {
            Country.US -> PickerUtil.statesDictionary[state]
            Country.CA -> PickerUtil.provinceDictionary[state]
        }
    }

    /**
     * The dialog receives the mapped state from the request, not the dropdown name. Posting waits
     * for the user's answer.
     */
    private fun processBadgeRequest(badgeRequest: BadgeRequest, trail: Trail? = null, event: Event? = null) {
        router?.confirmBadgeRequestAddress(badgeRequest.address1, badgeRequest.city, badgeRequest.state,
                badgeRequest.zip, selectedCountry.abbreviation) { dialogResponseType ->
            when (dialogResponseType) {
                // The request is logged and the VIN stored before posting, so the VIN is kept even
                // when the post later fails.
                ConfirmAddressDialogResponseType.CONFIRMED -> {
                    logResults(badgeRequest.type, TypeStatus.Request, trail, event)
                    dataManager.previouslySubmittedVin = badgeRequest.vin
                    view?.showLoading(true)
                    dataManager.postBadgeRequest(badgeRequest, { success ->
                        if (success) {
                            logResults(badgeRequest.type, TypeStatus.Response.Success, trail, event)
                            // The cache update runs on IO and is not awaited, so the success
                            // screen appears at once.
                            coroutineScope?.launch(Dispatchers.IO) {
                                dataManager.updateItemForCacheMemoryListBadges(badgeRequest.userId, badgeRequest)
                            }
                            // Closing the success screen leaves the form through the router's back
                            // action.
                            view?.showSuccessScreen { router?.onBackPressed() }
                        } else {
                            view?.showTryAgain(null)
                        }
                        // Loading is hidden after both the success and the failed-success outcome.
                        view?.showLoading(false)
                    }, { error, errorResponse ->
                        logResults(badgeRequest.type, TypeStatus.Response.Error(error, errorResponse), trail, event)
                        view?.showLoading(false)
                        // An error body goes to the router's server failure view; without one, a
                        // plain retry prompt is shown.
                        if (errorResponse != null) {
                            router?.showServerFailureView(errorResponse)
                        } else {
                            view?.showTryAgain(null)
                        }
                    })
                }
                // The form stays as it is, so the user can change it and submit again.
                ConfirmAddressDialogResponseType.EDIT,
                ConfirmAddressDialogResponseType.NONE -> { /* Do Nothing */ }
            }
        }
    }

    /**
     * A trail request calls both AnalyticsUtil and trackEvent, while an event request calls only
     * trackEvent. A null trail or event logs nothing. A successful confirmed trail request runs
     * this twice, for Request and for Success, so AnalyticsUtil.trackBadgeRequest fires twice.
     */
    private fun logResults(requestType: BadgeRequestType, status: TypeStatus, trail: Trail? = null, event: Event? = null) {
        when (requestType) {
            BadgeRequestType.TRAIL -> {
                trail?.run {
                    trackBadgeRequest(this)
                    trackEventBadgeRequest(typeStatus = status, trail = this)
                }
            }
            BadgeRequestType.EVENT -> {
                event?.run { trackEventEventBadgeRequest(typeStatus = status, event = this) }
            }
        }
    }

    companion object {
        /**
         * Marks that no state is chosen. It is the initial value, is filtered out of dropdown
         * picks, and is passed to stateHasError during validation.
         */
        private const val INVALID_STATE = ""
    }
}
