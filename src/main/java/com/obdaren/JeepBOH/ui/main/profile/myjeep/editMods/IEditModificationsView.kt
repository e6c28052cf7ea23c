/*
 * Calls the presenter makes on the edit-mods screen: enabling the mod dropdown and the Add button,
 * showing the mod list, the selected labels and a loading state, and opening dropdowns.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editMods

import androidx.annotation.StringRes
import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem

interface IEditModificationsView: IConnectivityView {
    fun setModEnabled(isVisible: Boolean)
    fun setCanAdd(canAdd: Boolean)
    fun setMods(mods: List<Modification>)
    fun setSelectedCategory(category: String?)
    fun setSelectedMod(mod: String?)

    fun showDropdownOptions(
        @StringRes title: Int,
        filterItems: ArrayList<ListSelectionItem>,
        currentSelection: Int?,
        callback: (index: Int?, item: ListSelectionItem?) -> Unit)

    fun showLoading(show: Boolean)
}
