/*
 * Holds the form's free-text answers, read as entered, which the view hands to the presenter on
 * submit.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.additional

data class TrailSuggestionAdditional(
    val description: String,
    val officeOpen: String,
    val gps: String,
    val phone: String,
    val website: String,
    val officeAddress: String,
    val officeCity: String,
    val officeZip: String,
)
