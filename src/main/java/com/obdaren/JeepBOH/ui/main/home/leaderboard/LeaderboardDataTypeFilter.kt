package com.obdaren.JeepBOH.ui.main.home.leaderboard

/**
 * Leaderboard data filters, each pairing a title key with a position from 0 to 2.
 */
enum class LeaderboardDataTypeFilter(val title: String, val position: Int) {
    CURRENT_MONTH("leaderboard_filter_type_month_title", 0),
    OVERALL_STANDING("leaderboard_filter_type_overall_title", 1),
    TOP_CHECKINS("leaderboard_filter_type_checkins_title", 2)
}
