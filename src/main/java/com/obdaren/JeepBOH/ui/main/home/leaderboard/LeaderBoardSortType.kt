/*
 * Leaderboard sort modes, each carrying a fixed string value.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

enum class LeaderBoardSortType(val stringValue: String) {
    POINTS("Points"),
    CHECKINS("Checkin"),
    BADGES("Badges")
}
