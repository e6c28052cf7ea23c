/*
 * View contract for the upload photo screen, letting the presenter close it.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto

import com.solbelia.internal.mvp.base.IMvpView

interface IUploadPhotoActivity : IMvpView {

    fun finish()
}
