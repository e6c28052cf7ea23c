/*
 * Presenter contract for the trail picker; the view reports the list index the user selected.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.IUploadPhotoRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IUploadPhotoTrailPickerPresenter : IMvprPresenter<IUploadPhotoTrailPickerFragment, IUploadPhotoRouter> {
    fun selectedTrail(index: Int)
}
