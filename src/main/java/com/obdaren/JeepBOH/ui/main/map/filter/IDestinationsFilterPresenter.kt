/*
 * Declares what the filter presenter must handle: exit, reset and update, where update receives
 * the filter already built by the view.
 */
package com.obdaren.JeepBOH.ui.main.map.filter

import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

/**
 * The presenter for the destinations filter.
 */
interface IDestinationsFilterPresenter : IMvprPresenter<IDestinationsFilterView, IMainRouter> {
    fun onExitButtonSelected()
    fun onResetButtonSelected()
    /**
     * Receives a state built from the checkboxes and slider, not read back from storage.
     */
    fun onUpdateButtonSelected(mapFilterState: MapFilterState)
}
