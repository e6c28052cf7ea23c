/*
 * Drives the photo-source screen: it loads the current trail for display, routes photo clicks back
 * to the view and adds each returned photo URI to dataManager.photosToUpload. Because a photo
 * arrives from another activity, the preview is opened only on the next onResume, using the trail
 * id current at that time. Picking a new trail through the router updates currentTrailId and loads
 * that trail again.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import android.net.Uri
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class UploadPhotoButtonPresenter(
        val dataManager: IDataManager,
        private val trailId: Int
) : MvprPresenter<IUploadPhotoButtonFragment, IUploadPhotoRouter>(),
        IUploadPhotoButtonPresenter {

    private var showPreviewViewOnResume = false
    private var returnedPhotoUri : Uri? = null

    /**
     * Starts at the constructor id and changes only through the trail picker result.
     */
    private var currentTrailId: Int = trailId

    private var uploadPhotoPreviewCallback: ((uri: Uri) -> Unit)? = null

    override fun onAttachView(view: IUploadPhotoButtonFragment) {
        super.onAttachView(view)
        getTrailData()
    }

    override fun onChoosePhotoClicked() {
        view?.showChoosePhotoView()
    }

    override fun onTakePhotoClicked() {
        view?.showTakePhotoView()
    }

    override fun onResume() {
        if (showPreviewViewOnResume) {
            // The flag is cleared before navigating, so repeated resumes open the preview only
            // once per returned photo.
            showPreviewViewOnResume = false
            router?.showUploadPreviewFragment(currentTrailId)
        }
    }

    override fun onEditTrailClicked() {
        router?.showTrailPickerFragment(currentTrailId) { newTrailId ->
            currentTrailId = newTrailId
            getTrailData()
        }
    }

    override fun photoUriReturned(uri: Uri) {
        showPreviewViewOnResume = true
        dataManager.photosToUpload.add(uri)
    }

    override fun setPhotoPreviewCallback(callback: ((uri: Uri) -> Unit)?) {
        // A null callback keeps any one set earlier.
        if (callback != null) {
            uploadPhotoPreviewCallback = callback
        }
    }

    private fun getTrailData() {
        // The error lambda is empty, so on failure the view keeps the trail it showed before.
        dataManager.getTrail(currentTrailId, { trail ->
            view?.showSelectedTrail(trail.title, trail.location, LatLng(trail.latitude, trail.longitude))
        }, { })
    }
}
