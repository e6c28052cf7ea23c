/*
 * Lists deep-link destinations by their target string, with the parameter name some of them need,
 * and looks a destination up by that string.
 */
package com.obdaren.JeepBOH.deeplink

enum class DeepLinkTarget(val target: String, val parameters: String? = null)
{
    HOME("home"),
    LEADERBOARD("leaderboard"),
    TRAILS("trails"),
    PHOTOS("photos", "trailID"),
    MY_PHOTOS("myPhotos"),
    PROFILE("profile"),
    EVENTS("events", "filter"),
    TRAIL_DETAIL("trailDetails", "trailID"),
    TRAIL_COMMENTS("trailComments", "trailID"),
    PROFILE_BADGES("profileBadges"),
    PROFILE_ACTIVITY("profileActivity"),
    BADGE_STATUS("badgeStatus", "trailID"),
    PROFILE_VEHICLE("profileVehicle"),
    EVENT_DETAILS("eventDetails", "eventID");

    companion object {
        /**
         * fromTarget returns null for an unknown string, and matching is case-sensitive, so "Home"
         * finds nothing.
         */
        private val map = values().associateBy { it.target }
        fun fromTarget(target: String) = map[target]
    }
}
