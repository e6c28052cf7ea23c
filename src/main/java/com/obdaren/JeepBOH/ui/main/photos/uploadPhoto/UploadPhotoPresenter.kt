/*
 * Decides the first screen of the upload flow. With a non-negative trail id it shows the upload
 * button for that trail. Otherwise it shows the trail picker, and the picked id then opens the
 * upload button. This choice runs only on the first router attach, and close empties the data
 * manager's photo queue before finishing the view.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.appreview.base.AppReviewResultType

class UploadPhotoPresenter(
    private val dataManager: IDataManager,
    private val trailId: Int?,
) : BaseActivityPresenter<IUploadPhotoActivity, IUploadPhotoRouter>(dataManager), IUploadPhotoPresenter {

    /**
     * This flag stops later router attaches from stacking the first fragments again.
     */
    private var initialLoad = true

    override fun selectedTrail(trailId: Int?) {
        trailId?.takeIf { it >= 0 }?.let {
            router?.showUploadPhotoButtonFragment(it)
        } ?: run {
            // -1 is passed as the preselected trail, the same value the activity uses for none.
            router?.showTrailPickerFragment(-1) {
                router?.showUploadPhotoButtonFragment(it)
            }
        }
    }

    override fun onAttachRouter(router: IUploadPhotoRouter) {
        super.onAttachRouter(router)
        if (initialLoad) {
            selectedTrail(trailId)
            initialLoad = false
        }
    }

    override fun close() {
        // Queued photos live in the shared data manager, so they are dropped before the view
        // finishes.
        dataManager.photosToUpload.clear()
        view?.finish()
    }

    override fun reviewRequested() {
    }

    override fun onAppReviewReturned(appReviewResultType: AppReviewResultType) {
    }
}
