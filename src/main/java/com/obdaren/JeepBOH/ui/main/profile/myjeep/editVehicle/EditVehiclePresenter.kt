/*
 * Drives the screen where the signed-in user views and edits their vehicle: VIN, model year,
 * model, electric flag and a proposed photo. On router attach it starts three independent loads:
 * the user's vehicle, the year list and the model list. Each success callback calls setLocals,
 * which acts only once all three have arrived, so the saved year and model get selected whatever
 * order the callbacks come in. Picking a year resets the model and rebuilds filteredModels, which
 * is the only list the model picker reads, and any edit enables saving.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editVehicle

import android.net.Uri
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.models.VehicleYear
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import timber.log.Timber

class EditVehiclePresenter constructor(private val dataManager: IDataManager) : MvprPresenter<IEditVehicleView, IMainRouter>(), IEditVehiclePresenter {

    companion object {
        private const val MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS = 1000
        private const val MINIMUM_ELECTRIC_OPTION_YEAR = 2021
        const val TAG = "EditVehiclePresenter"
    }
    // region Properties
    private var vin: String = ""
    /**
     * Set only when a vehicle is loaded for the user; while it is null, setLocals never preselects
     * and deleting does nothing.
     */
    private var existingVehicle: Vehicle? = null
    /**
     * Holds the photo picked in the editor until a save finishes, so a late vehicle load does not
     * overwrite the preview and the save can send it.
     */
    private var proposedPhotoUri: Uri? = null

    private var selectedYearIndex: Int? = null
    private var selectedYear: VehicleYear? = null
    private var selectedModelIndex: Int? = null
    private var selectedModel: VehicleModel? = null
    /**
     * Kept sorted newest first; selectedYearIndex points into this list, so the picker order and
     * the stored index stay in step.
     */
    private var years: List<VehicleYear>? = null
    private var models: List<VehicleModel>? = null
    /**
     * Models whose ids the selected year lists; it stays null until a year is known, which keeps
     * the model picker from opening.
     */
    private var filteredModels: List<VehicleModel>? = null
    private var isEv: Boolean = false
    // endregion

    // region Override Methods
    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)

        // With no current user the vehicle is never requested, so setLocals never gets past its
        // guard.
        dataManager.getCurrentUser()?.let { user ->
            dataManager.getVehicle(user.userId, {
                it?.also {
                    vin = it.vin ?: ""
                    existingVehicle = it
                    isEv = it.ev ?: false
                    view?.setVin(vin)
                    view?.setSelectedYear(it.year?.toString() ?: "")
                    view?.setMods(it.vehicleModifications.map { mod -> mod.name })
                    // A photo already chosen in the editor wins over the server image; a pending
                    // proposed image is shown first and flagged as awaiting moderation.
                    if (proposedPhotoUri == null) {
                        view?.setVehicleImage(it.proposedImageURL ?: it.imageURL, it.proposedImageURL != null)
                    }
                    setLocals(this)
                    if (proposedPhotoUri == null && existingVehicle == null) view?.setTitle(R.string.profile_edit_vehicle_page_add_title)
                    else view?.setTitle(R.string.profile_edit_vehicle_page_title)
                } ?: run {
                    // No saved vehicle: every field is cleared.
                    vin = ""
                    view?.setVin(vin)
                    view?.setSelectedYear(null)
                    view?.setSelectedModel(null)
                    view?.setMods(listOf())
                    if (proposedPhotoUri == null) view?.setVehicleImage(null, false)
                    if (proposedPhotoUri == null && existingVehicle == null) view?.setTitle(R.string.profile_edit_vehicle_page_add_title)
                    else view?.setTitle(R.string.profile_edit_vehicle_page_title)
                }
            }, {
                view?.limitedConnectivity()
            })
        }
        // Nothing has been edited yet, so saving stays disabled until a change handler turns it
        // on.
        view?.onCanSaveChanged(false)
        dataManager.getVehicleYears({
            // Example: ids 2019, 2023, 2021 arrive and are stored as 2023, 2021, 2019.
            years = it.sortedByDescending { year -> year.vehicleYearId }
            setLocals(this)
        },{ view?.limitedConnectivity() })
        dataManager.getVehicleModels({
            models = it
            setLocals(this)
        },{ view?.limitedConnectivity() })
    }

    override fun onEditPhotoClicked() {
        router?.showMyJeepPhotoEditor { profilePhoto, photoUri ->
            proposedPhotoUri = photoUri
            view?.setProposedVehicleImage(profilePhoto)
            view?.onCanSaveChanged(true)
        }
    }

    override fun onSaveClicked() {
        // An empty VIN is allowed; otherwise only 13 or 17 characters pass, so a 10-character VIN
        // shows the error and nothing is sent.
        if (vin.isNotEmpty() && vin.length != 13 && vin.length != 17) {
            view?.showVinError(true)
            return
        }
        dataManager.getCurrentUser()?.let { user ->
            view?.showLoading(true)
            // Year and model ids go out as null when nothing was picked; the electric flag and the
            // pending photo are sent with them.
            dataManager.updateVehicle(user.userId, vin, selectedYear?.vehicleYearId, selectedModel?.vehicleModelId, isEv, proposedPhotoUri, {
                view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                    view?.onCanSaveChanged(false)
                    // The message choice reads proposedPhotoUri before the next line clears it, so
                    // a save with a new photo gets the modification wording.
                    router?.showGenericDialog(R.drawable.jeep_updated_64, R.string.profile_edit_vehicle_save_success_title, if (proposedPhotoUri == null) R.string.profile_edit_vehicle_save_success else R.string.profile_edit_vehicle_save_success_mod, true) {}
                    proposedPhotoUri = null
                }
            }, {
                // The failure path also drops the pending photo, so a retry needs it picked again.
                view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                    router?.showFailureView(AppFailureType.SAVE_JEEP_CHANGES)
                    proposedPhotoUri = null
                }
            })
        }
    }

    override fun onEditModsClicked() {
        router?.navigateToEditModifications()
    }

    override fun onVinChanged(vin: String) {
        // Repeated identical text is ignored; a real change enables saving and hides any earlier
        // VIN error.
        if (this.vin != vin) {
            this.vin = vin
            view?.onCanSaveChanged(true)
            view?.showVinError(false)
        }
    }

    override fun onModelYearClicked() {
        years?.let { years ->
            val items = arrayListOf<ListSelectionItem>()
            years.forEach { year ->
                items.add(ListSelectionItem(title = year.vehicleYearId.toString(), subtitle = null, id = year.vehicleYearId))
            }

            // The current selection is passed as the year id at the stored index, not as the index
            // itself; a null index preselects nothing.
            view?.showDropdownOptions(R.string.profile_edit_vehicle_year_select_title, items, selectedYearIndex?.let { items[it].id }) { newYearIndex, item ->
                selectedYearIndex = newYearIndex
                val newSelectedYear = newYearIndex?.let { years[it] }

                this@EditVehiclePresenter.selectedYear = newSelectedYear
                this@EditVehiclePresenter.view?.setSelectedYear(item?.title ?: "")

                // Year was changed. Reset the model to force user to select again
                selectedModelIndex = null
                selectedModel = null
                view?.setSelectedModel("")
                view?.onCanSaveChanged(true)
                getModels()
            }
        }
    }

    /**
     * Rebuilds filteredModels from the full model list, keeping its order, with the models whose
     * id the selected year lists: year ids [3, 5] over models 1 to 5 keep 3 and 5. Until both year
     * and models exist it returns without touching the old list.
     */
    private fun getModels() {
        if (selectedYear == null || models == null) return

        filteredModels = mutableListOf<VehicleModel>().apply {
            for (model in models!!) {
                if (selectedYear!!.vehicleModelIds.contains(model.vehicleModelId)) {
                    add(model)
                }
            }
        }
    }

    override fun onModelClicked() {
        filteredModels?.let { models ->
            val items = arrayListOf<ListSelectionItem>()
            models.forEach { model ->
                items.add(ListSelectionItem(title = model.name, subtitle = null, id = model.vehicleModelId))
            }
            // indexOfFirst gives -1 when no model is selected or the selected one is not in this
            // year's list, and then no preselection is passed.
            val index = items.indexOfFirst { it.id == selectedModel?.vehicleModelId }

            view?.showDropdownOptions(R.string.profile_edit_vehicle_model_select_title, items, if (index >= 0) items[index].id else null) { newModelIndex, item ->
                selectedModelIndex = newModelIndex
                // The index refers to the filtered list, so the model is read from it rather than
                // from all models.
                selectedModel = newModelIndex?.let { models[it] }
                view?.setSelectedModel(item?.title ?: "")
                view?.onCanSaveChanged(true)
            }
        }
    }

    override fun onDeleteVehicleClicked() {
        existingVehicle?.let {
            // On success existingVehicle is cleared, so a second call does nothing; the form
            // fields are not reset here.
            dataManager.deleteVehicle(it.vehicleId, {
                Timber.d("DELETE SUCCESS")
                existingVehicle = null
            }, {
                Timber.d("DELETE FAILED")
            })
        }
    }

    override fun onElectricVehicleToggle(isElectric: Boolean) {
        this.isEv = isElectric
        this.view?.onCanSaveChanged(true)
        // The flag is stored through the data manager at once and is also sent with the next save.
        dataManager.setEvFlag(isEv)
    }
    /**
     * Example: year 2021 or later gives true; no selected year counts as 0 and gives false.
     */
    private fun isValidEvYear() : Boolean = (selectedYear?.vehicleYearId  ?: 0) >= MINIMUM_ELECTRIC_OPTION_YEAR

    // Selects the saved vehicle's year and model once the vehicle, years and models have all loaded
    private fun setLocals(presenter: EditVehiclePresenter) {
        // Each load callback calls this, and it returns early until the last of the three has
        // stored its data.
        if (presenter.existingVehicle == null || presenter.years == null || presenter.models == null) return

        // A saved year missing from the list leaves selectedYear null and skips getModels, so the
        // model picker cannot open.
        presenter.selectedYear = presenter.years!!.firstOrNull { it.vehicleYearId == presenter.existingVehicle!!.year }
        presenter.selectedYear?.let {
            presenter.selectedYearIndex = presenter.years!!.indexOf(it)
            getModels()
        }

        // The model is looked up in the full list, not the year-filtered one, and its name is
        // shown even when no year matched.
        presenter.selectedModel = presenter.models!!.firstOrNull { it.vehicleModelId == presenter.existingVehicle!!.vehicleModelId }
        presenter.selectedModel?.let { presenter.selectedModelIndex = presenter.models!!.indexOf(it) }
        view?.setSelectedModel(presenter.selectedModel?.name)
    }
    // endregion

}
