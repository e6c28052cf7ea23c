/*
 * Shows the photos chosen for upload together with the selected trail, and runs the upload once
 * the photos are resized. The photo list itself lives in the data manager, so every add, delete
 * and clear here changes that shared list. Adding or deleting a photo and picking a trail each
 * re-check whether submission is allowed. Submit only asks the view to resize the images. The
 * upload then runs in photosResized, which reports the result to the router or the view.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.net.Uri
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class UploadPreviewPresenter(private val dataManager: IDataManager,
                             private val initialTrailId: Int?): MvprPresenter<IUploadPreviewFragment, IUploadPhotoRouter>(),
        IUploadPreviewPresenter {

    /**
     * Read from the data manager on every access, so this list is the same mutable list the data
     * manager holds, not a copy taken here.
     */
    private val photosToUpload: MutableList<Uri>
        get() = dataManager.photosToUpload
    private var selectedTrail: ListSelectionItem? = null
    private var comment: String? = null

    override fun onAttachView(attachedView: IUploadPreviewFragment) {
        super.onAttachView(attachedView)
        initialTrailId?.let { onNewTrailSelected(it) }
        view?.setPhotos(photosToUpload)
        val currentUser = dataManager.getCurrentUser()
        var photoUrl = currentUser?.pictureUrl ?: ""
        // A profile image URL, when present, overrides the account's pictureUrl; with neither, an
        // empty string is parsed.
        dataManager.getUserProfile()?.profileUserImageUrl?.let { photoUrl = it }
        view?.setProfileImage(Uri.parse(photoUrl))
        // Submission needs both a selected trail and at least one photo; the same check follows
        // every change to either.
        view?.enableSubmission(selectedTrail != null && photosToUpload.isNotEmpty())
    }

    override fun photoAdded(uri: Uri) {
        photosToUpload.add(uri)
        view?.setPhotos(photosToUpload)
        view?.enableSubmission(selectedTrail != null && photosToUpload.isNotEmpty())
    }

    override fun didSelectAddPhoto() {
        // -1 stands in when no trail has been selected yet.
        router?.showUploadPhotoButtonFragment(selectedTrail?.id ?: -1) { photoAdded(it) }
    }

    override fun onEditClicked() {
        router?.showTrailPickerFragment(selectedTrail?.id ?: -1) { onNewTrailSelected(it)}
    }

    override fun didSelectPhoto(uri: String) {
        view?.displayFullScreenPhoto(uri)
    }

    override fun didDeletePhoto(uri: Uri) {
        photosToUpload.remove(uri)
        view?.removePhotoFromPreview(uri)
        view?.enableSubmission(selectedTrail != null && photosToUpload.isNotEmpty())
    }

    override fun onNewTrailSelected(trailId: Int) {
        // The failure callback is empty, so a failed trail lookup leaves the current selection as
        // it was.
        dataManager.getTrail(trailId, { setSelectedFilter(ListSelectionItem(it.title, it.location, it.trailId), it)}, {})
    }

    override fun onNewTrailSelected(filter: ListSelectionItem?) {
        // A null filter is looked up with id -1.
        dataManager.getTrail(filter?.id ?: -1, { setSelectedFilter(filter, it)}, {})
    }

    private fun setSelectedFilter(filter: ListSelectionItem?, trail: Trail) {
        selectedTrail = filter
        view?.showSelectedTrail(filter, LatLng(trail.latitude, trail.longitude))
        view?.enableSubmission(selectedTrail != null && photosToUpload.isNotEmpty())
    }

    override fun commentUpdated(comments: String) {
        comment = comments
    }

    override fun photosResized(newUris: List<Uri>) {
        // Nothing happens, not even the loading view, unless there is both a current user id and a
        // selected trail id.
        dataManager.getCurrentUser()?.userId?.let { userId ->
            selectedTrail?.id?.let {  trailId ->
                trackPhotoUpload(trailId)
                view?.showLoadingView(true)
                dataManager.postPhotos(userId, trailId, comment, newUris,
                {
                    view?.showLoadingView(false)
                    // Result code 1: upload succeeded
                    router?.finishActivity(photosToUpload, 1)
                    photosToUpload.clear()
                }) { _, errorType ->
                    when(errorType) {
                        // After a bad-word rejection the photos stay in place, and the failure
                        // view is shown instead of closing.
                        DataManagerError.BAD_WORD_ERROR -> {
                            view?.showLoadingView(false)
                            router?.showFailureView(AppFailureType.BAD_WORD)
                        }
                        DataManagerError.NO_NETWORK_CONNECTION -> {
                            view?.showLoadingView(false)
                            // Result code 2: no network connection
                            router?.finishActivity(photosToUpload, 2)
                            photosToUpload.clear()
                        }
                        else -> {
                            // Photos are redisplayed and kept so the user can try again.
                            view?.setPhotos(photosToUpload)
                            view?.showLoadingView(false)
                            view?.showUploadError()
                        }
                    }
                }
            }
        }
    }

    override fun submit() {
        // Only the resize starts here. The upload itself runs in photosResized with the resized
        // URIs, not with photosToUpload.
        view?.resizeImages(photosToUpload)
    }

    private fun trackPhotoUpload(trailId: Int) {
        // The trail is fetched again only for its title. Nothing is tracked if the lookup fails or
        // the view has no appSection.
        dataManager.getTrail(trailId, {
            view?.appSection?.let { section -> AnalyticsUtil.trackPhotoUpload(it.title, section) }
        }, {})
    }
}
