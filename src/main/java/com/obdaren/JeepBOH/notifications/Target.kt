/*
 * Maps each push target id string to the ordered navigation steps that reach its screen. Each path
 * lists every intermediate screen. For example, "trailComments" passes through the trail list,
 * then the trail details, then the comments.
 */
package com.obdaren.JeepBOH.notifications

enum class Target(val id: String, val path: List<NavigationSteps>) {
    FEATURED("home", listOf(NavigationSteps.FEATURED)),
    /**
     * "activity" shares LEADERBOARD's single-step path, so both ids land on the same screen.
     */
    ACTIVITY("activity", listOf(NavigationSteps.LEADERBOARD)),
    LEADERBOARD("leaderboard", listOf(NavigationSteps.LEADERBOARD)),
    TRAILS("trails", listOf(NavigationSteps.TRAILS)),
    TRAIL_DETAILS("trailDetails", listOf(NavigationSteps.TRAILS, NavigationSteps.TRAIL_DETAILS)),
    TRAIL_COMMENTS("trailComments", listOf(NavigationSteps.TRAILS, NavigationSteps.TRAIL_DETAILS, NavigationSteps.TRAIL_COMMENTS)),
    ALL_PHOTOS("photos",listOf(NavigationSteps.PHOTOS)),
    MY_PHOTOS("myPhotos", listOf(NavigationSteps.MY_PHOTOS)),
    PROFILE("profile",listOf(NavigationSteps.PROFILE)),
    EVENTS("events", listOf(NavigationSteps.EVENTS))
}
