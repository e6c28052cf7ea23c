package com.obdaren.JeepBOH.ui.main.events.details

/**
 * [CheckInResult] represents two different results the user may encounter
 * after attempting to do an event badge check-in from the [EventDetailsFragment]
 *
 * @property pointsAwarded The number of points awarded to the user after the check-in.
 *
 * We'll have [CachedCheckIn] in the case that the user checks in to
 * an event while offline, so we cache the event check-in until the
 * user is able to come online again.
 *
 * [OnlineCheckIn] is simply for when the user checks in to the
 * event while already online.
 */
sealed class CheckInResult {
    /**
     * Declared on the base type so callers can read the points without first checking whether the
     * check-in was cached or sent online.
     */
    abstract val pointsAwarded: Int

    data class CachedCheckIn(override val pointsAwarded: Int) : CheckInResult()
    data class OnlineCheckIn(override val pointsAwarded: Int) : CheckInResult()
}
