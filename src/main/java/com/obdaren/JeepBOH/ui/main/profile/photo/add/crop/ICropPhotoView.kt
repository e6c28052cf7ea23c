/*
 * Lists what the presenter can ask the crop screen to do: show the source image, clip a bitmap, or
 * go back.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.crop

import android.graphics.Bitmap
import android.net.Uri
import com.solbelia.internal.mvp.base.IMvpView

interface ICropPhotoView : IMvpView {

    fun setOriginalImage(photo: Uri)
    fun setOriginalImage(bitmap: Bitmap)
    fun clipBitmapAndSave(bitmap: Bitmap)
    fun goBack()
}
