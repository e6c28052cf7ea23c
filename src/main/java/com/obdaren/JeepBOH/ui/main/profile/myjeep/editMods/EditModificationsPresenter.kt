/*
 * Drives the screen for editing which modifications belong to the current user's vehicle. It
 * starts three loads: the vehicle, the mod categories and the full mod list. The vehicle and
 * mod-list loads can finish in either order, so each one calls setLocals, which builds the local
 * list only once both are present. The user picks a category and then a mod from two dropdowns.
 * Add and remove change only the local list and set needToSave. Done then either goes back or
 * sends the mod ids to the server, first creating an empty vehicle if none was loaded.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editMods

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.data.models.VehicleModCategory
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class EditModificationsPresenter(private val dataManager: IDataManager
) : MvprPresenter<IEditModificationsView, IMainRouter>(), IEditModificationsPresenter {
    private var categories: List<VehicleModCategory>? = null //indexed by spinner selection
    private var allMods : List<Modification>? = null //List of all mods from server
    private var modsInCategory: List<Modification>? = null //indexed by spinner selection and filtered
    /**
     * Rebuilt by setLocals whenever a load completes, then edited in place by add and remove; Done
     * sends its ids in this order.
     */
    private var vehicleMods: MutableList<Modification> = mutableListOf() //List of local vMods, indexed by list selection

    private var vehicle: Vehicle? = null //To hold vehicle across multiple methods
    /**
     * Set by any add or remove; while false, Done only navigates back.
     */
    private var needToSave = false //To determine to save to remote at Done or just close

    private var selectedCategoryIndex: Int? = null
    private var selectedCategory: VehicleModCategory? = null //Currently selectedCategory in dropdown
    private var selectedModIndex: Int? = null
    private var selectedMod: Modification? = null //Currently selectedMod in dropdown

    private var isInitialized = false

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        // Loads run once per presenter, so attaching a router again does not reload data or reset
        // the view.
        if (!isInitialized) { initialize() }
    }

    private fun initialize() {
        isInitialized = true
        //1.  Get vehicle.  This checks that there is already a vehicle to update mods on.
        dataManager.getCurrentUser()?.let { user ->
            dataManager.getVehicle(user.userId, { result ->
                if (result != null) {
                    // Only a non-null result is kept; when the vehicle is still null, Done creates
                    // one instead.
                    vehicle = result
                    //If vehicle exists, we want to populate the vMods array
                    setLocals(this)
                }
            }, {
                // Failure to get user's vehicle
                view?.limitedConnectivity()
            })
        }
        //2.  Set initial dropdown views to unselected
        view?.setModEnabled(false)
        // Both stay disabled until onCategoryClicked picks a category and onModClicked picks a
        // mod.
        view?.setCanAdd(false)

        //3.  Get categories.
        dataManager.getVehicleModCategories({ result ->
            categories = result
        }, {
            // Failure to get vehicle mod categories is ignored
        })

        //4.  Get all mods.
        dataManager.getVehicleMods( { result ->
            allMods = result
            //Populates vMods if the vehicle has already been retrieved
            setLocals(this)
        }, {
            // Failure to get all vehicle mods is ignored
        })
    }

    /**
     * Maps each vehicle modification id to the full Modification with the same id, keeping the
     * vehicle's order and dropping ids missing from allMods. For example, vehicle ids [3, 9] with
     * only 3 in allMods give a list holding mod 3 alone.
     */
    private fun setLocals(presenter: EditModificationsPresenter) {
        presenter.vehicle?.let { localVehicle ->
            presenter.allMods?.let { localAllMods ->
                vehicleMods = localVehicle.vehicleModifications.mapNotNull { modWrapper ->
                    localAllMods.firstOrNull { it.modificationId == modWrapper.modificationId }
                }.toMutableList()
                presenter.view?.setMods(vehicleMods)
            }
        }
    }

    /**
     * True when any current mod has the given category id; a null id can match only mods whose
     * category id is also null.
     */
    private fun currentModsAlreadyContainCategory(presenter: EditModificationsPresenter, integer: Int?): Boolean {
        return presenter.vehicleMods.any { integer == it.modificationCategoryId }
    }

    /**
     * Add needs both a category and a mod. For a limited-to-one category, that category must have
     * no mod in the list yet; otherwise, the exact mod must not already be present.
     */
    private fun updateAddButtonState() {
        var canAdd = false
        if (selectedCategory != null) {
            selectedMod?.let { mod ->
                canAdd = when (selectedCategory?.isLimitedToOne) {
                    true -> { !currentModsAlreadyContainCategory(this, selectedCategory?.modificationCategoryId) }
                    else -> { !vehicleMods.contains(mod) }
                }
            }
        }
        view?.setCanAdd(canAdd)
    }

    /**
     * A mod already in the list is ignored.
     */
    override fun onAddClicked() {
        selectedMod?.let { mod->
            if (!vehicleMods.contains(mod)) {
                // The category is found from the mod's own category id in categories. If
                // categories never loaded, no existing mod is replaced.
                val category = categories?.firstOrNull { mod.modificationCategoryId == it.modificationCategoryId }
                if (category != null && category.isLimitedToOne) {
                    // Every mod of that category is removed first, and the category selection is
                    // cleared, which disables the mod dropdown again.
                    vehicleMods.removeAll(vehicleMods.filter { vehicleMod -> vehicleMod.modificationCategoryId == category.modificationCategoryId })
                    selectedCategoryIndex = null
                    selectedCategory = null
                    view?.setSelectedCategory("")
                    view?.setModEnabled(false)
                }
                // The mod selection is always cleared, so the following updateAddButtonState
                // disables Add.
                selectedModIndex = null
                selectedMod = null
                view?.setSelectedMod("")
                vehicleMods.add(mod)
                needToSave = true
                view?.setMods(vehicleMods)
                updateAddButtonState()
            }
        }
    }

    override fun onDoneClicked() {
        if (needToSave) {
            vehicle?.let { vehicle->
                view?.showLoading(true)
                updateMods(vehicle)
            } ?: run {
                dataManager.getCurrentUser()?.let { user ->
                    view?.showLoading(true)

                    dataManager.createVehicle(user.userId, null,
                        null, null, null,
                        null, {
                        vehicle = it
                        updateMods(it)
                    }, {
                        view?.showLoading(false)
                        router?.showFailureView(AppFailureType.SAVE_JEEP_CHANGES)
                    })
                }
            }
        } else {
            // Nothing changed, so there is nothing to send.
            router?.onBackPressed()
        }
    }

    /**
     * Performs a remote update to change the vehicle mods.
     */
    private fun updateMods(vehicle: Vehicle) {
        // An empty local list sends an empty id list. On success, navigation back waits for the
        // success dialog's callback.
        dataManager.updateVehicleMods(vehicle.vehicleId, vehicleMods.map { it.modificationId }, {
            view?.showLoading(false)
            //Update was successful.  Navigate back.
            router?.let { localRouter ->
                localRouter.showDialogWithCallbacks(DialogType.Success(AppSuccessType.MODS_SAVED), {
                    router?.onBackPressed()
                })
            }
        }, {
            view?.showLoading(false)
            router?.showFailureView(AppFailureType.SAVE_JEEP_CHANGES)
        })
    }

    override fun onRemoveModClicked(mod: Modification) {
        // Removes the first equal element. Add is then rechecked, since removing may free a
        // limited-to-one category.
        vehicleMods.remove(mod)
        needToSave = true
        view?.setMods(vehicleMods)
        updateAddButtonState()
    }

    override fun onCategoryClicked() {
        // Does nothing until categories have loaded. Items follow categories order, so the
        // dropdown index maps straight back into categories.
        categories?.let { categories ->
            val categorySelectionItems = ArrayList(categories.map { category ->  //1 to 1 mapping to spinner options
                ListSelectionItem(category.name, null, category.modificationCategoryId)
            })
            var selectedId: Int? = null
            // Preselects the previously chosen category by its id.
            selectedCategoryIndex?.let { selectedCategoryIndex ->
                selectedId = categorySelectionItems[selectedCategoryIndex].id
            }
            view?.showDropdownOptions(
                R.string.profile_edit_mods_category_select_title,
                categorySelectionItems,
                selectedId) { index, item ->
                selectedCategoryIndex = index
                // A null index clears the selected category.
                selectedCategoryIndex?.let { index ->
                    selectedCategory = categories[index]
                } ?: run { selectedCategory = null }
                view?.setSelectedCategory(item?.title ?: "")
                //Now, clear out the mods spinner view.
                selectedModIndex = null
                selectedMod = null
                view?.setSelectedMod("")
                view?.setModEnabled(true)
                updateAddButtonState()
                // Runs after the Add check. If no category is selected, modsInCategory keeps its
                // previous contents.
                filterModsByCategory()
            }
        }
    }

    /**
     * Keeps the mods whose category id equals the selected category's id; if the category or
     * allMods is missing, the list is left unchanged.
     */
    private fun filterModsByCategory() {
        selectedCategory?.let { category ->
            allMods?.let { allMods ->
                modsInCategory = allMods.filter { it.modificationCategoryId == category.modificationCategoryId }
            }
        }
    }

    /**
     * Does nothing until a category has been chosen.
     */
    override fun onModClicked() {
        modsInCategory?.let { mods ->
            val sorted = mods.sortedBy { it.name }
            val modSelectionItems = ArrayList(sorted.map { mod -> ListSelectionItem(mod.name, null, mod.modificationId)}) //1 to 1 mapping to spinner options
            var selectedId: Int? = null
            selectedModIndex?.let { selectedIndex ->
                selectedId = modSelectionItems[selectedIndex].id
            }
            view?.showDropdownOptions(
                R.string.profile_edit_mods_mod_select_title,
                modSelectionItems,
                selectedId) { index, item ->
                selectedModIndex = index
                // A null index clears the selected mod.
                selectedModIndex?.let { index ->
                    selectedMod = sorted[index]
                } ?: run { selectedMod = null }
                view?.setSelectedMod(item?.title ?: "")
                updateAddButtonState()
            }
        }
    }
}
