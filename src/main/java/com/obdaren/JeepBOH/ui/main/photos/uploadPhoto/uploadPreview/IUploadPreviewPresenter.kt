/*
 * Presenter contract for the upload preview screen, bound to its view and the upload router; the
 * view forwards photo taps, additions and deletions, comment edits, trail choices by item or by
 * id, submission, and resized photo URIs.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.net.Uri
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IUploadPreviewPresenter: IMvprPresenter<IUploadPreviewFragment, IUploadPhotoRouter> {
    fun didSelectPhoto(photo: String)
    fun didSelectAddPhoto()
    fun photoAdded(photo: Uri)
    fun didDeletePhoto(photo: Uri)
    fun onEditClicked()
    fun commentUpdated(comments: String)
    fun onNewTrailSelected(trailItem: ListSelectionItem?)
    fun onNewTrailSelected(trailId: Int)
    fun submit()
    fun photosResized(newUris: List<Uri>)
}
