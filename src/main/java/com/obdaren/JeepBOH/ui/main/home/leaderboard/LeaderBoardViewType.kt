package com.obdaren.JeepBOH.ui.main.home.leaderboard

/**
 * Kinds of leaderboard row: top three, ordinary and current user.
 */
enum class LeaderBoardViewType {
    TOP_THREE,
    NORMAL,
    CURRENT_USER
}
