/*
 * Suspending no-op action: calling it takes no input and does nothing.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

class EmptyAction() {
    suspend operator fun invoke() {}
}
