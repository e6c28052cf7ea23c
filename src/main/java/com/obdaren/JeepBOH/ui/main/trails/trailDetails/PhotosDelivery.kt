/*
 * Turns a page of photos into PhotoStatus items and passes them to the attached view. Each item
 * gets a pending label unless its submission status type is 1.
 */
package com.obdaren.JeepBOH.ui.main.trails.trailDetails

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.PagedData
import com.obdaren.JeepBOH.data.network.models.ApiPhoto

internal class PhotosDelivery(private val presenter: TrailDetailsPresenter) {
    fun deliver(data: PagedData<ApiPhoto>) {
        val photos = data.pagedData.map {
            PhotoStatus(
                photo = it,
                statusDescription = if (it.submissionStatusType != 1) {
                    R.string.photos_pending
                } else null
            )
        }
        presenter.view?.setPhotoData(photos)
    }
}
