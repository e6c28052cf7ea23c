/*
 * Collects the second page of a trail suggestion and posts it together with the trail name, city,
 * region and country fixed by the constructor. The router drives the pickers, the map screen, the
 * loading state and the result dialogs, while the view only receives text to display. Difficulty
 * ids are kept in fields between picker callbacks. On submit, the coordinates come from the GPS
 * text in the form.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.additional

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.network.models.TrailSuggestion
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.suggestion.ITrailSuggestionRouter
import com.obdaren.JeepBOH.ui.main.suggestion.base.AddressFormBasePresenter
import com.obdaren.JeepBOH.util.isValidLatLng

class TrailSuggestionAdditionalInfoPresenter(private val dataManager: IDataManager, private val trailName: String, private val trailCity: String, private val trailStateOrProvince: String, private val trailCountry: String)
    : AddressFormBasePresenter<ITrailSuggestionAdditionalInfoView, ITrailSuggestionRouter>(),
    ITrailSuggestionAdditionalInfoPresenter {

    override var stateOrProvince = ""
    override var stateOrProvinceId: Int? = null
    override var country = ""
    override var countryId: Int? = null

    private var lowDifficulty: Int? = null
    private var highDifficulty: Int? = null
    private var pinLatitude: Double? = null
    private var pinLongitude: Double? = null

    override fun onAttachRouter(router: ITrailSuggestionRouter) {
        super.onAttachRouter(router)

        // Seeds the base class's country from the trail so that onStatePickerClicked can offer the
        // state or province list straight away.
        country = trailCountry

        if (!dataManager.isNetworkReachable()) {
            view?.limitedConnectivity()
        }
    }

    override fun onSubmitClicked(additionalInfo: TrailSuggestionAdditional) {
        // Splits "lat, long" text on commas. For example, " 45.5 , -122.6" gives 45.5 and -122.6
        // after trimming, while missing or non-numeric parts become null instead of throwing.
        var lat = additionalInfo.gps.split(",")

        var finalLat = lat.getOrNull(0)?.trim()?.take(SUGGESTION_LENGTH_LIMIT)?.toDoubleOrNull()
        var finalLong = lat.getOrNull(1)?.trim()?.take(SUGGESTION_LENGTH_LIMIT)?.toDoubleOrNull()

        router?.showLoading(true)
        // The submitter id falls back to -1 when no user is signed in.
        dataManager.postTrailSuggestion(
            TrailSuggestion(
                additionalInfo.description,
                highDifficulty,
                finalLat,
                finalLong,
                lowDifficulty,
                additionalInfo.officeAddress,
                null,
                additionalInfo.officeCity,
                additionalInfo.officeOpen,
                additionalInfo.phone,
                stateOrProvince,
                additionalInfo.officeZip,
                trailCity,
                trailStateOrProvince,
                trailName,
                0,
                dataManager.getCurrentUser()?.userId ?: -1,
                additionalInfo.website,
                trailCountry
            ),
            {
                router?.showLoading(false)
                // The dialog's completion callback ends the suggestion flow.
                router?.showSuccess(
                    DialogType.Success(
                        AppSuccessType.TRAIL_SUGGESTION
                    )
                ) {
                    router?.finishSuggestion()
                }
            },
            {
                router?.showLoading(false)
                // A bad-word rejection gets its own failure dialog; every other error shows the
                // generic suggestion failure.
                if (it == DataManagerError.BAD_WORD_ERROR) {
                    router?.showFailureView(AppFailureType.BAD_WORD)
                } else {
                    router?.showFailureView(AppFailureType.SUGGEST_TRAIL)
                }
            }
        )
    }

    /**
     * Returns true only when both ends are set and low exceeds high. For example, low 4 and high 2
     * give true, and any null gives false.
     */
    private fun shouldSwapDifficulties(): Boolean {
        if(lowDifficulty == null || highDifficulty == null) return false
        else if(lowDifficulty!! > highDifficulty!!) return true
        return false
    }

    override fun onLowDifficultyClicked() {
        router?.showDifficultyPicker(true, { difficulty, id ->
            lowDifficulty = id

            // Picking low 5 while high is 3 leaves low=3 and high=5, and the view is told to swap
            // so the picked label lands in the high slot.
            if(!shouldSwapDifficulties()) {
                view?.setLowDifficulty(difficulty ?: "")
            } else {
                lowDifficulty = highDifficulty

                highDifficulty = id
                view?.swapDifficulties(difficulty ?: "", true)
            }

        }, lowDifficulty)
    }

    override fun onHighDifficultyClicked() {
        router?.showDifficultyPicker(false, { difficulty, id ->
            highDifficulty = id
            // This mirrors the low case: picking high 1 while low is 4 leaves low=1 and high=4.
            if(!shouldSwapDifficulties()) {
                view?.setHighDifficulty(difficulty ?: "")
            } else {
                highDifficulty = lowDifficulty

                lowDifficulty = id
                view?.swapDifficulties(difficulty ?: "", false)
            }

        }, highDifficulty)
    }

    override fun onSuccessFinished() {
        router?.finishSuggestion()
    }

    override fun mapButtonClicked(gps: String) {
        // Only text that passes isValidLatLng opens the map at the typed point; otherwise the map
        // opens with no starting coordinates.
        if(gps.isValidLatLng()) {
            var gpsArray = gps.split(",")
            var lat = gpsArray.getOrNull(0)?.toDoubleOrNull()
            var long = gpsArray.getOrNull(1)?.toDoubleOrNull()

            router?.showMapScreen(lat, long)
        } else {
            router?.showMapScreen()
        }
    }

    override fun onResultFromMap(pinLatitude: Double, pinLongitude: Double) {
        this.pinLatitude = pinLatitude
        this.pinLongitude = pinLongitude
        // The pin is written into the form's GPS field, which is the text onSubmitClicked later
        // parses.
        view?.insertLatLngIntoForm(pinLatitude, pinLongitude)
    }

    companion object {
        /**
         * Maximum number of characters kept from each coordinate part before it is parsed.
         */
        private const val SUGGESTION_LENGTH_LIMIT = 200
    }
}
