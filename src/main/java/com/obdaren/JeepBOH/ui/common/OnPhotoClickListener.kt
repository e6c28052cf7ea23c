/*
 * Callbacks for tapping a photo, the upload button, and viewing all photos.
 */
package com.obdaren.JeepBOH.ui.common

import com.obdaren.JeepBOH.data.models.Photo

interface OnPhotoClickListener {
    fun onPhotoClick(photo: Photo)
    fun onUploadButtonClick()
    fun viewAllPhotosClicked()
}
