/*
 * Presenter contract for the photo-source screen, bound to that view and IUploadPhotoRouter; the
 * view forwards button clicks, resume events and each photo URI it receives.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import android.net.Uri
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IUploadPhotoButtonPresenter : IMvprPresenter<IUploadPhotoButtonFragment, IUploadPhotoRouter> {
    fun onChoosePhotoClicked()
    fun onResume()
    fun onTakePhotoClicked()
    fun onEditTrailClicked()

    fun photoUriReturned(uri: Uri)

    fun setPhotoPreviewCallback(callback: ((uri: Uri) -> Unit)?)
}
