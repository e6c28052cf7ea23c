/*
 * Connects the filter dialog to the data manager: it loads the saved filter into the view when the
 * router attaches, or the defaults on reset. Only the update action writes the types and
 * difficulty back, and then it closes the view.
 */
package com.obdaren.JeepBOH.ui.main.map.filter

import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.MapFilterState
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * The presenter for the destinations filter.
 */
class DestinationsFilterPresenter(val dataManager: IDataManager) : MvprPresenter<IDestinationsFilterView, IMainRouter>(), IDestinationsFilterPresenter {
    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        // Runs after super so the router is attached before the view is filled.
        view?.loadFilterState(dataManager.getMapFilterState())
    }

    override fun onExitButtonSelected() {
        view?.dismissed()
    }

    override fun onResetButtonSelected() {
        // Only shows the defaults; nothing is saved until update is chosen.
        view?.loadFilterState(dataManager.getDefaultMapFilterState())
    }

    override fun onUpdateButtonSelected(mapFilterState: MapFilterState) {
        // Types and difficulty are saved by two separate calls, with the types first.
        dataManager.updateMapTypesFilter(mapFilterState.mapTypes)
        dataManager.updateDestinationsDifficultyFilter(mapFilterState.minMaxDifficulty)
        view?.dismissed()
    }
}
