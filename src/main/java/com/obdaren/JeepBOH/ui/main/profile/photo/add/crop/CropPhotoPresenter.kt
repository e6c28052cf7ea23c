/*
 * Holds the photo source and type from the fragment and turns view events into view or router
 * calls. Loading starts when the router attaches, and a confirmed crop ends by finishing the
 * activity with the clipped bitmap.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.crop

import android.graphics.Bitmap
import android.net.Uri
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.obdaren.JeepBOH.ui.main.profile.photo.add.PhotoType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class CropPhotoPresenter(
    private val photoUri: Uri?,
    private val photoBitmap: Bitmap?,
    private val photoType: PhotoType,
) : MvprPresenter<ICropPhotoView, IAddProfilePhotoRouter>(),
    ICropPhotoPresenter {

    override fun onAttachRouter(router: IAddProfilePhotoRouter) {
        super.onAttachRouter(router)
        // A Uri wins over a Bitmap, and if both are null nothing is loaded.
        photoUri?.let { view?.setOriginalImage(it) }
                ?: photoBitmap?.let { view?.setOriginalImage(it) }
    }

    override fun onCancelClicked() {
        router?.finishActivity()
    }

    override fun onUpClicked() {
        view?.goBack()
    }

    override fun onDoneClicked(originalBitmap: Bitmap) {
        view?.clipBitmapAndSave(originalBitmap)
    }

    override fun onBitmapClipped(clippedBitmap: Bitmap) {
        router?.finishActivity(clippedBitmap)
    }
}
