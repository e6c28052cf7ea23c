/*
 * User actions the edit-mods view forwards to its presenter: add, done, remove a mod, and opening
 * the category and mod dropdowns.
 */
package com.obdaren.JeepBOH.ui.main.profile.myjeep.editMods

import com.obdaren.JeepBOH.data.models.Modification
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IEditModificationsPresenter : IMvprPresenter<IEditModificationsView, IMainRouter> {
    fun onAddClicked()
    fun onDoneClicked()
    fun onRemoveModClicked(mod: Modification)
    fun onCategoryClicked()
    fun onModClicked()
}
