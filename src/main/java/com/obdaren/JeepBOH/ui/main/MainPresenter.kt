/*
 * Turns launch starters, deep links, tab taps and check-in requests into router and view calls
 * that rest on the data manager. On each router attach it first delivers photos that came back
 * while no view was present. Then, while initialLogin holds, it shows home, dispatches a starter
 * or a one-time notification, and arms a single review check 30 s later. Starters and deep links
 * that open event or trail details fetch the item first with the loading view shown, then stack
 * the detail screen over its list screen. Check-in runs from checkinRequested through a location
 * lookup to checkinRequestedWorker on the IO dispatcher, and finalCheckinTests applies the
 * distance and cooldown rules.
 */
package com.obdaren.JeepBOH.ui.main

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.AppUpdateData
import com.obdaren.JeepBOH.data.models.PushNotificationTarget
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.CheckIn
import com.obdaren.JeepBOH.deeplink.DeepLinkTarget
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppInfoType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.obdaren.JeepBOH.util.safeParse

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * starterType comes from the launching intent and is handled only on attaches while initialLogin
 * is true. Later starters arrive through onNewIntent instead.
 */
class MainPresenter(
    internal val dataManager: IDataManager,
    private val starterType: StarterType?) : BaseActivityPresenter<IMainView, IMainRouter>(dataManager), IMainPresenter {

    /**
     * Holds a returned profile photo and its uri when onProfilePhotoReturned ran with no view
     * attached. onAttachRouter hands them to the view and clears both.
     */
    private var profilePhoto: Bitmap? = null
    private var profileUri: Uri? = null

    /**
     * Same stash as the profile photo pair, filled by onJeepPhotoReturned and drained in
     * onAttachRouter.
     */
    private var jeepPhoto: Bitmap? = null
    private var jeepUri: Uri? = null

    /**
     * Set once handleNotifications shows the tutorial or the offroad notification, so later
     * attaches during initial login skip the notification check.
     */
    private var wasNotifiedSinceAppStart: Boolean = false

    /**
     * Stays true until continueLoadingApp first runs. While true, every router attach repeats the
     * home, starter and review-timer setup, and only after it turns false does continueLoadingApp
     * refresh credentials.
     */
    private var initialLogin: Boolean = true

    /**
     * super runs first so that router is set before the photo delivery and navigation below use
     * it.
     */
    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        profilePhoto?.let {
            // A recycled bitmap can no longer be drawn, so the photo is decoded again from its uri
            // through the view. The stash is cleared only when that conversion yields a bitmap;
            // otherwise it waits for the next attach.
            if (it.isRecycled) {
                profileUri?.let { uri ->
                    view?.convertUriToBitmap(uri)?.let { bitmap ->
                        view?.setProposedProfilePhoto(bitmap, uri)
                        profileUri = null
                        profilePhoto = null
                    }
                }
            } else {
                // The stored bitmap is still usable and goes to the view as is. Without a uri
                // nothing is delivered and the bitmap stays stashed.
                profileUri?.let { uri ->
                    view?.setProposedProfilePhoto(it, uri)
                    profileUri = null
                    profilePhoto = null
                }
            }
        }

        // Same recycled-or-direct delivery as the profile photo, using setProposedJeepPhoto.
        jeepPhoto?.let {
            if (it.isRecycled) {
                jeepUri?.let { uri ->
                    view?.convertUriToBitmap(uri)?.let { bitmap ->
                        view?.setProposedJeepPhoto(bitmap, uri)
                        jeepUri = null
                        jeepPhoto = null
                    }
                }
            } else {
                jeepUri?.let { uri ->
                    view?.setProposedJeepPhoto(it, uri)
                    jeepUri = null
                    jeepPhoto = null
                }
            }
        }

        // Read once, before the branches, so the notification check uses the user state at attach
        // time.
        val hasUser = dataManager.getCurrentUser() != null

        if (initialLogin) {
            router?.showHomeView()

            // A starter takes precedence. The notification check runs only for a signed-in user
            // with no notification shown since app start.
            if (starterType != null) {
                handleStarter(starterType)
            } else if (hasUser && !wasNotifiedSinceAppStart) {
                // handleNotifications suspends while location and trails load, so it runs in its
                // own Main coroutine rather than holding up the attach.
                CoroutineScope(Main).launch { handleNotifications() }
            }

            // Fires once, 30000 ms (30 s) after attach. The Timer runs on its own background
            // thread, so the review check is posted to Main.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    CoroutineScope(Main).launch { reviewRequested() }
                }
            }, 30000)
        }
    }

    /**
     * At most one prompt per call. The && short-circuit means the location and trail lookup in
     * isNearAnyTrail runs only when the tutorial flag is set. The offroad notification is marked
     * as seen right after it is shown, so it appears once.
     */
    private suspend fun handleNotifications() {
        if (dataManager.isShowTrailCheckInTutorial() && isNearAnyTrail()) {
            wasNotifiedSinceAppStart = true
            router?.navigateToTutorial()
        } else if (!dataManager.hasSeenTrailsOffroadNotification()) {
            wasNotifiedSinceAppStart = true
            router?.showTrailsOffroadNotification()
            dataManager.setHasSeenTrailsOffroadNotification()
        }
    }

    /**
     * Bridges the callback-based location and trail calls into a suspend result with
     * CompletableDeferred. It gives true when any trail accepts the last location for check-in, so
     * an empty trail list gives false. The no-user branch and both error callbacks complete it
     * with false.
     */
    private suspend fun isNearAnyTrail(): Boolean {
        val deferred = CompletableDeferred<Boolean>()
        if (dataManager.getCurrentUser() != null) {
            dataManager.getLastLocation(onSuccess = { location ->
                dataManager.getTrails(onSuccess = { trails ->
                    deferred.complete(trails.any { trail ->
                        trail.canCheckIn(location)
                    })
                }, onError = { deferred.complete(false) })
            }, onError = { deferred.complete(false) })
        } else {
            deferred.complete(false)
        }

        // Suspends the caller until one of the callbacks above completes the deferred.
        return deferred.await()
    }

    override fun checkInTrailTutorialLastViewed() {
        dataManager.checkInTrailTutorialLastViewed()
    }

    override fun isCheckInInstructionsDoNotShow(): Boolean {
        return dataManager.isCheckInInstructionsDoNotShow()
    }

    override fun setCheckInInstructionsDoNotShow(value: Boolean) {
        dataManager.setCheckInInstructionsDoNotShow(value)
    }

    /**
     * Routes a starter from a new intent directly, without the initialLogin gate used in
     * onAttachRouter.
     */
    override fun onNewIntent(starterType: StarterType?) {
        handleStarter(starterType)
    }

    /**
     * A push notification is dispatched on its target, a trail request goes to findTrail, and null
     * does nothing. A null or unlisted target falls through to the home view.
     */
    private fun handleStarter(starterType: StarterType?) {
        when (starterType) {
            is StarterType.PushNotification -> {
                when (starterType.target) {
                    PushNotificationTarget.LEADERBOARD -> {
                        router?.showHomeView(showLeaderboard = true)
                    }

                    PushNotificationTarget.TRAILS -> {
                        router?.navigateToTrails()
                    }

                    PushNotificationTarget.PROFILE -> {
                        router?.navigateToProfile()
                    }

                    PushNotificationTarget.MY_PHOTOS -> {
                        router?.navigateToPhotos(null, true)
                    }

                    PushNotificationTarget.ALL_PHOTOS -> {

                        // With a trail id the photos open filtered to that trail; without one they
                        // open unfiltered.
                        if (starterType.trailId != null && router != null) {
                            router?.navigateToPhotos(starterType.trailId, false)
                        } else {
                            router?.navigateToPhotos(null, false)
                        }
                    }

                    PushNotificationTarget.PROFILE_BADGES -> {
                        // Guests get the guest-profile dialog, whose primary button opens login.
                        // Signed-in users get the profile screen with the badges pushed on top.
                        if (dataManager.getCurrentUser() == null) {
                            router?.showDialogWithCallbacks(
                                type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                primaryCallback = { router?.showLogInView() }
                            )

                        } else {
                            router?.navigateToProfile()
                            if (router != null) {
                                router?.navigateToBadges()
                            } else {
                                router?.showDialogWithCallbacks(
                                    type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                    primaryCallback = { router?.showLogInView() }
                                )
                            }
                        }
                    }

                    PushNotificationTarget.PROFILE_ACTIVITY -> {
                        if (dataManager.getCurrentUser() == null) {
                            router?.showDialogWithCallbacks(
                                type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                primaryCallback = { router?.showLogInView() }
                            )

                        } else {
                            // The user is read again here after the null check above, to get the
                            // id passed to the activity screen.
                            val userId = dataManager.getCurrentUser()!!.userId
                            router?.navigateToProfile()
                            if (router != null) {
                                router?.navigateToShowAllActivity(userId, true)
                            } else {
                                router?.showDialogWithCallbacks(
                                    type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                    primaryCallback = { router?.showLogInView() }
                                )
                            }
                        }
                    }

                    PushNotificationTarget.PROFILE_VEHICLE -> {
                        // Guests get the guest-profile dialog. A signed-in user goes straight to
                        // vehicle editing from home, without opening the profile first.
                        if (dataManager.getCurrentUser() == null) {
                            router?.showDialogWithCallbacks(
                                type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                primaryCallback = { router?.showLogInView() }
                            )
                        } else {
                            if (router != null) {
                                router?.navigateHomeToEditVehicle()
                            } else {
                                router?.showDialogWithCallbacks(
                                    type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                    primaryCallback = { router?.showLogInView() }
                                )
                            }
                        }
                    }
                    // The events view opens first so the details land on top of it. With an event
                    // id, the event is fetched with a forced network update while the loading view
                    // shows. The UI calls then switch to Main. A successful but null result and a
                    // failed result both end in the BUG failure view. Without an event id, only
                    // the events list opens.
                    PushNotificationTarget.EVENT_DETAILS ->{
                        router?.navigateToEventsView()
                        starterType.eventId?.let { eventId ->
                            view?.showLoadingView(true)
                            coroutineScope?.launch {
                                val result = dataManager.getEvent(eventId, isNetworkUpdateRequired = true)
                                if (result.isSuccess) {
                                    val event = result.getOrNull()
                                    withContext(Main) {
                                        view?.showLoadingView(false)
                                        if (event != null) {
                                            router?.navigateToEventDetails(event)
                                        } else {
                                            router?.showFailureView(AppFailureType.BUG)
                                        }
                                    }
                                } else {
                                    withContext(Main) {
                                        view?.showLoadingView(false)
                                        router?.showFailureView(AppFailureType.BUG)
                                    }
                                }
                            }
                        }
                    }

                    // The trails list opens first. With a trail id, the fetched trail's details
                    // and then its comments are stacked on it. The error callback only hides the
                    // loading view, leaving the user on the trails list.
                    PushNotificationTarget.TRAIL_COMMENTS -> {
                     router?.navigateToTrails()

                        starterType.trailId?.let {
                            view?.showLoadingView(true)
                            dataManager.getTrail(it, { trail ->
                                router?.navigateToTrailDetails(trail)
                                router?.navigateToTrailComments(trail.trailId)
                                view?.showLoadingView(false)
                            }, {
                                view?.showLoadingView(false)
                            })
                        }
                    }

                    // Like TRAIL_COMMENTS but stops at the trail details screen.
                    PushNotificationTarget.TRAIL_DETAILS -> {

                    router?.navigateToTrails()

                     starterType.trailId?.let {
                            view?.showLoadingView(true)
                            dataManager.getTrail(it, { trail ->
                                router?.navigateToTrailDetails(trail)
                                view?.showLoadingView(false)
                            }, {
                                view?.showLoadingView(false)
                            })
                        }
                    }

                    PushNotificationTarget.EVENTS -> {
                        // A filter is passed with page 0 to the events view; without one the view
                        // opens unfiltered.
                        if (starterType.eventFilter != null && router != null) {
                            router?.navigateToEventsView(0, starterType.eventFilter)
                        } else {
                            router?.navigateToEventsView()
                        }
                    }

                    // Guests get the guest-profile dialog. For a signed-in user, the
                    // notification's trailId is the value handed to navigateToBadgeStatus, and
                    // when it is absent the badge list opens instead.
                    PushNotificationTarget.PROFILE_BADGE_STATUS -> {
                        if (dataManager.getCurrentUser() == null) {
                            router?.showDialogWithCallbacks(
                                type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                                primaryCallback = { router?.showLogInView() }
                            )

                        } else {
                            starterType.trailId?.let { trailId ->
                                if (router != null) {
                                    router?.navigateToBadgeStatus(trailId)
                                } else {
                                    router?.navigateToBadges()
                                }
                            } ?: run {
                                router?.navigateToBadges()
                            }
                        }
                    }

                    else -> {
                        // Reached for a null target and for any target not listed above.
                        router?.showHomeView()
                    }
                }
            }

            is StarterType.BohTrailRequest -> {
                // A trail request carries a non-null trail id and is resolved through findTrail.
                findTrail(starterType.trailId)
            }

            // Nothing happens, so onNewIntent(null) leaves the screen unchanged.
            null -> {
            }
        }
    }

    /**
     * Runs on the IO dispatcher. The suspending getTrail is wrapped in a lambda for
     * ThreadedApiCallHandler. Each outcome switches to Main before touching the router: success
     * opens the trail details, failure goes through evaluateError, and a network error shows the
     * BUG failure view.
     */
    private fun findTrail(trailId: Int) {
        coroutineScope?.launch(Dispatchers.IO) {
            val trailRequest = suspend { dataManager.getTrail(trailId) }

            ThreadedApiCallHandler.threadedApiCall(trailRequest, onSuccess = { trail ->
                withContext(Main) { router?.navigateToTrailDetails(trail) }
            }
                , onFailure = { throwable ->
                    withContext(Main) { evaluateError(throwable) }
                }, onNetworkError = {
                    withContext(Main) { router?.showFailureView(AppFailureType.BUG) }
                })
        }
    }

    /**
     * Only an HTTP 404 maps to NOT_FOUND_TRAIL. For example, an HttpException with code 500 or an
     * IOException both show BUG.
     */
    fun evaluateError(error: Throwable) {
        var failureType = AppFailureType.BUG
        if (error is HttpException && error.code() == 404) {
            failureType = AppFailureType.NOT_FOUND_TRAIL
        }

        router?.showFailureView(failureType)
    }

    /**
     * The key is mapped to a DeepLinkTarget, and each target reads its single value from
     * parameters under the key deepLinkTarget.parameters. Most branches end by dismissing open
     * dialogs so the destination is visible. Unlisted targets only dismiss dialogs.
     */
    override fun handleDeepLink(deepLinkKey: String, parameters: Map<String, String>?) {
        // If the events tab is already current, its view is updated in place with the hashtag.
        // Otherwise the events view is navigated to at page 0 with the hashtag.
        fun handleEventsTransition(eventHashTag: String? = null) {
            if (view?.getCurrentTab() == Tab.EVENTS) {
                router?.showEventsView(eventHashTag)
            } else {
                router?.navigateToEventsView(0, eventHashTag)
            }
        }

        // Same in-place-or-navigate choice for the map tab, and it always dismisses dialogs
        // afterwards.
        fun goToTrails() {
            if (view?.getCurrentTab() == Tab.MAP) {
                router?.showTrailsView()
            } else {
                router?.navigateToTrails()
            }
            router?.dismissAllDialogs()
        }

        val deepLinkTarget = DeepLinkTarget.fromTarget(deepLinkKey)
        when (deepLinkTarget) {
            DeepLinkTarget.BADGE_STATUS -> {
                // There are three cases. With parameters and a signed-in user, the badge status or
                // the badge list opens. With parameters but no user, the guest dialog shows. With
                // no parameters, dialogs are dismissed and the badge list opens without a user
                // check.
                if (parameters != null && dataManager.getCurrentUser() != null) {
                    router?.dismissAllDialogs()

                    // An absent key or a non-numeric value gives null.
                    // Without a badge id, the badge list is shown instead.
                    val badgeId = parameters[deepLinkTarget.parameters]?.toIntOrNull()
                    if (router != null) {
                        router?.let { router ->
                            if (badgeId != null) {
                                router.navigateToBadgeStatus(badgeId)
                            } else {
                                router.navigateToBadges()
                            }
                        }
                    } else {
                        router?.showDialogWithCallbacks(
                            type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                            primaryCallback = { router?.showLogInView() }
                        )
                    }
                } else if (parameters != null) {
                    router?.showDialogWithCallbacks(
                        type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                        primaryCallback = { router?.showLogInView() }
                    )
                } else {
                    router?.dismissAllDialogs()
                    router?.navigateToBadges()
                }
            }

            DeepLinkTarget.EVENT_DETAILS ->{
                // An id that is missing or not numeric (for example "abc", since toIntOrNull gives
                // null) leads to no action at all: no transition and no dismissal. A valid id
                // follows the same fetch-and-show path as the EVENT_DETAILS push notification.
                if(parameters != null){

                    val eventId = parameters[deepLinkTarget.parameters]?.toIntOrNull()
                    eventId?.let{
                        router?.dismissAllDialogs()
                        handleEventsTransition()
                        view?.showLoadingView(true)
                        coroutineScope?.launch {

                            val result = dataManager.getEvent(it, isNetworkUpdateRequired = true)
                            if (result.isSuccess) {
                                val event = result.getOrNull()
                                withContext(Main) {
                                    view?.showLoadingView(false)
                                    if (event != null) {
                                        router?.navigateToEventDetails(event)
                                    } else {
                                        router?.showFailureView(AppFailureType.BUG)
                                    }
                                }
                            } else {
                                withContext(Main) {
                                    view?.showLoadingView(false)
                                    router?.showFailureView(AppFailureType.BUG)
                                }
                            }
                        }
                    }
                }else{
                    // Without parameters, the plain events view is shown and dialogs are
                    // dismissed.
                    handleEventsTransition()

                router?.dismissAllDialogs()}
            }

            DeepLinkTarget.EVENTS ->{
                // Parameters with a hashtag open filtered events and dismiss dialogs. Parameters
                // without one open the events view and leave dialogs open. The returns end
                // handleDeepLink early, and since nothing follows the when, the effect matches
                // falling through.
                if(parameters != null){
                   val eventFilterHashTag = parameters[deepLinkTarget.parameters]
                    if(eventFilterHashTag != null){

                        handleEventsTransition(eventFilterHashTag)
                        router?.let {

                            it.dismissAllDialogs()
                        return
                        }
                        return
                    }else{
                        router?.navigateToEventsView()
                        return
                    }
                } else {
                    // Without parameters, the unfiltered events view is shown and dialogs are
                    // dismissed.
                    handleEventsTransition()

                router?.dismissAllDialogs()
            }}

            DeepLinkTarget.HOME -> {
                // On the home tab the home view is told not to show the leaderboard. From any
                // other tab, navigateToHome is called instead.
                if (view?.getCurrentTab() == Tab.HOME) {
                    router?.showHomeView(showLeaderboard = false)
                } else {
                    router?.navigateToHome(0)
                }
                router?.dismissAllDialogs()
            }

            DeepLinkTarget.LEADERBOARD -> {
                // Mirrors HOME, but asks the home view to show the leaderboard and passes 1 to
                // navigateToHome.
                if (view?.getCurrentTab() == Tab.HOME) {
                    router?.showHomeView(showLeaderboard = true)
                } else {
                    router?.navigateToHome(1)
                }
                router?.dismissAllDialogs()
            }
            DeepLinkTarget.MY_PHOTOS -> {
                // On the photos tab the view switches to the user's own photos in place; otherwise
                // it navigates there.
                if (view?.getCurrentTab() == Tab.PHOTOS) {
                    router?.showPhotosView(showMyPhotos = true)
                } else {
                    router?.navigateToPhotos(null, true)
                }

                router?.dismissAllDialogs()
            }
            DeepLinkTarget.PHOTOS -> {
                // With a numeric trail id, photos are filtered to that trail, in place or by
                // navigation. A missing or invalid id always navigates to unfiltered photos, even
                // from the photos tab. Dialogs are dismissed in every case.
                if (parameters != null) {
                    val trailId = parameters[deepLinkTarget.parameters]?.toIntOrNull()
                    if (trailId != null) {
                        router?.let { router ->
                            if (view?.getCurrentTab() == Tab.PHOTOS) {
                                router.showPhotosView(trailId = trailId)
                            } else {
                                router.navigateToPhotos(trailId, false)
                            }
                        }
                    } else {
                        router?.navigateToPhotos(null, false)
                    }
                } else {
                    if (view?.getCurrentTab() == Tab.PHOTOS) {
                        router?.showPhotosView()
                    } else {
                        router?.navigateToPhotos(null, false)
                    }
                }
                router?.dismissAllDialogs()
            }
            DeepLinkTarget.PROFILE -> {
                // Opens the profile without the signed-in check that PROFILE_ACTIVITY and
                // PROFILE_BADGES apply.
                router?.navigateToProfile()
                router?.dismissAllDialogs()
            }
            DeepLinkTarget.PROFILE_ACTIVITY -> {
                // Guests get the guest-profile dialog. A signed-in user gets the profile with
                // their own activity list on top, and dialogs are dismissed only on that path.
                if (dataManager.getCurrentUser() != null) {
                    val userId = dataManager.getCurrentUser()!!.userId
                    router?.navigateToProfile()
                    if (router != null) {
                        router?.navigateToShowAllActivity(userId, true)
                        router?.dismissAllDialogs()
                    } else {
                        router?.showDialogWithCallbacks(
                            type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                            primaryCallback = { router?.showLogInView() }
                        )
                    }
                } else {
                    router?.showDialogWithCallbacks(
                        type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                        primaryCallback = { router?.showLogInView() }
                    )
                }
            }
            DeepLinkTarget.PROFILE_BADGES -> {
                // Guests get the guest-profile dialog. A signed-in user gets the profile with the
                // badges on top, followed by dialog dismissal.
                if (dataManager.getCurrentUser() != null) {
                    router?.navigateToProfile()
                    if (router != null) {
                        router?.navigateToBadges()
                        router?.dismissAllDialogs()
                    } else {
                        router?.showDialogWithCallbacks(
                            type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                            primaryCallback = { router?.showLogInView() }
                        )
                    }
                } else {
                    router?.showDialogWithCallbacks(
                        type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                        primaryCallback = { router?.showLogInView() }
                    )
                }
            }
            DeepLinkTarget.TRAILS -> {

                goToTrails()
            }

            DeepLinkTarget.TRAIL_COMMENTS -> {
            // The trails navigation is issued first in every case. With a numeric id, the trail is
            // fetched and its details and comments are stacked. Otherwise goToTrails runs as well.
            router?.navigateToTrails()

                if (parameters != null) {
                    val trailId = parameters[deepLinkTarget.parameters]?.toIntOrNull()
                    if (trailId != null) {
                        router?.dismissAllDialogs()

                        view?.showLoadingView(true)
                        dataManager.getTrail(trailId, { trail ->
                            router?.navigateToTrailDetails(trail)
                            router?.navigateToTrailComments(trail.trailId)

                            view?.showLoadingView(false)
                        }, {
                            view?.showLoadingView(false)
                        })
                    } else {
                        goToTrails()
                    }
                } else {
                    goToTrails()
                }
            }

            DeepLinkTarget.TRAIL_DETAIL -> {
                // With a numeric id, the loading view shows before the trails list opens. Then the
                // fetched trail's details are pushed, and on either outcome loading is hidden with
                // the 1000 ms minimum spinner time. Otherwise goToTrails runs.
                if (parameters != null) {
                    val trailId = parameters[deepLinkTarget.parameters]?.toIntOrNull()
                    if (trailId != null) {
                        router?.dismissAllDialogs()

                        view?.showLoadingView(true)
                        router?.navigateToTrails()
                        dataManager.getTrail(trailId, { trail ->
                            router?.navigateToTrailDetails(trail)

                            view?.showLoadingView(false, MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                        }, {
                            view?.showLoadingView(false, MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                        })
                    } else {
                        goToTrails()
                    }
                } else {
                    goToTrails()
                }
            }

            else -> {
                router?.dismissAllDialogs()
            }
        }
    }

    override fun onHomeSelected() {
        router?.showHomeView()
    }

    override fun onTrailsSelected() {
        router?.showTrailsView()
    }

    override fun onPhotosSelected() {
        router?.showPhotosView()
    }

    override fun onProfileSelected() {
        // Guests have no user id and get the guest-profile dialog instead of a profile.
        val userId = dataManager.getCurrentUser()?.userId
        if (userId != null) {
            router?.showProfileView(userId)
        } else {
            router?.showDialogWithCallbacks(
                type = DialogType.AppFailure(AppFailureType.GUEST_PROFILE),
                primaryCallback = { router?.showLogInView() },
            )
        }
    }

    /**
     * Runs the callback immediately once guidelines are accepted. Otherwise the view shows the
     * guidelines and is given the callback to run. With no view attached, neither happens.
     */
    override fun requestPhotoGuidelinesAcceptance(afterCallback: () -> Unit) {
        if (dataManager.getUploadGuidelinesAccepted()) {
            afterCallback()
        } else {
            view?.showPhotoGuidelinesView(afterCallback)
        }
    }

    /**
     * Only invokes the callback; no acceptance is recorded here.
     */
    override fun onPhotoGuidelinesAccepted(callback: () -> Unit) {
        callback()
    }

    override fun onEventsSelected() {
        router?.showEventsView()
    }

    override fun onSettingsSelected() {
        router?.showHamburgerMenuView()
    }

    /**
     * A location error is turned into a null location, so the caller gets exactly one callback per
     * outcome from the data manager.
     */
    override fun getLastLocation(callback: ((location: Location?) -> Unit)) {
        dataManager.getLastLocation(onSuccess = { location ->
            callback(location)
        }, onError = {
            callback(null)
        })
    }

    /**
     * Delivers straight to an attached view. Otherwise it stashes the pair for onAttachRouter, and
     * a second return while detached overwrites the first.
     */
    override fun onProfilePhotoReturned(photo: Bitmap, uri: Uri) {
        view?.let {
            it.setProposedProfilePhoto(photo, uri)
        } ?: run {
            profilePhoto = photo
            profileUri = uri
        }
    }

    /**
     * Same deliver-or-stash handling as onProfilePhotoReturned, for the jeep photo.
     */
    override fun onJeepPhotoReturned(photo: Bitmap, uri: Uri) {
        view?.let {
            it.setProposedJeepPhoto(photo, uri)
        } ?: run {
            jeepPhoto = photo
            jeepUri = uri
        }
    }

    /**
     * Guests get the GUEST_USER_PROFILES dialog. For a signed-in user, the router's loading
     * indicator shows while the profile loads. A blocked profile shows the BLOCKED_USER_ALREADY
     * info view instead of the profile. Each success path hides loading after the 1000 ms minimum.
     * On error, the unavailable screen appears only after hiding completes, through the completion
     * lambda.
     */
    override fun onNavigateToUsersProfile(userId: Int) {
        if (dataManager.getCurrentUser() != null) {

            router?.showLoading()

            dataManager.getUserProfile(userId,
                    onSuccess = { profile ->
                        if (profile.isBlocked) {
                            router?.showInfoView(AppInfoType.BLOCKED_USER_ALREADY)
                            router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                        } else {
                        router?.showUserProfile(userId, profile)
                        router?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS)
                            }
                    },
                    onError = {
                        router?.let { router ->
                            router.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                                router.showProfileUnAvailable { }
                            }
                        }
                    },
                    onLimitedConnectivity = { }
            )
        } else {
            router?.showDialogWithCallbacks(
                type = DialogType.AppFailure(AppFailureType.GUEST_USER_PROFILES),
                primaryCallback = { router?.showLogInView() },
            )

        }
    }

    /**
     * On every failure path reEnableCheckingButton runs so the caller's button becomes usable
     * again. On a location fix, the work moves to checkinRequestedWorker on the IO dispatcher. A
     * permission error asks for permission and, when granted, reruns this whole method. A denial
     * or any other location error shows CHECK_IN_NO_LOCATION and logs the failure.
     */
    override fun checkinRequested(trail: Trail, onSuccess: () -> Unit, reEnableCheckingButton: () -> Unit) {
        val currentUser = dataManager.getCurrentUser()
        if (currentUser != null) {
            dataManager.getLastLocation(
                onSuccess = { location ->
                    coroutineScope?.launch(Dispatchers.IO) {
                        checkinRequestedWorker(currentUser, trail, location, onSuccess, reEnableCheckingButton)
                    }
                },
                onError = { error ->
                    if (error == DataManagerError.PERMISSION_ERROR) {
                        router?.requestLocationPermissions { permissionsGranted: Boolean ->

                            if (permissionsGranted) {
                                checkinRequested(trail, onSuccess, reEnableCheckingButton)
                            } else {
                                reEnableCheckingButton()
                                router?.showFailureView(AppFailureType.CHECK_IN_NO_LOCATION)
                                dataManager.logLocationCheckinError(trail.trailId, -1.0f, "User location unavailable")
                            }
                        }
                    } else {
                        reEnableCheckingButton()
                        router?.showFailureView(AppFailureType.CHECK_IN_NO_LOCATION)
                        dataManager.logLocationCheckinError(trail.trailId, -1.0f, "User location unavailable")
                    }
                }
            )
        } else {
            reEnableCheckingButton()
            router?.showDialogWithCallbacks(
                type = DialogType.AppFailure(AppFailureType.GUEST_CHECKIN),
                primaryCallback = { router?.showLogInView() },
            )
        }
    }

    override fun onSignOut() {
        dataManager.signOut()
        router?.showLogInView()
    }

    /**
     * The first call only clears initialLogin. Each later call refreshes credentials and ignores
     * the outcome.
     */
    private fun continueLoadingApp() {
        if (initialLogin) {
            initialLogin = false
        } else {
            dataManager.refreshCredentials(onSuccess = { }, onError = { })
        }
    }

    override fun userAcknowledgedOptionalView() {
        continueLoadingApp()
    }

    /**
     * The uploaded uris are read and passed to the view before the stored list is emptied. After
     * that, announcements are fetched to update the indicator dot.
     */
    override fun clearUploadedPhotos() {
        view?.removeFiles(dataManager.getSuccessfullyUploadedPhotoUris())
        dataManager.setSuccessfullyUploadedPhotoUris(listOf())
        getAnnouncements()
    }

    /**
     * The base class handles the unknown status first, then loading continues as after an
     * acknowledged optional view.
     */
    override fun handleUnknownAppUpdateStatus(data: AppUpdateData?) {
        super.handleUnknownAppUpdateStatus(data)

        continueLoadingApp()
    }

    /**
     * Distance is checked first. If too far, the result is CHECK_IN_TOO_FAR, and signed-in users
     * also get the distance logged. Within range, the latest check-in on any trail is compared
     * with the cooldown. For example, with a 60-minute cooldown, a check-in 45 minutes old fails
     * (45 <= 60), one exactly 60 minutes old also fails, and one 61 minutes old proceeds. No
     * previous check-in, or a submitted date that does not parse, lets the check-in proceed.
     */
    fun finalCheckinTests(userId: Int, trail: Trail, location: Location, onSuccess: () -> Unit, reEnableCheckingButton: () -> Unit) {
        fun proceedToCheckin() {
            view?.showCheckinView(trail, onSuccess, reEnableCheckingButton)
        }

        fun cooldownFail() {
            router?.showFailureView(AppFailureType.CHECK_IN_COOL_DOWN)
            reEnableCheckingButton()
        }

        fun withinCoolDownPeriod(checkIn: CheckIn): Boolean {
            return DateUtil.bohApiDateFormat.safeParse(checkIn.submitted).let {
                it != null && DateUtil.timeSinceInMinutes(it) <= dataManager.getCheckinCooldownMinutes()
            }
        }

        if (trail.canCheckIn(location)) {
            dataManager.getPreviousCheckinAllTrails(userId, callback = { checkIn ->

                // Only one check-in on any trail is allowed within the configured cooldown period
                if (checkIn != null && withinCoolDownPeriod(checkIn)) {
                    cooldownFail()
                } else {
                    proceedToCheckin()
                }
            })
        } else {
            router?.showFailureView(AppFailureType.CHECK_IN_TOO_FAR)
            reEnableCheckingButton()

            if (dataManager.getCurrentUser() != null) {
                dataManager.logLocationCheckinError(trail.trailId, trail.getDistanceFromTrail(location), "User too far away")
            }
        }
    }

    /**
     * Shows the review prompt only when the data manager reports it is due. The 30 s timer set in
     * onAttachRouter calls this once per initial-login attach.
     */
    override fun reviewRequested() {
        if (dataManager.shouldShowReview()) {
            router?.showAppReview()
        }
    }

    /**
     * Starting a review, starting feedback and cancelling all mark the review as canceled.
     * Remind-me-later stores a future time as the current epoch milliseconds plus a fixed offset.
     */
    override fun onAppReviewReturned(appReviewResultType: AppReviewResultType) {
        when (appReviewResultType) {
            AppReviewResultType.REVIEW_STARTED -> dataManager.setAppReviewCanceled(true)
            AppReviewResultType.FEEDBACK_EMAIL_STARTED -> dataManager.setAppReviewCanceled(true)
            AppReviewResultType.REMIND_ME_LATER -> dataManager.setAppReviewTime((Calendar.getInstance().time.time + 1814000000)) // Roughly three weeks later.
            AppReviewResultType.CANCEL -> dataManager.setAppReviewCanceled(true)
        }
    }

    /**
     * The dot shows when the new-announcement count is above zero. Errors leave the dot as it was.
     */
    private fun getAnnouncements() {
        dataManager.fetchAnnouncements(
            onSuccess = {
                view?.showNewAnnouncementsDot(dataManager.newAnnouncementsCount() > 0)
            },
            onError = {},
        )
    }

    companion object {
        /**
         * Minimum time, in milliseconds, that a spinner stays up before the hide calls above take
         * it down.
         */
        private const val MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS = 1000
    }
}
