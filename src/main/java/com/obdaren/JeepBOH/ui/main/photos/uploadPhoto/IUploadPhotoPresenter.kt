/*
 * Presenter contract: start the flow from an optional trail id, and close the upload screen.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

interface IUploadPhotoPresenter : IBaseActivityPresenter<IUploadPhotoActivity, IUploadPhotoRouter> {
    fun selectedTrail(trailId: Int?)
    fun close()
}
