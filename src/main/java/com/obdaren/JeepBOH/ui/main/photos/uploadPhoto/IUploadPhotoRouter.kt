/*
 * Navigation contract for the upload photo screen. It shows the trail picker, upload button and
 * preview fragments, and failure dialogs. It also ends the activity, returning the uploaded photo
 * URIs and a result code.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto

import android.net.Uri
import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter

interface IUploadPhotoRouter : IBaseActivityRouter, IGeneralDialogRouter {
    /**
     * The callback receives the trail id the user picked.
     */
    fun showTrailPickerFragment(selectedTrail: Int, resultCallback: (Int) -> Unit)
    fun showUploadPhotoButtonFragment(trailId: Int, callback: ((Uri) -> Unit)? = null)
    fun showUploadPreviewFragment(trailId: Int)
    fun showFailureView(type: AppFailureType)

    fun finishActivity(uploadedPhotos: List<Uri>, result: Int)

    /**
     * Shows the upload preview fragment again, if it has been added.
     */
    fun reShowUploadPreviewFragment()
}
