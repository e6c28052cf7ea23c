/*
 * Drives a paged list of one user's photos. It loads pages through the data manager, joins each
 * photo to its trail, keeps the accumulated list and pushes the results to the view, while
 * navigation and dialogs go through the router. Calling onPhotosRequested(true) resets paging
 * before loading page 1, and later calls with false load the next page until the stored total is
 * passed. Like and delete callbacks replace or remove entries in userPhotos by mediaId, so the
 * list stays in step with the view. View and router are nullable, so calls made while either is
 * null do nothing.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.all

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.photos.PhotoTrail
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.util.UgcReportHelper
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class AllUserPhotosPresenter(
    private val dataManager: IDataManager,
    private val userId: Int,
    private val isMyProfile: Boolean
) : MvprPresenter<IAllUserPhotosView, IMainRouter>(), IAllUserPhotosPresenter
{
    // region Data.
    private var userPhotosPage: Int = 1
    // Zero until a page arrives, so a non-first request made before then returns early, because
    // page 1 is greater than 0.
    private var userPhotosTotalPages: Int = 0
    // Holds the photos from every loaded page in order, so its indexes match the positions passed
    // to photoDeleted.
    private var userPhotos: MutableList<PhotoTrail> = mutableListOf()
    // endregion

    // region MvpPresenter.
    override fun onAttachRouter(router: IMainRouter) {
        super.onAttachRouter(router)

        this.view?.showUploadButton(isMyProfile)
        this.view?.setTitle(isMyProfile)
        // The current user id is null when nobody is signed in.
        this.view?.setPhotoOwner(this.isMyProfile, this.dataManager.getCurrentUser()?.userId)
    }
    // endregion

    // region IAllUserPhotosPresenter.
    override fun onPhotoSelected(photo: String, userId: Int, mediaId: Long) {
        // The flag is true when the photo's owner is not the current user, which includes a
        // signed-out viewer whose null id never equals userId.
        this.router?.showFullScreenImage(photo, !(this.dataManager.getCurrentUser()?.userId == userId)) { showMenu ->
            if (showMenu) {
                // The mediaId is narrowed to Int for the report menu, and the menu's result
                // callback is ignored.
                UgcReportHelper.showUgcReportOverflowMenu(
                        this.router,
                        this.dataManager,
                        mediaId.toInt(),
                        userId,
                        ReportUgcContentType.PHOTO
                ) { _, _ -> }
            }
        }
    }

    override fun onPhotoLiked(photo: PhotoTrail, isLiked: Boolean) {
        val currentUser = this.dataManager.getCurrentUser()
        currentUser?.let {
            // When offline, the view gets the unchanged photo back and an offline failure is
            // shown.
            if (this.dataManager.isNetworkReachable()) {
                this.dataManager.setPhotoLike(photo.photo.mediaId, isLiked, {
                    // Liking adds one (4 becomes 5); unliking subtracts one but never goes below
                    // zero (0 stays 0).
                    val likes = if (isLiked) {
                        photo.photo.totalLikes + 1
                    } else {
                        if (photo.photo.totalLikes >= 1) {
                            photo.photo.totalLikes - 1
                        } else {
                            photo.photo.totalLikes
                        }
                    }
                    val newPhoto = photo.copy(photo = photo.photo.copy(totalLikes = likes, isLiked = isLiked))
                    // The photo is matched by mediaId; if it is no longer in the list, only the
                    // view is refreshed.
                    val index = this.userPhotos.indexOfFirst { photo -> photo.photo.mediaId == newPhoto.photo.mediaId }.takeIf { it >= 0 }
                    if (index != null) {
                        this.userPhotos[index] = newPhoto
                    }
                    this.view?.photoUpdated(newPhoto)
                }, {
                    // On failure, the original photo is sent back so the view can restore its
                    // previous state.
                    this.view?.photoUpdated(photo)
                }) {

                }
            }
            else {
                this.view?.photoUpdated(photo)
                this.router?.showFailureView(AppFailureType.OFFLINE_LIKE)
            }
        } ?: run {
            // A guest with no current user gets the photo reverted and a dialog whose primary
            // action opens log-in.
            this.view?.photoUpdated(photo)
            this.router?.showDialogWithCallbacks(
                    DialogType.AppFailure(type = AppFailureType.GUEST_LIKE),
                    primaryCallback = {
                        this.router?.showLogInView()
                    }
            )
        }
    }

    override fun onUserProfileSelected(userId: Int) {
        this.router?.navigateToUsersProfile(userId)
    }

    override fun onOverflowClicked(userId: Int, photoId: Int) {
        UgcReportHelper.showUgcReportOverflowMenu(
                this.router,
                this.dataManager,
                photoId,
                userId,
                ReportUgcContentType.PHOTO
        ) { _, _ -> }
    }

    override fun onUploadPhotoClicked() {
        // After an upload, the list is reloaded from page 1.
        this.router?.uploadPhoto {
            this.onPhotosRequested(true)
        }
    }

    override fun onPhotosRequested(firstTime: Boolean) {
        if (firstTime) {
            this.view?.showLoading(true)
            this.userPhotosPage = 1
            this.userPhotosTotalPages = 0
            this.userPhotos = mutableListOf()
        }
        else {
            // Stops paging once the last page is parsed; for example, after page 3 of 3,
            // userPhotosPage is 4, which is greater than 3.
            if (this.userPhotosPage > this.userPhotosTotalPages) {
                return
            }
        }
        // The page counters are not changed here; they only advance in parsePhotos once trails
        // load.
        this.dataManager.getUserPhotos(this.userId, this.userPhotosPage, !this.isMyProfile, onSuccess = { data ->
            this.parsePhotos(data, firstTime)
        }, onError = {
            this.view?.showErrorView(!this.dataManager.isNetworkReachable(),
                if (this.isMyProfile) {
                    R.string.photostab_error_myphotos_empty
                }
                else {
                    R.string.no_user_photos_yet
                })
        }) {

        }
    }

    override fun onEditPhoto(id: Long, url: String) {
        this.view?.showEditPhoto(id, url)
    }

    // Removes the photo with this id from the server, then from the view and the local list.
    override fun imageDeleted(id: Long) {
        this.view?.showLoading(true)
        this.dataManager.deletePhoto(id, {
            val index = this.userPhotos.indexOfFirst { it.photo.mediaId == id }.takeIf { it >= 0 }
            if (index != null) {
                // The view is told before the removal so that the index refers to the same row it
                // shows.
                this.view?.photoDeleted(index)
                this.userPhotos.removeAt(index)
                this.view?.showLoading(false)
            }
            this.view?.showLoading(false)
        }, {
            // The id is passed back so the view can offer to retry this delete.
            this.view?.showTryAgainDeleteError(id)
            this.view?.showLoading(false)
        }, {
            this.view?.limitedConnectivity()
        })
    }
    // endregion

    // region Private methods.
    private fun parsePhotos(data: Page<PhotoData>, clear: Boolean) {
        // Trails are fetched for every page. If that fetch fails, the counters stay put and the
        // next request asks for the same page again.
        this.dataManager.getTrails({ trails ->
            this.userPhotosPage = data.currentPage + 1
            this.userPhotosTotalPages = data.totalPages
            if (clear) {
                this.userPhotos.clear()
            }
            // Each photo gets its matching trail, or null if there is none. Photos whose
            // submissionStatusType is not 1 get the pending label.
            val newPhotos = data.pagedData.map { photo ->
                val trail = trails.firstOrNull { it.trailId == photo.trailId }
                PhotoTrail(
                    photo = photo,
                    trail = trail,
                    status = if (photo.submissionStatusType != 1) R.string.photos_pending else null
                )
            }
            this.userPhotos.addAll(newPhotos)
            if (this.userPhotos.isNotEmpty()) {
                if (clear) {
                    // userPhotosPage - 1 equals data.currentPage, the page just loaded.
                    this.view?.showPhotos(this.userPhotos, this.userPhotosPage - 1, this.userPhotosTotalPages)
                    this.view?.showLoading(false)
                }
                else {
                    // Later pages hand the view only the newly added photos.
                    this.view?.addPhotos(newPhotos, this.userPhotosPage - 1, this.userPhotosTotalPages)
                }
            }
            else if (clear) {
                this.view?.showErrorView(!this.dataManager.isNetworkReachable(),
                    if (this.isMyProfile) {
                        R.string.photostab_error_myphotos_empty
                    }
                    else {
                        R.string.no_user_photos_yet
                    })
            }
        }, {
            this.view?.showErrorView(!this.dataManager.isNetworkReachable(),
                    if (this.isMyProfile) {
                        R.string.photostab_error_myphotos_empty
                    }
                    else {
                        R.string.no_user_photos_yet
                    })
        })
    }
    // endregion
}
