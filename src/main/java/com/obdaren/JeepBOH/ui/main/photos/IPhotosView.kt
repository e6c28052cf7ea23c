/*
 * Declares what the photos screen renders, on top of IConnectivityView. showPhotos gives a full
 * list and addPhotos adds a further page, both with the current and total page counts. Deletes,
 * updates, errors, filter choices and tab state each have their own call.
 */
package com.obdaren.JeepBOH.ui.main.photos

import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem

interface IPhotosView : IConnectivityView {
    fun showPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int)
    fun showLoading(isLoading: Boolean)
    fun showPhotosError(filter: ListSelectionItem?, offline: Boolean)
    fun addPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int)
    fun initAdapterRVMFeed()
    fun selectTab(allPhotosTab: Boolean)
    fun showDeletePhotoDialog(id: Long, url: String)
    /**
     * Removes an item by its list index, not by the photo id used elsewhere.
     */
    fun photoDeleted(index: Int)
    fun setCurrentUser(currentUserId: Int?)
    fun photoUpdated(photo: PhotoTrail)
    fun showTryAgainDeleteError(mediaId: Long)
    fun showFilterPhotos(filterItems: ArrayList<ListSelectionItem>, currentSelection: Int?)
    fun initAdapterRVMyPhoto()
    fun changeTab(myPhotos: Boolean)
}
