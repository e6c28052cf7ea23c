/*
 * Keys shared by the dialog's fragment result and whoever listens for it.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.stateselection

const val SELECT_STATE_REQUEST_KEY = "SELECT_STATE_REQUEST_KEY"
const val SELECTED_STATE_BUNDLE_KEY = "SELECTED_STATE_BUNDLE_KEY"
