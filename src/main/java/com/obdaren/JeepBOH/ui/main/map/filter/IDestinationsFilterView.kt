package com.obdaren.JeepBOH.ui.main.map.filter

import com.obdaren.JeepBOH.data.models.MapFilterState
import com.solbelia.internal.mvp.base.IMvpView

/**
 * The view for the destinations filter.
 */
interface IDestinationsFilterView : IMvpView {
    /**
     * Closes the filter view.
     */
    fun dismissed()
    /**
     * Sets the checkboxes and difficulty range to match the given filter.
     */
    fun loadFilterState(mapFilterState: MapFilterState)
}
