/*
 * Re-emits every value of the presenter's uiState flow into the receiving collector.
 */
package com.obdaren.JeepBOH.ui.main.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<DestinationsUiState>.collectUiState(presenter: IDestinationsPresenter) =
    emitAll(presenter.uiState)
