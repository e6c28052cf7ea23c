/*
 * Lists the offroading topics a content screen can show. getTitle maps each one to its title
 * string resource, and because that when is exhaustive, a new constant will not compile until it
 * gets a branch there.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.content.Context

import com.obdaren.JeepBOH.R

enum class OffroadingContentType {
    DIFFICULTY,
    SAFETY,
    HISTORY,
    ELEMENTS,
    VEHICLES,
    OFFROAD_FAQS,
    PROGRAM_FAQS,
    ;

    /**
     * The string comes from the given context's resources, so it follows that context's locale.
     */
    fun getTitle(context: Context): String =
        when (this) {
            DIFFICULTY -> context.resources.getString(R.string.offroading_trail_difficulty_title)
            SAFETY -> context.resources.getString(R.string.offroading_safety_title)
            HISTORY -> context.resources.getString(R.string.offroading_history_title)
            ELEMENTS -> context.resources.getString(R.string.offroading_elements_title)
            VEHICLES -> context.resources.getString(R.string.offroading_vehicles_title)
            OFFROAD_FAQS -> context.resources.getString(R.string.offroading_faqs_title)
            PROGRAM_FAQS -> context.resources.getString(R.string.program_faqs_title)
        }
}
