/*
 * Calls leave on mapDispatchGroup when it is set; otherwise does nothing.
 */
package com.obdaren.JeepBOH.ui.main.trails

suspend fun TrailsPresenter.releaseMapDispatchGroup() {
    mapDispatchGroup?.leave()
}
