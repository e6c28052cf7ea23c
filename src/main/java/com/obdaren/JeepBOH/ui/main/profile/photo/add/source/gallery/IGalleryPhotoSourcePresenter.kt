/*
 * Declares the presenter side of picking a profile photo from a gallery: start and paging hooks,
 * receiving a downloaded Bitmap with its PhotoType, and upward navigation through
 * IAddProfilePhotoRouter.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery

import android.graphics.Bitmap
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.obdaren.JeepBOH.ui.main.profile.photo.add.PhotoType
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IGalleryPhotoSourcePresenter : IMvprPresenter<IGalleryPhotoSourceView, IAddProfilePhotoRouter> {

    fun onFragmentStart()
    fun doneLoading()
    fun fetchMorePhotos()
    fun onPhotoDownloaded(photo: Bitmap, photoType: PhotoType)
    fun onUpClicked()

}
