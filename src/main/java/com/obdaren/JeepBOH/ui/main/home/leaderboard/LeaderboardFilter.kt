/*
 * Three leaderboard filters, each pairing a title string with a position equal to its declaration
 * order; asList returns the titles in that order.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

enum class LeaderboardFilter(val title: String, val position: Int) {
    CURRENT_MONTH("leaderboard_filter_type_month_title", 0),
    OVERALL_STANDING("leaderboard_filter_type_overall_title", 1),
    TOP_CHECKINS("leaderboard_filter_type_checkins_title", 2);

    companion object {
        fun asList(): List<String> = values().map { it.title }
    }
}
