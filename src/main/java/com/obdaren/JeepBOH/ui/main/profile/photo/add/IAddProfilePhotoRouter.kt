package com.obdaren.JeepBOH.ui.main.profile.photo.add

import android.graphics.Bitmap
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter

/**
 * Navigation of the add-photo flow, implemented by [AddProfilePhotoActivity].
 */
interface IAddProfilePhotoRouter : IBaseActivityRouter {
    fun launchCameraPicker()
    fun launchPhotoRollPicker()
    fun launchBOHGalleryPicker()

    /**
     * Closes the flow. A bitmap is returned to the caller as the chosen photo; null cancels.
     */
    fun finishActivity(bitmap: Bitmap? = null)
    fun showPhotoEditor(photo: Bitmap, photoType: PhotoType)
}
