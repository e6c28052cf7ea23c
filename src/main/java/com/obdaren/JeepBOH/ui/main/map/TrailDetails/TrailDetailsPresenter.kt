/*
 * DestinationDetailsPresenter drives the trail details screen. onViewReady starts background loads
 * for the trail, the user's last location and, for a logged-in user, the check-in state and earned
 * badges. Each load runs through ThreadedApiCallHandler with separate success, error and
 * connectivity blocks. Results are stored in internal fields and pushed to the view. The check-in
 * button animation waits on a DispatchGroup2 entered three times; when it empties,
 * considerAnimatingCheckInButton checks the stored state, trail and location. Tap handlers send
 * navigation to the router, and guest users are stopped with a log-in dialog.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import android.location.Location
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.LeaderboardItem
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.persistentStore.entities.Badge
import com.obdaren.JeepBOH.data.persistentStore.entities.TrailComment
import com.obdaren.JeepBOH.ui.common.CheckInState
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingContentType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.util.DispatchGroup2
import com.obdaren.JeepBOH.util.ThreadedApiCallHandler
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The state fields are internal, and the presenter passes itself to helper objects such as
 * RatingFetcher and FetchLeaderboardBlock.
 */
class DestinationDetailsPresenter(internal val dataManager: IDataManager, internal val trailId: Int) :
    MvprPresenter<ITrailDetailsView, IMainRouter>(), ITrailDetailsPresenter {

    /**
     * Null until the trail loads. Most tap handlers below do nothing while it is null.
     */
    internal var trail: Trail? = null
    /**
     * Flipped before the favourite request is sent, so the heart icon changes at once.
     */
    internal var trailIsFavorite = false
    /**
     * Passed to the rate dialog as the starting value and replaced by its result, which may be
     * null.
     */
    internal var currentRating: Int? = null
    /**
     * Compared with the trail's check-in area in considerAnimatingCheckInButton.
     */
    internal var usersLocation: Location? = null
    internal var checkInButtonState: CheckInState? = null
    /**
     * Null until the badges load. considerIsEligibleForHardBadge does nothing while it is null.
     */
    internal var userBadges: List<Badge>? = null

    /**
     * commentLiked looks up comments in this list by id.
     */
    internal var comments: MutableList<TrailComment> = mutableListOf()
    internal var leaderboard: MutableList<LeaderboardItem> = mutableListOf()

    /**
     * Its notify block is registered once in init and runs when all entries have left.
     */
    internal val animateCheckInButtonDispatchGroup = DispatchGroup2()
    internal val mapReadyTrailDataDispatchGroup = DispatchGroup2()

    companion object {
        private const val MILE_TO_METERS = 1609.344
        private const val ACCUWEATHER_URL = "http://www.accuweather.com/"
    }

    init {
        // Runs after every balanced enter/leave cycle. onViewReady enters 3 each time it runs.
        animateCheckInButtonDispatchGroup.notify { considerAnimatingCheckInButton() }
    }

    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)
        // Passing null clears the right bar button while this screen is showing.
        router.showRightBarButton(null)
    }

    override fun onMapReady() {
        mapReadyTrailDataDispatchGroup.leave()
    }

    /**
     * Starts all loads in parallel. Because a check-in success calls this again, it must stay safe
     * to re-run.
     */
    override fun onViewReady() {
        view?.setCurrentUser(dataManager.getCurrentUser()?.userId)

        view?.let {
            it.enableCheckinButton()

            // Three entries must leave before the animation check runs. The check-in-state
            // coroutine below is one of them.
            animateCheckInButtonDispatchGroup.enter(3)

            coroutineScope?.launch(Dispatchers.IO) {
                ThreadedApiCallHandler.threadedApiCall(
                    { fetchTrail() },
                    { handleTrailLoaded(it) },
                    { handleTrailLoadError(it) },
                    { handleLimitedConnectivity() }
                )
            }

            coroutineScope?.launch(Dispatchers.IO) {
                ThreadedApiCallHandler.threadedApiCall(
                    { fetchLastLocation() },
                    { handleUsersLocation(it) },
                    { handleLocationError(it) }
                )
            }

            dataManager.getCurrentUser()?.let { user ->
                coroutineScope?.launch(Dispatchers.IO) {
                    // Fetched on IO. The view is updated on Main, since view calls touch UI.
                    val checkinState = dataManager.getTrailCheckinStateByUserId(user.userId, trailId)

                    if (checkinState.isSuccess) {
                        withContext(Dispatchers.Main) { handleCheckInState(checkinState) }
                    } else {
                        withContext(Dispatchers.Main) { resetCheckIns() }
                    }

                    // Leaves after either branch, so a failed check-in lookup still counts as
                    // finished for the animation group.
                    animateCheckInButtonDispatchGroup.leave()
                }

                // Launched without Dispatchers.IO, unlike the calls above. A failure hides the
                // hard-badge container.
                coroutineScope?.launch {
                    ThreadedApiCallHandler.threadedApiCall(
                        FetchUserBadgesAction(this@DestinationDetailsPresenter, user)::invoke,
                        ApplyUserBadgesAction(this@DestinationDetailsPresenter)::invoke,
                        HideHardBadgeAction(this@DestinationDetailsPresenter)::invoke,
                        EmptyAction()::invoke
                    )
                }
            }
        }
    }

    /**
     * An HttpException with code 404 gives NOT_FOUND_TRAIL. Every other error, including other
     * HTTP codes, gives BUG.
     */
    internal fun evaluateError(error: Throwable) {
        val errorType = if (error is HttpException && error.code() == 404) {
            AppFailureType.NOT_FOUND_TRAIL
        } else {
            AppFailureType.BUG
        }

        router?.showFailureView(errorType)
    }

    /**
     * Like the other getAndHandle methods, this launches on IO and passes ThreadedApiCallHandler a
     * fetch block and its result and error handlers.
     */
    internal fun getAndHandleTrailNativeLands(trail: Trail) {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                FetchNativeLandsBlock(this@DestinationDetailsPresenter, trail)::invoke,
                NativeLandsLoadedHandler(this@DestinationDetailsPresenter)::invoke,
                NativeLandsErrorHandler(this@DestinationDetailsPresenter)::invoke
            )
        }
    }

    /**
     * Weather results go to showTrailWeather. Failures go to showTrailWeatherError, and lost
     * connectivity to onLimitedConnectivity.
     */
    internal fun getAndHandleTrailWeather(trail: Trail) {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                { fetchTrailWeather(trail) },
                { showTrailWeather(it) },
                { showTrailWeatherError(it) },
                { onLimitedConnectivity() }
            )
        }
    }

    /**
     * Needs the logged-in user as well as the trail. RatingErrorHandler is the only handler here
     * that is not given the presenter.
     */
    internal fun getAndHandleTrailRating(user: AuthorizedUser, trail: Trail) {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                RatingFetcher(this@DestinationDetailsPresenter, trail, user)::invoke,
                RatingLoadedHandler(this@DestinationDetailsPresenter)::invoke,
                RatingErrorHandler()::invoke,
                RatingConnectivityHandler(this@DestinationDetailsPresenter)::invoke
            )
        }
    }

    internal fun getAndHandleTrailComments(trail: Trail) {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                FetchTrailCommentsBlock(this@DestinationDetailsPresenter, trail)::invoke,
                HandleTrailCommentsBlock(this@DestinationDetailsPresenter)::invoke,
                TrailCommentsErrorBlock(this@DestinationDetailsPresenter)::invoke,
                TrailCommentsConnectivityBlock(this@DestinationDetailsPresenter)::invoke
            )
        }
    }

    internal fun getAndHandleTrailLeaderboardData() {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                FetchLeaderboardBlock(this@DestinationDetailsPresenter)::invoke,
                HandleLeaderboardBlock(this@DestinationDetailsPresenter)::invoke,
                LeaderboardErrorBlock(this@DestinationDetailsPresenter)::invoke,
                LeaderboardConnectivityBlock(this@DestinationDetailsPresenter)::invoke
            )
        }
    }

    internal fun getAndHandleTrailReviews() {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                { fetchTrailReviews() },
                { showTrailReviews(it) },
                { showTrailReviewsError(it) },
                { onLimitedConnectivity() }
            )
        }
    }

    override fun onUserProfileSelected(userId: Int) {
        router?.navigateToUsersProfile(userId)
    }

    override fun onReviewClicked(reviewId: Int) {
        trail?.let {
            router?.navigateToAllTrailReviews(it, reviewId)
        }
    }

    /**
     * The Trails Offroad id is trimmed before the router opens it.
     */
    override fun pressedTrailsOffroadButton() {
        trail?.trailsOffroadId?.let {
            router?.openInTrailsOffroad(it.trim())
        }
    }

    /**
     * Lists every TrailDetailsMoreActions entry in declaration order, with the ordinal as the item
     * id. OPEN_IN_TRAILS_OFFROAD is dropped when the trail has no Trails Offroad id. The view's
     * callback maps the choice back to the same tap handlers the screen buttons use.
     */
    override fun pressedMoreButton() {
        trail?.let { safeTrail ->
            val items = TrailDetailsMoreActions.values()
                .map {
                    ListSelectionItem(it.title, null, it.ordinal, it.includeUrlIcon)
                }.filterNot {
                    (safeTrail.trailsOffroadId == null) && it.id == TrailDetailsMoreActions.OPEN_IN_TRAILS_OFFROAD.ordinal
                }

            view?.showMorePicker(safeTrail.title, items) {
                when (it) {
                    TrailDetailsMoreActions.ADD_COMMENT -> pressedAddComment()
                    TrailDetailsMoreActions.SUBMIT_REVIEW -> pressedSubmitReview()
                    TrailDetailsMoreActions.UPLOAD_IMAGE -> presentUploadActivity()
                    TrailDetailsMoreActions.VIEW_COMMENTS -> router?.navigateToTrailComments(trailId)
                    TrailDetailsMoreActions.VIEW_PHOTOS -> router?.pushToPhotos(trailId)
                    TrailDetailsMoreActions.VIEW_REVIEWS -> router?.navigateToAllTrailReviews(safeTrail)
                    TrailDetailsMoreActions.VIEW_TRAIL_LEADERBOARD -> router?.showHomeView(true, safeTrail)
                    TrailDetailsMoreActions.VISIT_TRAIL_WEBSITE -> pressedTrailWebsite()
                    TrailDetailsMoreActions.VIEW_INDIGENOUS_LANDS -> onViewAllNativeLands()
                    TrailDetailsMoreActions.OPEN_IN_TRAILS_OFFROAD -> pressedTrailsOffroadButton()
                }
            }
        }
    }

    /**
     * Runs the action for a logged-in user. A guest instead sees the given failure dialog, whose
     * callback opens the log-in view.
     */
    private fun checkUserType(isUser: () -> Unit, guestFailure: AppFailureType) {
        if (dataManager.getCurrentUser() != null) {
            isUser.invoke()
        } else {
            router?.apply {
                showDialogWithCallbacks(DialogType.AppFailure(guestFailure), { router?.showLogInView() })
            }
        }
    }

    override fun pressedSubmitReview() {
        checkUserType(
            {
                trail?.let { safeTrail ->
                    router?.navigateToCreateTrailReview(safeTrail)
                }
            },
            AppFailureType.GUEST_REVIEW
        )
    }

    override fun pressedAddComment() {
        checkUserType(
            {
                router?.presentAddComment(trailId)
            },
            AppFailureType.GUEST_COMMENT
        )
    }

    override fun presentUploadActivity() {
        checkUserType(
            {
                // TrailPhotosPicked receives the photos picked for this trail's upload.
                trail?.let { safeTrail ->
                    router?.uploadPhoto(safeTrail.trailId, TrailPhotosPicked(this, safeTrail)::invoke)
                }
            },
            AppFailureType.GUEST_PHOTO_UPLOAD
        )
    }

    override fun pressedViewAllReviews() {
        trail?.let { safeTrail -> router?.navigateToAllTrailReviews(safeTrail) }
    }

    override fun pressedPendingCheckin() {
        router?.showPendingCheckinsView()
    }

    override fun pressedDifficultyLearnMore() {
        router?.navigateToOffroadingContent(false, OffroadingContentType.DIFFICULTY)
    }

    override fun pressedOffroading101() {
        router?.navigateToOffroading(true)
    }

    override fun pressedPerformanceParts() {
        router?.openUrl(R.string.performance_parts_url)
    }

    override fun pressedTrailWebsite() {
        trail?.let { safeTrail -> router?.openUrl(safeTrail.webSiteUrl) }
    }

    override fun pressedViewLeaderboard() {
        // Unlike most handlers, this navigates even before the trail loads, passing null.
        router?.navigateToHome(1, trail)
    }

    override fun pressedViewAllComments() {
        trail?.let { safeTrail -> router?.navigateToTrailComments(safeTrail.trailId) }
    }

    /**
     * Does nothing until the trail and the view both exist. A successful check-in re-runs
     * onViewReady, which reloads everything and enters the animation group again. A failure only
     * enables the button again.
     */
    override fun pressedCheckIn() {
        trail?.let { trail ->
            view?.let {
                router?.pressedTrailCheckin(
                    trail,
                    {
                        onViewReady()
                    },
                    {
                        view?.enableCheckinButton()
                    }
                )
            }
        }
    }

    override fun pressedViewAllPhotos() {
        trail?.let { trail -> router?.pushToPhotos(trail.trailId) }
    }

    /**
     * For a logged-in user online, the flag is flipped and shown before the request, and errors
     * from the request are ignored. For a logged-in user offline, the screen shows limited
     * connectivity and the offline failure. Both logged-in paths return before the guest dialog at
     * the end.
     */
    override fun pressedFavoriteButton() {
        dataManager.getCurrentUser()?.let { user ->
            if (dataManager.isNetworkReachable()) {
                trailIsFavorite = !trailIsFavorite

                view?.setFavorite(trailIsFavorite)

                trail?.let { trail ->
                    dataManager.setUserFavoriteTrail(
                        user.userId, trail.trailId, trailIsFavorite, null, FavoriteErrorIgnored::invoke
                    ) {
                        view?.limitedConnectivity()
                    }

                    return
                }
            } else {
                view?.limitedConnectivity()
                router?.showFailureView(AppFailureType.OFFLINE_FAVORITE)

                return
            }
        }

        router?.apply { showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_FAVORITE), { router?.showLogInView() }) }
    }

    /**
     * Needs the trail. A guest gets the log-in dialog, and an offline user gets the offline
     * failure. When the dialog returns a null rating, currentRating is cleared but the view is not
     * updated.
     */
    override fun pressedRateTrail() {
        trail?.let { trail ->
            if (dataManager.getCurrentUser() != null) {
                if (dataManager.isNetworkReachable()) {
                    router?.presentRateTrail(trail, currentRating, true, true) {
                        currentRating = it
                        it?.let { rating -> view?.setMyRating(rating) }
                    }

                    return
                } else {
                    view?.limitedConnectivity()
                    router?.showFailureView(AppFailureType.OFFLINE_RATE)

                    return
                }
            }

            router?.apply {
                showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_RATE), { router?.showLogInView() })
            }
        }
    }

    override fun pressedDirections() {
        trail?.let { trail -> router?.presentDirections(trail.latitude.toString(), trail.longitude.toString(), null) }
    }

    /**
     * Reporting a comment is handed to UgcReportHelper with the COMMENT content type.
     */
    override fun commentOverflowClicked(commentId: Int, userId: Int) = UgcReportHelper.showUgcReportOverflowMenu(
        router, dataManager, commentId, userId, ReportUgcContentType.COMMENT, CommentOverflowClicked
    )

    override fun onPhotoClicked(photo: Photo) {
        // The flag is true for a guest or when the photo belongs to someone else. When the viewer
        // calls back with true, the report menu is shown for that photo.
        router?.showFullScreenImage(photo.url, dataManager.getCurrentUser()?.let { photo.userId != it.userId }
            ?: true) { isUserPhoto ->
            if (isUserPhoto) {
                UgcReportHelper.showUgcReportOverflowMenu(
                    router,
                    dataManager,
                    photo.mediaId,
                    photo.userId,
                    ReportUgcContentType.PHOTO,
                    photoClickedNoOp
                )
            }
        }
    }

    /**
     * Does nothing for an id not in comments, and the callback is not called then. Offline users
     * and guests get the comment redrawn and the callback invoked before the failure or log-in
     * dialog appears. Online, TrailCommentLikeUpdater handles the result.
     */
    override fun commentLiked(commentId: Int, isLiked: Boolean, callback: () -> Unit) {
        comments.firstOrNull { it.commentId == commentId }?.let { localComment ->
            dataManager.getCurrentUser()?.let {
                if (dataManager.isNetworkReachable()) {
                    dataManager.setCommentLike(localComment.commentId,
                        isLiked,
                        TrailCommentLikeUpdater(localComment, isLiked, this, callback),
                        { view?.updateComment(localComment); callback.invoke() },
                        { onLimitedConnectivity() })
                } else {
                    view?.limitedConnectivity()
                    view?.updateComment(localComment)
                    callback.invoke()
                    router?.showFailureView(AppFailureType.OFFLINE_LIKE)
                }
            } ?: run {
                view?.updateComment(localComment)
                callback.invoke()
                router?.apply {
                    showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_LIKE), { router?.showLogInView() })
                }
            }
        }
    }

    override fun onAttributionClicked() {
        router?.openUrl(ACCUWEATHER_URL)
    }

    override fun onViewAllNativeLands() {
        trail?.let { router?.showAllNativeLands(it) }
    }

    override fun onSelectedNativeLand(nativeLand: NativeLand) {
        router?.showNativeLandDetails(nativeLand)
    }

    override fun navigateToChallengesDetail(challengeId: Int) {
        router?.navigateToChallengesDetail(challengeId)
    }

    internal fun getAndHandleTrailPhotos(trail: Trail) {
        coroutineScope?.launch(Dispatchers.IO) {
            ThreadedApiCallHandler.threadedApiCall(
                PhotosFetcher(this@DestinationDetailsPresenter, trail)::invoke,
                PhotosLoadedHandler(this@DestinationDetailsPresenter)::invoke,
                PhotosErrorHandler(this@DestinationDetailsPresenter)::invoke,
                PhotosConnectivityHandler(this@DestinationDetailsPresenter)::invoke
            )
        }
    }

    /**
     * Measures from the user's last location to the trail coordinates and shows whole miles. A
     * permission error asks for location permission and continues through DistanceCheckedHandler.
     * Any other error shows 0.
     */
    internal fun setDistance(trail: Trail) {
        dataManager.getLastLocation(
            {
                Location(it).apply {
                    latitude = trail.latitude
                    longitude = trail.longitude
                    view?.setDistance(distanceMetersToMiles(it.distanceTo(this)))
                }
            },
            {
                if (it == DataManagerError.PERMISSION_ERROR) {
                    router?.requestLocationPermissions(DistanceCheckedHandler(this, trail)::invoke)
                } else {
                    view?.setDistance(0)
                }
            }
        )
    }

    // region Helpers

    private fun considerAnimatingCheckInButton() {
        // Animates only when the check-in state is known and is neither CHECKED_IN nor DISABLED,
        // the trail and location are both loaded, and the trail says that location can check in.
        checkInButtonState?.let { checkinState ->
            if (checkinState != CheckInState.CHECKED_IN && checkInButtonState != CheckInState.DISABLED) {
                trail?.let { trail ->
                    usersLocation?.let { location ->
                        if (trail.canCheckIn(location)) {
                            view?.startAnimationIfIsNearTrail()
                        }
                    }
                }
            }
        }
    }

    /**
     * Eligible when the user holds a badge for this trail whose hard badge has not been requested.
     * With no such badge the result is false, and with badges not yet loaded nothing is shown.
     */
    internal fun considerIsEligibleForHardBadge() {
        userBadges?.let { badges ->
            val isEligibleForHardBadge = badges.find {
                it.trailId == trailId
            }?.let { !it.hardBadgeRequested } ?: false
            view?.showIsEligibleForHardBadge(isEligibleForHardBadge)
        }
    }

    override fun pressedEligibleContainer() {
        router?.navigateToBadges(scrollToAvailableBadges = true)
    }

    internal fun onLimitedConnectivity() {
        view?.limitedConnectivity()
    }

    /**
     * Truncates toward zero. 3218.688 m gives 2 miles, and 1600 m gives 0.
     */
    private fun distanceMetersToMiles(distance: Float) = (distance / MILE_TO_METERS).toInt()

    // endregion
}
