/*
 * View side of the upload preview screen: the presenter pushes in photos and a profile image,
 * enables submission, shows loading or upload errors, shows the chosen trail with a default map
 * region, and asks for image resizing.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.net.Uri
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.IMvpView

interface IUploadPreviewFragment: IMvpView {
    fun setPhotos(photos: List<Uri>)
    fun setProfileImage(photo: Uri)
    fun displayFullScreenPhoto(photoUrl: String)
    fun removePhotoFromPreview(photo: Uri)
    val appSection: String?
    fun enableSubmission(enabled: Boolean)
    fun showSelectedTrail(trail: ListSelectionItem?, defaultRegion: LatLng)
    fun resizeImages(photos: List<Uri>)
    fun showUploadError()
    fun showLoadingView(show: Boolean)
}
