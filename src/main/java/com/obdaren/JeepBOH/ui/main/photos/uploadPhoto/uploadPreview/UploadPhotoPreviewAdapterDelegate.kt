/*
 * Callbacks the preview adapter sends for header, thumbnail and delete taps.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview

import android.net.Uri

interface UploadPhotoPreviewAdapterDelegate {
    fun didSelectPhoto(photo: String)
    fun didSelectAddPhoto()
    fun didDeletePhoto(photo: Uri)
}
