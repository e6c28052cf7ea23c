/*
 * Loads the current user's photos page by page and serves as the Paginate callbacks for the grid.
 * fetchMorePhotos always asks for the page after currentPage. onPhotoDataReceived stores the page
 * numbers from the response and hands the data to the view, which calls doneLoading once it has
 * appended it. onLoadMore sets loading so Paginate waits until doneLoading, and hasLoadedAllItems
 * compares the page numbers. A downloaded Bitmap is forwarded to the router's photo editor.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source.gallery

import android.graphics.Bitmap
import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.domain.models.Page
import com.obdaren.JeepBOH.domain.models.PhotoData
import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.obdaren.JeepBOH.ui.main.profile.photo.add.PhotoType
import com.paginate.Paginate
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import timber.log.Timber

class GalleryPhotoSourcePresenter(private val dataManager: IDataManager) :
    MvprPresenter<IGalleryPhotoSourceView, IAddProfilePhotoRouter>(),
    IGalleryPhotoSourcePresenter,
    Paginate.Callbacks {

    /**
     * Set by onLoadMore and cleared only by the view through doneLoading.
     */
    private var loading = false
    /**
     * Both page numbers are zero until the first response, so page 1 is requested first; after
     * that each one is replaced by the server's values.
     */
    private var totalPages = 0
    private var currentPage = 0
    /**
     * Keeps a later onStart from fetching page 1 again and adding its photos to the grid a second
     * time.
     */
    private var alreadyLoaded = false
    /**
     * Read once at construction; when there is no current user, fetchMorePhotos sends no request.
     */
    private val currentUserId: Int? = dataManager.getCurrentUser()?.userId

    override fun onFragmentStart() {
        if (!alreadyLoaded) {
            fetchMorePhotos()
            alreadyLoaded = true
        }
    }

    override fun fetchMorePhotos() {
        currentUserId?.let {
            // The fourth parameter keeps its default value
            dataManager.getUserPhotos(it, currentPage + 1, false, onSuccess = ::onPhotoDataReceived, onError = ::onError) {
                view?.showPhotoError()
            }
        }
    }

    override fun doneLoading() {
        loading = false
    }

    override fun onUpClicked() {
        view?.goBack()
    }

    override fun onPhotoDownloaded(photo: Bitmap, photoType: PhotoType) {
        router?.showPhotoEditor(photo, photoType)
    }

    private fun onPhotoDataReceived(pagedReturnData: Page<PhotoData>) {
        totalPages = pagedReturnData.totalPages
        currentPage = pagedReturnData.currentPage

        // An empty page shows the no-photos state, whichever page number it is.
        if (pagedReturnData.pagedData.isEmpty()) {
            view?.showNoPhotosError()
        } else {
            view?.showPhotos(pagedReturnData.pagedData, this)
        }
    }

    private fun onError(it: DataManagerError) {
        view?.showPhotoError()
        Timber.tag(TAG).e("Error fetching user photos:${it.name}")
    }

    //Paginate
    override fun onLoadMore() {
        Timber.tag(TAG).i("Paginate onLoadMore fired")
        loading = true
        fetchMorePhotos()
    }

    override fun isLoading(): Boolean {
        Timber.tag(TAG).i("Paginate isLoading fired")
        return loading
    }

    override fun hasLoadedAllItems(): Boolean {
        Timber.tag(TAG).i("Paginate hasLoadedAllItems fired")
        // Example: currentPage 2 of totalPages 5 gives false and loading continues, while page 5
        // of 5 gives true and ends pagination.
        return currentPage >= totalPages
    }

    companion object {
        @JvmField
        val TAG = javaClass.simpleName.take(23)
    }
}
