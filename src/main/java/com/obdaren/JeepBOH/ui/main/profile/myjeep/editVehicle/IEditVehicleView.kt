/*
 * Lists what the presenter can do to the vehicle edit screen: fill fields and images, toggle
 * saving, errors and loading, and open a picker.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editVehicle

import android.graphics.Bitmap
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem

interface IEditVehicleView : IConnectivityView {

    fun setTitle(title: Int)

    fun setVin(vin: String)

    fun setVehicleImage(imageUrl: String?, pendingModeration: Boolean)

    fun setSelectedYear(year: String?)

    fun setSelectedModel(model: String?)

    fun setProposedVehicleImage(bitmap: Bitmap)

    fun setMods(mods: List<String>)

    fun onCanSaveChanged(canSave: Boolean)

    /**
     * The presenter passes an item id as currentSelection, and reads the callback's position as an
     * index into the list it sent, or as null.
     */
    fun showDropdownOptions(title: Int, filterItems: ArrayList<ListSelectionItem>, currentSelection: Int?, callback: (position: Int?, selectedItem: ListSelectionItem?) -> Unit)

    fun showVinError(show: Boolean)

    fun showLoading(show: Boolean)

    fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: () -> Unit)

}
