/*
 * Drives the trail check-in screen. On attach it loads trails, keeps the one whose id matches
 * trailId and fills the view with it. checkIn reads the current user and their badges, posts the
 * check-in, then shows a success dialog through the router. The trail field, set by the trails
 * callback, is shared by every later step; while it is null, checkIn only shows a retry error. A
 * badge request that cannot be routed is stored in shouldGoToHardBadge and replayed on the next
 * attach.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.analytics.TypeFlow
import com.obdaren.JeepBOH.data.network.analytics.TypeStatus
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.CachedReason
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.SuccessExtras
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class TrailCheckinPresenter(
        private val dataManager: IDataManager,
        private val trailId: Int
) : MvprPresenter<ITrailCheckinView, IMainRouter>(), ITrailCheckinPresenter {

    /**
     * Stays null until the trails callback finds a trail whose id equals trailId, or for good if
     * none matches.
     */
    private var trail: Trail? = null
    // Set when the badge request could not be opened because no router was attached
    internal var shouldGoToHardBadge = false

    override fun onAttachView(attachedView: ITrailCheckinView) {
        super.onAttachView(attachedView)
        dataManager.getTrails({
            trail = it.firstOrNull { trail ->
                trail.trailId == trailId
            }

            trail?.let {
                view?.hydrateTrailInfo(it.title, it.location, it.trailImage)
            }
        }, {}, {})

        // If trail is not set by the time this runs, the badge request is sent with id 0.
        if (shouldGoToHardBadge) {
            shouldGoToHardBadge = false
            router?.navigateToRequestBadge(trail?.trailId ?: 0)
        }
    }

    override fun checkIn() {
        // The EV flag is read once and carried through to the request, the analytics and the
        // dialog.
        val isEv = dataManager.getEvFlag()

        view?.showLoading(true)
        dataManager.getCurrentUser()?.let { user ->
            val userId = user.userId
            trail?.let { trail ->

                dataManager.getUserBadges(userId, { message, offline ->
                    val hasBadge = message.any { badge -> trail.trailId == badge.trailId }
                    // hasBadge is true when any of the user's badges has this trail's id; the
                    // badge callback's offline flag becomes the check-in's cached flag.
                    checkIntoTrail(userId, trail.trailId, isEv, hasBadge, offline)
                }, {
                    // When the badge lookup fails, the user is treated as having no badge for this
                    // trail and the check-in is marked offline.
                    checkIntoTrail(userId, trail.trailId, isEv, false, true)
                })
                // This is reached only when both user and trail exist, so the return skips the
                // retry error below.
                return
            }
        }
        view?.showLoading(false)
        view?.showTryAgainError(null)
    }

    /**
     * key is the offline or cached flag, sent with the request and with each analytics event.
     */
    private fun checkIntoTrail(userId: Int, trailId: Int, isEv: Boolean, hasBadge: Boolean, key: Boolean) {
        trackCheckIn()
        trackEventCheckIn(key, TypeStatus.Request)
        dataManager.checkinToTrail(userId, trailId, isEv, key, {
            trackEventCheckIn(key, TypeStatus.Response.Success)
            dataManager.getAchievementTypes({ achievements ->
                val type = achievements.firstOrNull {
                    "check-in" == it.title
                }
                // Points come from the achievement type titled "check-in"; when none has that
                // title, 200 is used.
                showCheckInSuccessScreen(type?.points ?: defaultPoints, hasBadge, key, null, isEv)
            }, {
                showCheckInSuccessScreen(defaultPoints, hasBadge, true, null, isEv)
            })
        }, { errorType, errorResponse ->
            trackEventCheckIn(key, TypeStatus.Response.Error(errorType, errorResponse))
            view?.showLoading(false)
            // Auth errors show a retry error. Any other error is routed by its body code: trail
            // not found, already checked in or cooldown open the server failure view. A missing
            // body gives a cached success with the unknown error. Any other code gives a cached
            // success carrying that body.
            when (errorType) {
                DataManagerError.FORBIDDEN,
                DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED -> view?.showTryAgainError(errorResponse)
                else -> {
                    when (errorResponse?.code) {
                        null -> showCheckInSuccessScreen(defaultPoints, hasBadge, true, ErrorBodyResponse.unknownError, isEv)
                        CheckInError.TRAIL_NOT_FOUND.code,
                        CheckInError.ALREADY_CHECKED_IN.code,
                        CheckInError.COOLDOWN.code -> router?.showServerFailureView(errorResponse)
                        else -> showCheckInSuccessScreen(defaultPoints, hasBadge, true, errorResponse, isEv)
                    }
                }
            }
        })
    }

    /**
     * A null errorBodyResponse shows the plain or network-cached success. Any error body always
     * shows the cached variant.
     */
    private fun showCheckInSuccessScreen(points: Int, hasBadge: Boolean, offline: Boolean, errorBodyResponse: ErrorBodyResponse? = null, isEv: Boolean) {
        trail?.let {
            if (errorBodyResponse == null) {
                val shouldRequestBadge = !hasBadge
                router?.run {
                    val successType = if (offline) AppSuccessType.CHECK_IN_CACHED else AppSuccessType.CHECK_IN
                    val cache = if (offline) CachedReason.NETWORK else null
                    val extras = SuccessExtras(points, earnedBadge = shouldRequestBadge, trail = it, checkInCachedReason = cache, isEvCheckIn = isEv)
                    showDialogWithCallbacks(DialogType.Success(successType, extras), primaryCallback = {
                        if (shouldRequestBadge && !offline) {
                            // The router may be gone when the primary button is pressed, so the
                            // request is kept until onAttachView.
                            if (router != null) {
                                router?.navigateToRequestBadge(it.trailId)
                            } else {
                                shouldGoToHardBadge = true
                            }
                        }
                        view?.dismissView()
                    }, secondaryCallback = {
                        view?.dismissView()
                    }, cancelCallback = {
                        view?.dismissView()
                    })
                }
            } else {
                router?.run {
                    val successType = AppSuccessType.CHECK_IN_CACHED
                    val shouldRequestBadge = !hasBadge
                    // A reachable network means the check-in was cached for a reason other than
                    // connectivity.
                    val cache = if (dataManager.isNetworkReachable()) CachedReason.OTHER else CachedReason.NETWORK
                    val extras = SuccessExtras(points, earnedBadge = shouldRequestBadge, trail = it, checkInCachedReason = cache, isEvCheckIn = isEv)
                    showDialogWithCallbacks(DialogType.Success(successType, extras), primaryCallback = {
                        view?.dismissView()
                    }, secondaryCallback = {
                        view?.dismissView()
                    }, cancelCallback = {
                        view?.dismissView()
                    })
                }
            }
        }
        // Loading is hidden here even when trail is null and no dialog appears.
        view?.showLoading(false)
    }

    private fun trackCheckIn() {
        trail?.let { trail ->
            view?.let {
                // The check-in is tracked only when the view reports an app section.
                it.appSection?.run {
                    AnalyticsUtil.trackCheckin(trail.title, this)
                }
            }
        }
    }

    private fun trackEventCheckIn(isCached: Boolean = false, typeStatus: TypeStatus) {
        dataManager.trackEvent(isCached, TypeFlow.CheckIn, typeStatus, trail)
    }

    companion object {
        /**
         * Used when the achievement lookup fails, finds no match, or the check-in returns an
         * error.
         */
        private const val defaultPoints = 200
        private const val DAY = 24 * 60 * 60 * 1000L
    }
}
