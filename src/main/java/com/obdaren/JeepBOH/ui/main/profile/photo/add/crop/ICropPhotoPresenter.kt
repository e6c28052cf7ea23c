/*
 * Declares the user actions the crop screen reports to its presenter, plus the callback that
 * returns the clipped bitmap after Done.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.crop

import android.graphics.Bitmap
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface ICropPhotoPresenter :
    IMvprPresenter<ICropPhotoView, IAddProfilePhotoRouter> {

    fun onCancelClicked()
    fun onUpClicked()
    fun onDoneClicked(originalBitmap: Bitmap)
    fun onBitmapClipped(clippedBitmap: Bitmap)
}
