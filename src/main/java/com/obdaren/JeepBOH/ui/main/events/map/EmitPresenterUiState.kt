/*
 * Re-emits every state from the presenter's uiState into this collector, suspending until that
 * flow completes.
 */
package com.obdaren.JeepBOH.ui.main.events.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<EventMapUiState>.emitPresenterUiState(
    presenter: IEventMapPresenter
) {
    emitAll(presenter.uiState)
}
