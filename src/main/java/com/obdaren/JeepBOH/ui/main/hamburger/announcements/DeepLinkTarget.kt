package com.obdaren.JeepBOH.ui.main.hamburger.announcements

/**
 * Represents various deep link targets within the app.
 */
enum class DeepLinkTarget(val target: String, val parameters: String? = null) {
    Home("home"),
    Leaderboard("leaderboard"),
    Trails("trails"),
    /**
     * parameters names the key the link carries with it, such as "trailID". It is null when the
     * target needs none.
     */
    Photos("photos", "trailID"),
    MyPhotos("myPhotos"),

    Profile("profile"),
    Events("events", "filter"),
    OnX("onxLink"),

    TrailDetail("trailDetails", "trailID"),
    TrailComments("trailComments", "trailID"),
    ProfileBadges("profileBadges"),
    ProfileActivity("profileActivity"),
    BadgeStatus("badgeStatus", "trailID"),
    ProfileVehicle("profileVehicle"),
    EventDetails("eventDetails", "eventID");

    companion object {
        /**
         * Lookup is by exact, case-sensitive target string. If two entries shared a target,
         * associateBy would keep only the last one.
         */
        private val map = values().associateBy(DeepLinkTarget::target)

        /**
         * Retrieves the corresponding [DeepLinkTarget] enum for a given [target] string.
         *
         * @param target The string representation of the deep link target.
         * @return The corresponding [DeepLinkTarget] enum, or null if no match is found.
         */
        fun fromTarget(target: String): DeepLinkTarget? = map[target]
    }
}
