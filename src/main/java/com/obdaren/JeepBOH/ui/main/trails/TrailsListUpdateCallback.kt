/*
 * Builds a callback that pushes the current sortedTrails to the view, if one is attached.
 */
package com.obdaren.JeepBOH.ui.main.trails

fun TrailsPresenter.trailsListUpdateCallback(): () -> Unit = { view?.updateTrailsList(sortedTrails) }
