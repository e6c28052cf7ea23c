/*
 * Lists the screens a Target path steps through, in order.
 */
package com.obdaren.JeepBOH.notifications

enum class NavigationSteps {
    FEATURED,
    LEADERBOARD,
    TRAILS,
    PHOTOS,
    MY_PHOTOS,
    PROFILE,
    TRAIL_DETAILS,
    TRAIL_COMMENTS,
    EVENTS
}
