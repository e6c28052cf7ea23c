/*
 * Converts network leaderboard entries into the app's LeaderboardItem model, with one function for
 * each leaderboard kind. All three copy the same fields and turn a null full user name into an
 * empty string. The checkins variant takes its rank from checkinRank, while the other two take
 * pointRank.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.network.models.ApiLeaderboardItem

object LeaderboardMapperUtil {

    fun mapApiLeaderboardItemToMonthlyLBItem(apiItem: ApiLeaderboardItem): LeaderboardItem {
        return LeaderboardItem(
            userID = apiItem.userId,
            userName = apiItem.fullUserName().orEmpty(),
            pictureUrl = apiItem.pictureUrl,
            badgesCount = apiItem.badges,
            checkinsCount = apiItem.checkins,
            points = apiItem.points,
            rank = apiItem.pointRank,
        )
    }

    /**
     * Builds the same item as the monthly mapper, rank included.
     */
    fun mapApiLeaderboardItemToOverAllLBItem(apiItem: ApiLeaderboardItem): LeaderboardItem {
        return LeaderboardItem(
            userID = apiItem.userId,
            userName = apiItem.fullUserName().orEmpty(),
            pictureUrl = apiItem.pictureUrl,
            badgesCount = apiItem.badges,
            checkinsCount = apiItem.checkins,
            points = apiItem.points,
            rank = apiItem.pointRank,
        )
    }

    /**
     * Rank here is checkinRank rather than pointRank, while points still carry the point total.
     */
    fun mapApiLeaderboardItemToCheckinsLBItem(apiItem: ApiLeaderboardItem): LeaderboardItem {
        return LeaderboardItem(
            userID = apiItem.userId,
            userName = apiItem.fullUserName().orEmpty(),
            pictureUrl = apiItem.pictureUrl,
            badgesCount = apiItem.badges,
            checkinsCount = apiItem.checkins,
            points = apiItem.points,
            rank = apiItem.checkinRank,
        )
    }
}
