/*
 * Contract for reporting a selected Pill to whoever listens.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import com.obdaren.JeepBOH.data.models.Pill

interface PillsListener {
    fun onPillSelected(selection: Pill)
}
