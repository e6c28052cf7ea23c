/*
 * Drives the profile screen for either the signed-in user or another user. It picks a display mode
 * from the given userId and optional profile, then asks the data manager for vehicle, profile,
 * user info, badges, awards, trails, activity and photos. Each result is cached and pushed to the
 * view, and navigation goes to the router. Results arrive on data-manager callbacks and on a
 * coroutine that awaits parallel requests on the IO dispatcher, switching to Main for view calls.
 * A dispatch group counts the profile result and the photos result, and on completion draws the
 * body from the cached user info and profile according to the display mode.
 */
package com.obdaren.JeepBOH.ui.main.profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Photo
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.models.VehicleModel
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.data.network.models.Vehicle
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.data.persistentStore.entities.UserInfo
import com.obdaren.JeepBOH.domain.models.Award
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.LeftBarButtons
import com.obdaren.JeepBOH.ui.main.RightBarButtons
import com.obdaren.JeepBOH.ui.main.profile.activity.ActivityPacket
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.obdaren.JeepBOH.ui.main.report.FlagType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.DispatchGroup
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * When userProfile is given, the other-user path uses it as is instead of fetching one, and its
 * isPublicProfile flag picks the public or private flow.
 */
class ProfilePresenter(
    private val dataManager: IDataManager,
    private val userId: Int,
    private val userProfile: UserProfile? = null
) : MvprPresenter<IProfileView, IMainRouter>(), IProfilePresenter, DefaultLifecycleObserver {

    /**
     * False when no user is signed in, since a null id never equals the Int. Only a false value
     * adds the report overflow button in onAttachRouter.
     */
    private val isMyUserId: Boolean = dataManager.getCurrentUser()?.userId == userId

    /**
     * The own-profile flow needs both a matching id and no passed profile. For example, isMyUserId
     * true with a non-null userProfile gives false, so one's own id opened with a profile takes
     * the other-user flow.
     */
    private val isCurrentUserProfile = isMyUserId && userProfile == null

    private var userAwards: List<Award> = listOf()
    /**
     * These caches fill as results arrive and are read by updateUserProfile and isEmptyProfile to
     * choose which public sections to hide. Null means the value has not been received.
     */
    private var cachedUserInfo: UserInfo? = null
    private var cachedFavoriteTrails: List<Trail>? = null
    private var cachedActivitiesShortList: List<ActivityPacket>? = null
    private var cachedUserPhotos: List<PhotoData>? = null
    private var cachedUserProfile: UserProfile? = null
    private var cachedVehicle: Vehicle? = null
    private var cachedVehicleModels: List<VehicleModel>? = null
    private var cachedBadges: List<BadgeListItemData>? = null
    private var cachedCountOfAvailableBadges: Int? = null
    private var cachedUserBadgeResourceId: Int? = null

    /**
     * Last mode assigned through displayMode; onResume uses it to restore the left button after
     * onPause cleared it.
     */
    private var cachedDisplayMode: ProfileDisplayMode? = null
    /**
     * Toggled by onMoreModificationsClicked. modNamesList holds the modification names of the last
     * vehicle received and stays empty until one arrives.
     */
    private var modsExpanded = false
    private var modNamesList: List<String> = listOf()

    /**
     * Delegates.observable runs the handler on every assignment, even of an unchanged value, but
     * not for the initial NO_DATA. So the toolbar button is first set when a data path assigns a
     * mode.
     */
    private var displayMode: ProfileDisplayMode by Delegates.observable(ProfileDisplayMode.NO_DATA) {
            _, _, newValue ->
        cachedDisplayMode = newValue
        setToolbarLeftButtonState(newValue)
    }

    /**
     * Non-null only from initDisplayModeDispatchGroup until the group completes. Every leave call
     * uses ?., so leaves made outside that window do nothing.
     */
    var setDisplayModeDispatchGroup: DispatchGroup? = null

    companion object {
        const val TAG = "ProfilePresenter"

        /**
         * 1 * 1000 gives 1000 ms, passed as minDisplayTime to every delayedHideLoading call here.
         */
        private const val MINIMUM_LOADING_TIME = 1 * 1000 //ms
        /**
         * One leave comes from handleProfileReceived and one from the first photos request, made
         * once user info and trails have both loaded. After both, the profile body is drawn once.
         */
        private const val DATAPOINTS_NEEDED_TO_SET_DISPLAY_MODE = 2
        private const val LIST_ITEM_LIMIT = 3
    }

    override fun onPause(owner: LifecycleOwner) {
        // Clears the left button while paused. onResume restores it from the cached mode.
        setToolbarLeftButtonState(null)
        // The explicit super<MvprPresenter> is needed because DefaultLifecycleObserver also
        // declares onPause; it selects the base presenter's version.
        super<MvprPresenter>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<MvprPresenter>.onResume(owner)
        // If no mode has been assigned yet, the button stays cleared.
        cachedDisplayMode?.let { setToolbarLeftButtonState(it) }
    }

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        // Only other users' profiles get the report overflow. Choosing to block the user closes
        // the screen through onBackPressed.
        if (!isMyUserId) {
            getRouter()?.showRightBarButton(RightBarButtons.OVERFLOW, 1.0f) {
                // userId is passed both as the reported content id and as its owner, since the
                // content reported is the user.
                UgcReportHelper.showUgcReportOverflowMenu(
                    getRouter(),
                    dataManager,
                    userId,
                    userId,
                    ReportUgcContentType.USER
                ) { _, flagType ->
                    if (flagType == FlagType.BLOCK_USER) {
                        getRouter()?.onBackPressed()
                    }
                }
            }
        }

        // Runs on each router attach, and onTryAgainClicked runs it again. Each run reissues all
        // requests and, on the paths that create one, a new dispatch group.
        startDataCollection()
    }

    private fun startDataCollection() {
        view?.showLoading(true)
        // Own profile: a possible privacy prompt, then own data. Otherwise the other-user flow
        // runs.
        if (isCurrentUserProfile) {
            // The prompt is considered only until setPreviouslyViewedProfile(true) has been
            // stored.
            if (isCurrentUserProfile && !dataManager.getPreviouslyViewedProfile()) {
                dataManager.getCurrentUser()?.let {
                    // This proposed-profile request is separate from the one in
                    // dataCollectionCurrentUser. It only decides whether to show the privacy
                    // prompt, and only a non-public profile triggers it.
                    dataManager.getUserProfileProposed(
                        it.userId,
                        { proposedUserProfile ->
                            if (!proposedUserProfile.isPublicProfile) {
                                getRouter()?.showProfilePrivacyView { didDismiss, isPrivateProfile ->
                                    if (didDismiss) {
                                        // The flag is stored only when the prompt reports a
                                        // dismissal, so without one the prompt can appear again on
                                        // a later load.
                                        dataManager.setPreviouslyViewedProfile(true)
                                    }
                                    isPrivateProfile?.let {
                                        // A null choice leaves the view's privacy state unchanged.
                                        view?.setProfilePrivacyState(it)
                                    }
                                }
                            }
                        },
                        {
                            // On error this request only hides the loading indicator after the
                            // minimum time. Its limited-connectivity callback does nothing.
                            view?.delayedHideLoading(minDisplayTime = MINIMUM_LOADING_TIME)
                        },
                        {

                        })
                }
            }

            dataCollectionCurrentUser()
        } else {
            dataCollectionOtherUsers()
        }
    }

    /**
     * Own vehicle comes from getMyVehicle, another user's from getVehicle(userId), and both use
     * the same two handlers. A null vehicle shows the not-set state, passing isCurrentUserProfile.
     */
    private fun getVehicleInfo(userId: Int) {
        val handleVehicleReceived: (Vehicle?) -> Unit = { vehicle ->
            if (vehicle != null) {
                cachedVehicle = vehicle
                // Names are stored before the models request, so the modifications toggle has them
                // even if the models request fails.
                modNamesList = vehicle.vehicleModifications.map { it.name }

                // The model name is looked up in this list. A failed model request therefore shows
                // the vehicle error even though the vehicle itself loaded.
                dataManager.getVehicleModels({ models ->
                    cachedVehicleModels = models
                    updateVehicleUI(vehicle, models)
                }, {
                    view?.setMyJeepError()
                })
            } else {
                view?.setVehicleNotSet(isCurrentUserProfile)
            }
        }

        val handleError: (DataManagerError) -> Unit = { _ ->
            view?.setMyJeepError()
        }

        if (isCurrentUserProfile) {
            dataManager.getMyVehicle(handleVehicleReceived, handleError)
        } else {
            dataManager.getVehicle(userId, handleVehicleReceived, handleError)
        }
    }

    /**
     * The proposed image and proposal flag appear only on one's own profile. For example, another
     * user's vehicle with proposedImageURL set still shows imageURL, with hasProposalChange false.
     * A model id with no match gives a null name, and a null ev counts as not electric.
     */
    private fun updateVehicleUI(vehicle: Vehicle, models: List<VehicleModel>) {
        val modifications = vehicle.vehicleModifications.map { it.name }
        val hasProposalChange = vehicle.proposedImageURL != null
        view?.setMyJeep(
            isCurrentUserProfile = isCurrentUserProfile,
            imageUrl = if (hasProposalChange && isCurrentUserProfile) vehicle.proposedImageURL else vehicle.imageURL,
            hasProposalChange = hasProposalChange && isCurrentUserProfile,
            year = vehicle.year,
            model = models.find { it.vehicleModelId == vehicle.vehicleModelId }?.name,
            vin = vehicle.vin,
            modifications = modifications,
            isElectric = vehicle.ev ?: false
        )
    }

    // region Data collection

    private fun initDisplayModeDispatchGroup() {
        // The mode is set before the group exists, so the toolbar button shows while data loads.
        displayMode = getProfileDisplayMode()
        // The completion reads the caches as they are at that moment. If user info or profile is
        // missing, nothing is drawn; the group is dropped either way, so later leaves are ignored.
        setDisplayModeDispatchGroup = DispatchGroup(DATAPOINTS_NEEDED_TO_SET_DISPLAY_MODE) {
            cachedUserInfo?.let { userInfo ->
                cachedUserProfile?.let { userProfile ->
                    updateUserProfile(displayMode, userInfo, userProfile)
                }
            }

            setDisplayModeDispatchGroup = null
        }
    }

    /**
     * Null clears the button, PERSONAL gets Edit, and every other mode, NO_DATA included, gets
     * Back.
     */
    private fun setToolbarLeftButtonState(viewMode: ProfileDisplayMode?) {
        when (viewMode) {
            null -> {
                getRouter()?.showLeftBarButton(null)
            }
            ProfileDisplayMode.PERSONAL -> {
                getRouter()?.showLeftBarButton(LeftBarButtons.EDIT) {
                    getRouter()?.navigateToEditProfile()
                }
            }
            ProfileDisplayMode.OTHER_USER_PRIVATE,
            ProfileDisplayMode.OTHER_USER_PUBLIC,
            ProfileDisplayMode.NO_DATA -> {
                getRouter()?.showLeftBarButton(LeftBarButtons.BACK) {
                    getRouter()?.onBackPressed()
                }
            }
        }
    }

    private fun dataCollectionCurrentUser() {
        // The group is created before any request, so neither counted leave can come before it
        // exists. The vehicle request is not counted by the group.
        initDisplayModeDispatchGroup()

        getVehicleInfo(userId)

        // Without a signed-in user, no profile request is made.
        dataManager.getCurrentUser()?.let {
            // Own profiles use the proposed-profile request, while the fetched other-user path
            // calls getUserProfile.
            dataManager.getUserProfileProposed(
                userId,
                { userProfile ->
                    handleProfileReceived(userProfile)
                },
                {
                    handleDataError(it)
                },
                {
                    view?.limitedConnectivity()
                }
            )
        }
    }

    private fun dataCollectionOtherUsers() {
        if (userProfile != null) {
            // A passed public profile takes the full path: group, vehicle, then
            // handleProfileReceived with no profile request.
            if (userProfile.isPublicProfile) {
                initDisplayModeDispatchGroup()
                getVehicleInfo(userId)

                handleProfileReceived(userProfile)

            } else {
                // Private profile: only the user info is loaded and shown
                displayMode = getProfileDisplayMode()
                dataManager.getUserInfo(userId, { userInfo, _ ->
                    cachedUserInfo = userInfo

                    // isCurrentUserProfile is always false here because userProfile is non-null,
                    // so the other-user rank is shown.
                    updateRankUI(
                        userInfo,
                        dataManager.getRankFromPoints(userInfo.totalAchievementPoints).badge,
                        isCurrentUserProfile
                    )

                    // No dispatch group exists on this path, so the private layout is shown
                    // directly once user info arrives.
                    view?.showLoading(false)
                    view?.displayModePrivate(userInfo, userProfile)
                }, {
                    handleDataError(it)
                }, {
                    view?.limitedConnectivity()
                })
            }
        } else {
            // This path creates no dispatch group and does not assign displayMode.
            dataManager.getUserProfile(userId,
                { userProfile ->
                    handleProfileReceived(userProfile)
                },
                {
                    handleDataError(it)
                },
                {
                    view?.limitedConnectivity()
                }
            )
        }
    }

    override fun onTryAgainClicked() {
        startDataCollection()
    }

    /**
     * Caches the profile and counts it as the first group leave, then loads the remaining data on
     * a coroutine. Sections are applied in a fixed order: awards, badges, activity, then user info
     * with favourites. getOrNull turns a failed result into null.
     */
    private fun handleProfileReceived(
        userProfile: UserProfile
    ) {
        cachedUserProfile = userProfile
        setDisplayModeDispatchGroup?.leave()

        // Load user info, badges, awards, trails and activity in parallel
        CoroutineScope(Dispatchers.IO).launch {
            // All five requests start at once; the awaits below only fix the order in which
            // results are applied.
            val userInfoDeferred = async { dataManager.getUserInfo(userId) }
            val badgesDeferred = async { dataManager.getUserBadges(userId) }
            val awardsDeferred = async { dataManager.getAwards(userId, isCurrentUserProfile) }
            val trailsDeferred = async { dataManager.getTrails() }
            val pageOneUserActivityDeferred = async { dataManager.getActivityForUser(userId, page = 1) }

            // A failed awards request counts as no awards and shows the EMPTY component.
            awardsDeferred.await().getOrNull().orEmpty().let { awards ->
                userAwards = awards
                withContext(Dispatchers.Main) {
                    view?.apply {
                        if (awards.isEmpty()) {
                            setAwardsComponentData(
                                mode = ProfileFragment.AwardComponentViewMode.EMPTY,
                                isCurrentUserProfile
                            )
                        } else {
                            setAwardsComponentData(
                                mode = ProfileFragment.AwardComponentViewMode.WITH_AWARDS,
                                isCurrentUserProfile,
                                awards
                            )
                        }
                    }
                }
            }

            // Handle badge data
            badgesDeferred.await().getOrNull()?.also { badges ->
                // Newest badges first; badges without a parsable earned date go first
                val badgeListItems = badges.sortedByDescending { badge ->
                    badge.earnedDate?.let { earnedDate ->
                        try {
                            // A null earnedDate skips parsing. A failure in the short format falls
                            // through to the ISO format. For example, times 100 and 200 plus an
                            // unreadable date sort as MAX_VALUE, 200, 100.
                            DateUtil.shortDateFormat().parse(earnedDate)?.time
                        } catch (exp: Exception) {
                            try {
                                DateUtil.isoDateTimeFormat().parse(earnedDate)?.time
                            } catch (isoExp: Exception) {
                                null
                            }
                        }
                    } ?: Long.MAX_VALUE
                }.map {
                    BadgeListItemData(it)
                }

                withContext(Dispatchers.Main) {
                    // The cache is written on Main with the view update. The available count is
                    // passed as 0, so the last flag sent to the view is false (0 > 0).
                    cachedBadges = badgeListItems
                    updateBadgesUI(badgeListItems, 0)
                }
            } ?: run {
                // A failed badges request shows limited connectivity rather than EMPTY, and
                // cachedBadges keeps its earlier value.
                withContext(Dispatchers.Main) {
                    view?.setBadgesComponentData(
                        ProfileFragment.BadgesComponentViewMode.LIMITED_CONNECTIVITY,
                        isCurrentUserProfile
                    )
                }
            }

            // A failed activity request leaves the activity section and its cache unchanged.
            pageOneUserActivityDeferred.await().getOrNull()?.let { activityConnector ->
                // Each activity is paired with its trail, as on the all-activity screen; one whose
                // trail is not among the loaded trails is dropped.
                val trails = trailsDeferred.await().getOrNull().orEmpty()
                val activities = activityConnector.pagedData.mapNotNull { activity ->
                    trails.find { it.trailId == activity.trailId }?.let { trail ->
                        ActivityPacket(activity.description(trail.title), activity.date,
                            activity.activityDrawableRes ?: 0, activity.achievementTypeId, trail)
                    }
                }
                // Cached before the switch to Main, so the group completion can read it.
                cachedActivitiesShortList = activities
                withContext(Dispatchers.Main) {
                    // The second argument is true for anyone else's profile.
                    updateActivityUI(activities, !isCurrentUserProfile)
                }
            }

            // Handle UI updates that require UserInfo + Trails data collection
            val info = userInfoDeferred.await().getOrNull()
            // Favourites are the loaded trails whose id appears in info's favorite list. For
            // example, trail ids 1, 2, 3 with favorite 2 give [trail 2]. A failed trails request
            // gives null.
            val favorites = trailsDeferred.await().getOrNull()?.filter { trail -> info?.favoriteTrails?.any { it.trailId == trail.trailId } == true }
            // Both results are needed. If either request fails, photos are not requested, so the
            // second leave never happens and the profile body is not drawn; the no-data state is
            // shown instead.
            if (info != null && favorites != null) {
                cachedUserInfo = info
                cachedFavoriteTrails = favorites

                val rankBadge =
                    dataManager.getRankFromPoints(info.totalAchievementPoints).badge
                cachedUserBadgeResourceId = rankBadge

                withContext(Dispatchers.Main) {
                    // The second leave comes from the photos request, so the group's callback
                    // sees the cached photos.
                    view?.setFavoriteTrails(favorites, isCurrentUserProfile)
                    updateRankUI(info, rankBadge, isCurrentUserProfile)

                    // Loading hides here, before photos arrive.
                    view?.showLoading(false)

                    // Called on Main after the caches above are set, so the group's second leave
                    // comes after user info is cached.
                    getPhotosData()
                }
            } else {
                withContext(Dispatchers.Main) {
                    view?.delayedHideLoading(minDisplayTime = MINIMUM_LOADING_TIME) {
                        // The no-data view gets the profile received by this method.
                        view?.displayModeNoData(userProfile)
                    }
                }
            }
        }
    }

    /**
     * Called from the group completion with the mode current at that time. PERSONAL and
     * OTHER_USER_PRIVATE show their layouts directly. Public mode first checks for an all-empty
     * profile, then hides each section whose cache is empty. Any other mode shows the no-data
     * view.
     */
    private fun updateUserProfile(
        displayMode: ProfileDisplayMode,
        userInfo: UserInfo,
        userProfile: UserProfile
    ) {
        when (displayMode) {
            ProfileDisplayMode.PERSONAL -> {
                view?.displayModePersonal(userInfo, userProfile)
            }
            ProfileDisplayMode.OTHER_USER_PUBLIC -> {
                if (isEmptyProfile()) {
                    view?.showEmptyProfile(userInfo, userProfile)
                } else {
                    // Show public UI

                    if (cachedBadges.isNullOrEmpty()) {
                        view?.setSectionVisibility(ProfileSection.BADGES, false)
                    }

                    // A null vehicle gives null, and != false treats that as empty. The section
                    // hides both when no vehicle is cached and when isPublicEmpty() returns true.
                    if (cachedVehicle?.isPublicEmpty() != false) {
                        view?.setSectionVisibility(ProfileSection.VEHICLE, false)
                    }

                    if (cachedUserPhotos.isNullOrEmpty()) {
                        view?.setSectionVisibility(ProfileSection.PHOTOS, false)
                    }

                    if (cachedFavoriteTrails.isNullOrEmpty()) {
                        view?.setSectionVisibility(ProfileSection.FAVORITES, false)
                    }

                    if (cachedActivitiesShortList.isNullOrEmpty()) {
                        view?.setSectionVisibility(ProfileSection.ACTIVITY, false)
                    }

                    view?.displayModePublic(userInfo, userProfile)
                }
            }
            ProfileDisplayMode.OTHER_USER_PRIVATE -> {
                view?.displayModePrivate(userInfo, userProfile)
            }
            else -> {
                view?.displayModeNoData(userProfile)
            }
        }
    }

    /**
     * The own-profile variant uses the badge passed in plus points to the next rank. The
     * other-user variant recomputes the badge from total points and does not use the argument.
     */
    private fun updateRankUI(
        userInfo: UserInfo,
        badgeResourceId: Int,
        isCurrentUser: Boolean
    ) {
        if (isCurrentUser) {
            view?.setMyRank(
                badgeResourceId,
                userInfo.totalAchievementPoints,
                userInfo.pointsUntilNextRank,
                userInfo.currentRank
            )
        } else {
            view?.setOtherProfileRank(
                rankBadge = dataManager.getRankFromPoints(userInfo.totalAchievementPoints).badge,
                currentRank = userInfo.currentRank,
                currentPoints = userInfo.totalAchievementPoints
            )
        }
    }

    private fun updateActivityUI(
        activities: List<ActivityPacket>,
        otherUser: Boolean
    ) {
        view?.setActivity(activities, otherUser)
    }

    /**
     * An empty list shows EMPTY. Otherwise the last flag is true only for a positive count.
     */
    private fun updateBadgesUI(
        badges: List<BadgeListItemData>,
        countOfAvailableBadges: Int
    ) {
        if (badges.isEmpty()) {
            view?.setBadgesComponentData(
                ProfileFragment.BadgesComponentViewMode.EMPTY,
                isCurrentUserProfile
            )
        } else {
            view?.setBadgesComponentData(
                ProfileFragment.BadgesComponentViewMode.WITH_BADGES,
                isCurrentUserProfile,
                badges,
                countOfAvailableBadges > 0
            )
        }
    }

    /**
     * Request failures from the profile and user-info calls land here. It logs the error name,
     * then, after the minimum loading time, shows the no-data view with a UserProfile built from
     * fixed values, not any received profile.
     */
    private fun handleDataError(dataManagerError: DataManagerError) {
        Timber.tag(TAG).e("Error getting data from API. Error: %s", dataManagerError.name)
        view?.delayedHideLoading(minDisplayTime = MINIMUM_LOADING_TIME) {
            view?.displayModeNoData(
                UserProfile(0, "--", "--", null, false, false, false, null, false, null)
            )
        }
    }

    /**
     * Requests page 1. Other users get approved photos only, with caching disabled. Success, error
     * and limited connectivity each leave the group, so the group completes whatever the outcome.
     * After an upload the group is normally null, and these leaves do nothing.
     */
    private fun getPhotosData() {
        var requestComplete = false
        dataManager.getUserPhotos(
            userId = userId,
            page = 1,
            approvedOnly = !isCurrentUserProfile,
            noCache = !isCurrentUserProfile,
            onSuccess = {
                cachedUserPhotos = it.pagedData
                view?.setPhotos(
                    photos = it.pagedData,
                    myProfile = isCurrentUserProfile
                )
                requestComplete = true
                setDisplayModeDispatchGroup?.leave()
            },
            onError = {
                Timber.e("Error ${it.name} : retrieving User Photos")
                view?.setPhotosError()
                requestComplete = true
                setDisplayModeDispatchGroup?.leave()
            },
            onLimitedCallback = { setDisplayModeDispatchGroup?.leave() }
        )
    }

    override fun onPhotoClicked(photo: Photo) {
        // The overflow shows unless the photo belongs to the signed-in user. With no signed-in
        // user, the let gives null, and != false shows it.
        getRouter()?.showFullScreenImage(
            imageUrl = photo.url,
            showOverflow = dataManager.getCurrentUser()
                ?.let { photo.userId != it.userId } != false,
            callback = { didClick ->
                if (didClick) {
                    UgcReportHelper.showUgcReportOverflowMenu(
                        getRouter(),
                        dataManager,
                        photo.mediaId,
                        photo.userId,
                        ReportUgcContentType.PHOTO
                    ) { _, _ ->
                        // Nothing to do here
                    }
                }
            }
        )
    }
    // endregion

    // region Logic

    override fun onViewTrailListClicked() {
        getRouter()?.navigateToTrailsView()
    }

    override fun onViewAllActionsClicked() {
        getRouter()?.navigateToShowAllActivity(userId, isCurrentUserProfile)
    }

    override fun onFavoriteTrailSelected(trail: Trail) {
        getRouter()?.navigateToTrailDetails(trail)
    }

    override fun onViewAllFavoritesClicked() {
        // Navigates only when a user is signed in, though the current user's id is not used.
        dataManager.getCurrentUser()?.let {
            getRouter()?.navigateToShowAllFavorites(userId, isCurrentUserProfile)
        }
    }

    override fun onViewAllPhotosClicked() {
        getRouter()?.navigateToUserPhotos(userId, isCurrentUserProfile)
    }

    override fun onUploadPhotoClicked() {
        getRouter()?.uploadPhoto { getPhotosData() }
    }

    override fun onMoreModificationsClicked() {
        // Each click flips between expanded and collapsed and resends the full name list.
        modsExpanded = !modsExpanded
        view?.setMyJeepModsList(modsExpanded, modNamesList)
    }

    override fun onEditJeepClicked() {
        getRouter()?.navigateToEditVehicle()
    }

    override fun onAddVehicleClicked() {
        getRouter()?.navigateToEditVehicle()
    }

    override fun onBadgeOrderLinkClicked(badgeId: Int, type: BadgeType) {
        // Any type other than TRAIL maps to the EVENT request.
        getRouter()?.navigateToRequestBadge(
            badgeId,
            if (type == BadgeType.TRAIL) BadgeRequestType.TRAIL else BadgeRequestType.EVENT
        )
    }

    override fun navigateToRanksTable(showAsDialog: Boolean) {
        getRouter()?.navigateToRanksTable(showAsDialog)
    }

    override fun onViewAndRequestBadgesClicked() {
        getRouter()?.navigateToBadges()
    }

    /**
     * Only OTHER_USER_PUBLIC can be empty, and all five caches must be empty. The vehicle counts
     * as empty only when null, unlike the section check in updateUserProfile, which also hides a
     * vehicle whose isPublicEmpty() is true.
     */
    private fun isEmptyProfile(): Boolean {
        return when (displayMode) {
            ProfileDisplayMode.OTHER_USER_PUBLIC -> {
                (cachedBadges.isNullOrEmpty())
                    && cachedVehicle == null
                    && cachedUserPhotos.isNullOrEmpty()
                    && cachedFavoriteTrails.isNullOrEmpty()
                    && cachedActivitiesShortList.isNullOrEmpty()
            }
            else -> {
                false
            }
        }
    }

    /**
     * A passed profile decides by its public flag. Without one, an own profile is PERSONAL and any
     * other is NO_DATA.
     */
    private fun getProfileDisplayMode(): ProfileDisplayMode {
        return if (userProfile != null) {
            if (userProfile.isPublicProfile) {
                ProfileDisplayMode.OTHER_USER_PUBLIC
            } else {
                ProfileDisplayMode.OTHER_USER_PRIVATE
            }
        } else if (isCurrentUserProfile) {
            ProfileDisplayMode.PERSONAL
        } else {
            ProfileDisplayMode.NO_DATA
        }
    }

    override fun onActivityClicked(activity: ActivityPacket) {
        // Activity type ids: 3, 5 and 7 open the trail, 6 opens the trail's photos
        when (activity.typeId) {
            // Any other type id falls to the empty else branch and does nothing.
            3, 5, 7 -> {
                getRouter()?.navigateToTrailDetails(activity.trail)
            }
            6 -> {
                getRouter()?.navigateToPhotos(activity.trail.trailId)
            }
            else -> {}
        }
    }

    override fun onShareActivityClicked(activity: ActivityPacket) {
        // Shares the activity trail's badge icon and title as badge content.
        getRouter()?.presentShareBadgeDialog(activity.trail.badgeIconUrl, activity.trail.title, contentType = ShareContentType.BADGE)
    }

    override fun onProfileDataErrorDismissed() {}
}
