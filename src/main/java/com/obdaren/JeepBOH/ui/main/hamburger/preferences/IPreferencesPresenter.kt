/*
 * Presenter actions for the preferences screen: delete data, and the two email opt-in switches.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.preferences

import com.solbelia.internal.mvp.base.IMvpPresenter

interface IPreferencesPresenter : IMvpPresenter<IPreferencesView> {
    fun deleteDataSelected()
    fun emailWithUpdates(selected: Boolean)
    fun emailWithDeals(selected: Boolean)
}
