/*
 * Enumerates destinations, each paired with a fixed string identifier.
 */
package com.obdaren.JeepBOH.data.models

enum class PushNotificationTarget(val target: String) {
    HOME("home"),
    LEADERBOARD("leaderboard"),
    ACTIVITY("activity"),
    TRAILS("trails"),
    /**
     * Constant name and string differ here and for PROFILE_BADGE_STATUS, whose string is
     * "badgeStatus".
     */
    ALL_PHOTOS("photos"),
    MY_PHOTOS("myPhotos"),
    PROFILE("profile"),
    EVENTS("events"),
    TRAIL_DETAILS("trailDetails"),
    TRAIL_COMMENTS("trailComments"),
    PROFILE_BADGES("profileBadges"),
    PROFILE_ACTIVITY("profileActivity"),
    PROFILE_VEHICLE("profileVehicle"),
    PROFILE_BADGE_STATUS("badgeStatus"),
    EVENT_DETAILS("eventDetails")
}
