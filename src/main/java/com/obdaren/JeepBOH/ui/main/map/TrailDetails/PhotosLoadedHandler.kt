/*
 * Pairs each photo of a loaded page with an optional label in a PhotoStatus and hands the whole
 * list to the view.
 */
package com.obdaren.JeepBOH.ui.main.map.TrailDetails

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData

class PhotosLoadedHandler(private val presenter: DestinationDetailsPresenter) {
    suspend operator fun invoke(page: Page<PhotoData>) {
        presenter.view?.setPhotoData(page.pagedData.map {
            PhotoStatus(
                it,
                if (it.submissionStatusType != 1) {
                    // Any submissionStatusType other than 1, such as 0 or 2, gets the pending
                    // label.
                    R.string.photos_pending
                } else {
                    // A status of exactly 1 gets no label.
                    null
                }
            )
        })
    }
}
