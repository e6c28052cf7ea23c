/*
 * Draws the animated sort toolbar from the sort order in the UI state flow and from the fragment's
 * toolbar flag, which SheetStateCallback sets during slides. Choosing a sort method calls the
 * fragment's pressedSortButton, and choosing the map destination collapses the bottom sheet.
 */
package com.obdaren.JeepBOH.ui.main.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdaren.JeepBOH.ui.main.map.uiComponents.BoHSortToolbarAnimated
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.Flow

class SortToolbarContent(
    private val uiStateFlow: Flow<DestinationsUiState>,
    private val fragment: DestinationsFragment
) {
    @Composable
    fun Content() {
        // A default DestinationsUiState supplies the sort order until the flow's first emission,
        // and collection follows the lifecycle.
        val uiState by uiStateFlow.collectAsStateWithLifecycle(
            initialValue = DestinationsUiState()
        )
        val sortToolbarVisible by fragment.sortToolbarVisible.collectAsState()
        val sortOrder = uiState.sortOrder
        // Kept per fragment, so recompositions hand the toolbar the same lambda.
        val onSortClick = remember(fragment) {
            { fragment.pressedSortButton() }
        }
        val onCollapse = remember(fragment) {
            { fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED }
        }

        BoHSortToolbarAnimated(
            visible = sortToolbarVisible,
            result = sortOrder,
            onSortMethodSelected = onSortClick,
            onMapDestinationSelected = onCollapse
        )
    }
}
