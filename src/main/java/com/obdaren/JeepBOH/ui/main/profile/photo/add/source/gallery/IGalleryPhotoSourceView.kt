/*
 * Declares what the gallery photo screen must render: a photo list tied to Paginate callbacks for
 * further pages, two error states, and going back.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery

import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.paginate.Paginate

interface IGalleryPhotoSourceView : IConnectivityView {

    fun showPhotos(photos: List<PhotoData>, listener: Paginate.Callbacks)
    fun showNoPhotosError()
    fun showPhotoError()
    fun goBack()
}
