/*
 * Two filter values, ALL and TRAIL, for this leaderboard package.
 */
package com.obdaren.JeepBOH.ui.main.home.leaderboard

enum class TrailFilterType {
    ALL, TRAIL
}
