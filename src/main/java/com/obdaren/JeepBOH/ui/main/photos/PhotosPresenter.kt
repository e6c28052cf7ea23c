/*
 * Drives a photo screen with two streams, the approved feed and the current user's photos. Each
 * stream has its own list, next-page counter and total-page count. A tab change or a trail filter
 * reloads page 1 through onPhotoFeedSelected or onMyPhotosSelected, and onGetMorePhotos or
 * onGetMoreUserPhotos fetch later pages. Every received page goes through setApprovedPhotos or
 * setUserPhotos, which fetch the trails, pair each photo with its trail and only then update the
 * view. currentFilterItem is shared by all loaders and must be set before a load starts, because a
 * non-null id switches each loader to its trail-specific request.
 */
package com.obdaren.JeepBOH.ui.main.photos

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.common.CachedCheckInPresenter
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.LeftBarButtons
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.util.UgcReportHelper

/**
 * pushed decides whether onResumed installs the filter button, and initialTrailId and
 * initialMyPhotos are applied once, on the first router attach.
 */
class PhotosPresenter(
    private val dataManager: IDataManager,
    private val pushed: Boolean,
    private val initialTrailId: Int?,
    private val initialMyPhotos: Boolean
) : CachedCheckInPresenter<IPhotosView, IMainRouter>(dataManager), IPhotosPresenter {

    // ********  Variables  ******** //

    private val currentUserId: Int?

    private var isFirstTime = true

    /**
     * Chooses which stream photoFilter reloads and which list imageDeleted removes from; only
     * photoStreamTabSelected changes it.
     */
    private var photoFeedShown: PhotoStreamSelected = PhotoStreamSelected.All

    /**
     * All is the approved feed and User is the signed-in user's own photos.
     */
    private enum class PhotoStreamSelected {
        All,
        User
    }

    /**
     * The page counter holds the next page to request, not the last one received. A total of 0
     * means no page has arrived yet, so onGetMorePhotos does nothing (1 <= 0 is false).
     */
    private var approvedPhotos = mutableListOf<PhotoTrail>()
    private var approvedPhotosPage = 1
    private var approvedPhotosTotalPages = 0

    /**
     * Mirrors the approved-feed state for the user's photos and is used by onGetMoreUserPhotos in
     * the same way.
     */
    private var userPhotos = mutableListOf<PhotoTrail>()
    private var userPhotosPage = 1
    private var userPhotosTotalPages = 0
    /**
     * A null item, or an item whose id is null, means unfiltered; any id routes every loader to
     * the trail-filtered requests.
     */
    private var currentFilterItem: ListSelectionItem? = null


    /**
     * The user id is read once here and used only by onGetMoreUserPhotos; the other user-photo
     * paths call getCurrentUser each time.
     */
    init {
        this.currentUserId = dataManager.getCurrentUser()?.userId
    }

    // ********  Lifecycle Methods  ******** //

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)

        // isFirstTime makes this setup run on the first attach only, so a later attach does not
        // reapply the initial filter or tab.
        if (isFirstTime) {
            isFirstTime = false
            view?.setCurrentUser(dataManager.getCurrentUser()?.userId)

            // getTrail answers asynchronously, so the reload it triggers uses whatever
            // photoFeedShown holds when its callback runs.
            initialTrailId?.let {
                photoFilter(it)
            }
            if (!initialMyPhotos) {
                photoStreamTabSelected(false)
            }
            else {
                view?.selectTab(true)
            }
        }
    }

    // ********  Data Methods  ******** //

    override fun onPhotoFeedSelected() {
        // Resetting the total to 0 blocks onGetMorePhotos until page 1 arrives and sets a real
        // total.
        approvedPhotosPage = 1
        approvedPhotosTotalPages = 0
        approvedPhotos = mutableListOf()
        view?.showLoading(true)

        // A filter with an id takes the trail request; the return at the end keeps the unfiltered
        // request below from also being sent.
        currentFilterItem?.let { filterItem ->
            filterItem.id?.let { filterId ->
                dataManager.getTrailPhotos(
                        filterId,
                        approvedPhotosPage,
                        { pagePhotoData ->
                            setApprovedPhotos(pagePhotoData, true)
                        },
                        {
                            view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                        },
                        {
                            view?.limitedConnectivity()
                        }
                )
                return
            }
        }

        dataManager.getApprovedPhotos(
                approvedPhotosPage,
                { pagePhotoData ->
                    // An unfiltered page that lands after a trail filter was set is dropped, so
                    // the trail's photos are not replaced by the whole feed.
                    if (currentFilterItem?.id == null) setApprovedPhotos(pagePhotoData, true)
                },
                {
                    view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                },
                {
                    view?.limitedConnectivity()
                }
        )
    }

    /**
     * With clear true, as for page 1, the list is replaced, the view gets the whole list and
     * loading ends. With clear false, the new items are appended and only they go to addPhotos.
     * For example, receiving page 2 of 5 with 10 photos sets the counter to 3 and calls
     * addPhotos(those 10, 2, 5).
     */
    private fun setApprovedPhotos(page: Page<PhotoData>, clear: Boolean) {
        dataManager.getTrails(
                {
                    // After page 1 loads, the counter is 2 and the view is given 2 - 1 = 1, the
                    // page just shown. It follows the page received, as the feed's first page is
                    // asked for twice (by the view's setup and by the first router attach).
                    approvedPhotosPage = page.currentPage + 1
                    approvedPhotosTotalPages = page.totalPages

                    if (clear) {
                        approvedPhotos.clear()
                    }


                    val trailPhotos: MutableList<PhotoTrail> = mutableListOf()
                    for (photo in page.pagedData) {
                        // Takes the first trail with the same trailId; a photo with no matching
                        // trail is kept with a null trail.
                        val matchingTrail = it.filter {
                            it.trailId == photo.trailId
                        }.firstOrNull()

                        trailPhotos.add(
                                PhotoTrail(
                                        photo,
                                        matchingTrail,
                                        if (photo.submissionStatusType != 1) {
                                            R.string.photos_pending
                                        } else {
                                            null
                                        }
                                )
                        )
                    }

                    approvedPhotos.addAll(trailPhotos)
                    // An empty first page shows the error view, while an empty later page changes
                    // nothing on screen.
                    if (approvedPhotos.isNotEmpty()) {
                        if (clear) {
                            view?.showPhotos(approvedPhotos, approvedPhotosPage - 1, approvedPhotosTotalPages)
                            view?.showLoading(false)
                        } else {
                            view?.addPhotos(trailPhotos, approvedPhotosPage - 1, approvedPhotosTotalPages)
                        }
                    } else if (clear) {
                        view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                    }
                },
                {
                    view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                },
                {
                    view?.limitedConnectivity()
                },
                true
        )
    }

    /**
     * Follows the same path as onPhotoFeedSelected, but without a signed-in user no request is
     * made and the error view gets a null filter instead of currentFilterItem.
     */
    override fun onMyPhotosSelected() {
        userPhotosPage = 1
        userPhotosTotalPages = 0
        userPhotos = mutableListOf()
        view?.showLoading(true)

        dataManager.getCurrentUser()?.let { user ->
            currentFilterItem?.let { filterItem ->
                filterItem.id?.let { filterId ->
                    dataManager.getUserPhotos(
                            user.userId,
                            filterId,
                            userPhotosPage,
                            {
                                setUserPhotos(it, true)
                            },
                            {
                                view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                            },
                            {
                                view?.limitedConnectivity()
                            }
                    )
                    return
                }
            }

            // This unfiltered overload takes two boolean flags, both passed as false, here and in
            // onGetMoreUserPhotos.
            dataManager.getUserPhotos(
                    user.userId,
                    userPhotosPage,
                    false,
                    false,
                    {
                        setUserPhotos(it, true)
                    },
                    {
                        view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                    },
                    {
                        view?.limitedConnectivity()
                    }
            )
        } ?: run {
            view?.showPhotosError(null, !dataManager.isNetworkReachable())
        }
    }

    /**
     * Mirrors setApprovedPhotos for userPhotos, with the same counter rule and pending label; it
     * passes null as the trails request's limited-connectivity callback.
     */
    private fun setUserPhotos(page: Page<PhotoData>, clear: Boolean) {
        dataManager.getTrails(
                {
                    userPhotosPage = page.currentPage + 1
                    userPhotosTotalPages = page.totalPages

                    if (clear) {
                        userPhotos.clear()
                    }

                    val myPhotoTrails: MutableList<PhotoTrail> = mutableListOf()
                    for (myPhoto in page.pagedData) {
                        val matchingTrail = it.filter {
                            it.trailId == myPhoto.trailId
                        }.firstOrNull()

                        var statusToShow: Int? = null
                        if (myPhoto.submissionStatusType != 1) {
                            statusToShow = R.string.photos_pending
                        }

                        val newPhoto = PhotoTrail(myPhoto, matchingTrail, statusToShow)

                        myPhotoTrails.add(newPhoto)
                    }

                    userPhotos.addAll(myPhotoTrails)

                    if (userPhotos.isNotEmpty()) {
                        if (clear) {
                            view?.showPhotos(userPhotos, userPhotosPage - 1, userPhotosTotalPages)
                            view?.showLoading(false)
                        } else {
                            view?.addPhotos(myPhotoTrails, userPhotosPage - 1, userPhotosTotalPages)
                        }
                    } else if (clear) {
                        view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                    }
                },
                {
                    view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                },
                null,
                true
        )
    }

    /**
     * Stops once the counter passes the total: after page 3 of 3 the counter is 4 and 4 <= 3
     * fails. The counter only moves when a page arrives, so a repeated call before then requests
     * the same page number again.
     */
    override fun onGetMorePhotos() {
        if (approvedPhotosPage <= approvedPhotosTotalPages) {
            currentFilterItem?.let { filterItem ->
                filterItem.id?.let { filterId ->
                    dataManager.getTrailPhotos(
                            filterId,
                            approvedPhotosPage,
                            { pagePhotoData ->
                                setApprovedPhotos(pagePhotoData, false)
                            },
                            {
                                view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                            },
                            {
                                view?.limitedConnectivity()
                            }
                    )
                    return
                }
            }

            dataManager.getApprovedPhotos(
                    approvedPhotosPage,
                    { page ->
                        setApprovedPhotos(page, false)
                    },
                    {
                        view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                    },
                    {
                        view?.limitedConnectivity()
                    }
            )
        }
    }

    /**
     * Uses the id captured at construction, so the call is a no-op if nobody was signed in then.
     */
    override fun onGetMoreUserPhotos() {
        currentUserId?.let {
            if (userPhotosPage <= userPhotosTotalPages) {
                currentFilterItem?.let { filterItem ->
                    filterItem.id?.let { filterId ->
                        dataManager.getUserPhotos(
                                it,
                                filterId,
                                userPhotosPage,
                                { page ->
                                    setUserPhotos(page, false)
                                },
                                {
                                    view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                                },
                                {
                                    view?.limitedConnectivity()
                                }
                        )
                        return
                    }
                }

                dataManager.getUserPhotos(
                        currentUserId,
                        userPhotosPage,
                        false,
                        false,
                        { page ->
                            setUserPhotos(page, false)
                        },
                        {
                            view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                        },
                        {
                            view?.limitedConnectivity()
                        }
                )
            }
        }
    }

    /**
     * A guest gets a dialog whose callback opens login. After an upload, the router's callback
     * switches the view to the my-photos tab.
     */
    override fun onUploadPhotoClicked() {
        if (dataManager.getCurrentUser() == null) {
            router?.showDialogWithCallbacks(
                    DialogType.AppFailure(AppFailureType.GUEST_PHOTO_UPLOAD),
                    {
                        router?.showLogInView()
                    }
            )
        } else {
            router?.uploadPhoto {
                view?.changeTab(true)
            }
        }
    }

    /**
     * The report overflow is offered for other users' photos and for guests (no user gives true);
     * a user opening their own photo gets none.
     */
    override fun imageSelected(url: String, userId: Int, photoId: Int) {
        val showOverflow = dataManager.getCurrentUser()?.let {
            userId != it.userId
        } ?: true

        router?.showFullScreenImage(url, showOverflow) { showReport ->
            if (showReport) {
                onOverflowCLicked(userId, photoId)
            }
        }
    }

    /**
     * There are three outcomes. A signed-in, online user sends the like to the server; a
     * signed-in, offline user gets the photo reverted and an offline failure view; a guest gets
     * the photo reverted and a login dialog. If the router is null in the offline case, the return
     * is skipped and the guest path below runs too.
     */
    override fun imageLiked(photo: PhotoTrail, isLiked: Boolean) {
        if (dataManager.getCurrentUser() != null) {
            if (dataManager.isNetworkReachable()) {
                dataManager.setPhotoLike(
                        photo.photo.mediaId,
                        isLiked,
                        {
                            // The count is based on the photo as it was passed in: liking 4 gives
                            // 5, and unliking 0 stays 0 because of the >= 1 check.
                            var likeNum = photo.photo.totalLikes
                            if (isLiked) {
                                likeNum += 1
                            }
                            else if (likeNum >= 1) {
                                likeNum -= 1
                            }

                            // The same photo can sit in both streams, so the updated copy replaces
                            // it by mediaId in each list where it is found.
                            val updatedItem = photo.copy(photo = photo.photo.copy(totalLikes = likeNum, isLiked = isLiked))

                            val approvedIndex = approvedPhotos.indexOfFirst { updatedItem.photo.mediaId == it.photo.mediaId }
                            if (0 <= approvedIndex) {
                                approvedPhotos[approvedIndex] = updatedItem
                            }

                            val myIndex = userPhotos.indexOfFirst { updatedItem.photo.mediaId == it.photo.mediaId }
                            if (0 <= myIndex) {
                                userPhotos[myIndex] = updatedItem
                            }

                            view?.photoUpdated(updatedItem)
                        },
                        {
                            // On failure the original photo is sent back so the view undoes its
                            // optimistic like state.
                            view?.photoUpdated(photo)
                        },
                        {
                            view?.limitedConnectivity()
                        }
                )
                return
            }
            else {
                view?.limitedConnectivity()
                view?.photoUpdated(photo)
                router?.let {
                    it.showFailureView(AppFailureType.OFFLINE_LIKE)
                    return
                }
            }
        }

        view?.photoUpdated(photo)
        router?.showDialogWithCallbacks(
                DialogType.AppFailure(AppFailureType.GUEST_LIKE),
                {
                    router?.showLogInView()
                }
        )
    }

    override fun onDeleteImageClicked(id: Long, url: String) {
        view?.showDeletePhotoDialog(id, url)
    }

    override fun imageDeleted(id: Long) {
        view?.showLoading(true)
        // Only the list of the tab currently shown is updated after the delete; the other list
        // keeps the photo until it is reloaded.
        dataManager.deletePhoto(
                id,
                {
                    val currentArray: MutableList<PhotoTrail> = if (photoFeedShown == PhotoStreamSelected.All) {
                        approvedPhotos
                    } else {
                        userPhotos
                    }

                    val index = currentArray.indexOfFirst { id == it.photo.mediaId }
                    if (0 <= index) {
                        // The view is told the index before removeAt, so the index still matches
                        // its position in both the list and the view.
                        view?.photoDeleted(index)

                        currentArray.removeAt(index)
                        view?.showLoading(false)
                    }
                    view?.showLoading(false)
                },
                {
                    view?.showTryAgainDeleteError(id)
                    view?.showLoading(false)
                },
                {
                    view?.limitedConnectivity()
                }
        )
    }

    /**
     * This is the only method that changes photoFeedShown; it does not load anything by itself.
     */
    override fun photoStreamTabSelected(myPhotos: Boolean) {
        photoFeedShown = if (myPhotos) PhotoStreamSelected.User else PhotoStreamSelected.All

        view?.changeTab(myPhotos)
    }

    /**
     * Builds the filter choices from all trails except retired ones, sorted by title. The current
     * filter id is passed so the view can mark the selected trail. It is reached only through the
     * left-bar button set in onResumed.
     */
    private fun onFilterSelected() {
        dataManager.getTrails(
                { trail ->
                    val filters = trail.filter {
                        it.statusType != DestinationStatusType.RETIRED
                    }.map {
                        ListSelectionItem(it.title, it.location, it.trailId)
                    }.sortedBy {
                        it.title
                    }

                    view?.showFilterPhotos(ArrayList(filters), currentFilterItem?.id)
                },
                {
                    view?.showPhotosError(currentFilterItem, !dataManager.isNetworkReachable())
                },
                {
                    view?.limitedConnectivity()
                },
                true
        )
    }

    override fun onPaused() {
        // Clearing the button on pause keeps it from acting on this presenter while another screen
        // is shown.
        router?.showLeftBarButton(null)
    }

    override fun onResumed() {

        // A pushed instance never gets the filter button, so its filter can only come from
        // initialTrailId.
        if (!pushed) {
            router?.showLeftBarButton(LeftBarButtons.LOCATION_FILTER) {
                onFilterSelected()
            }
        }
    }

    // ********  Trail Filter  ******** //

    override fun photoFilter(trailId: Int) {
        // Resolves a trail id to a filter item and reloads the visible stream. On failure, the
        // filter is cleared and the stream reloads unfiltered.
        dataManager.getTrail(
                trailId,
                {
                    // This assignment only fills an empty filter; the overload called next
                    // overwrites currentFilterItem in every case.
                    if (currentFilterItem == null) {
                        currentFilterItem = ListSelectionItem(it.title, it.location, it.trailId)
                    }

                    photoFilter(ListSelectionItem(it.title, it.location, it.trailId))
                },
                {
                    photoFilter(null)
                }
        )
    }

    /**
     * The filter is stored before the reload because both loaders read currentFilterItem to choose
     * their request.
     */
    override fun photoFilter(filter: ListSelectionItem?) {
        currentFilterItem = filter
        if (photoFeedShown == PhotoStreamSelected.All) {
            onPhotoFeedSelected()
        } else {
            onMyPhotosSelected()
        }
    }

    // ********  Overflow  ******** //

    override fun onOverflowCLicked(userId: Int, photoId: Int) {
        // The helper's completion callback is given here but ignores both of its arguments.
        UgcReportHelper.showUgcReportOverflowMenu(router, dataManager, photoId, userId, ReportUgcContentType.PHOTO) { _, _ ->

        }
    }

    override fun onUserProfileSelected(userId: Int) {
        router?.navigateToUsersProfile(userId)
    }

}
