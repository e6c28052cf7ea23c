/*
 * Lists what a presenter asks the user-photos screen to do. It can show a whole list or append a
 * page with page counts, replace one photo or remove one by list index, and toggle loading and
 * error states. It also sets up the header and upload button for one's own profile or someone
 * else's.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.all

import com.obdaren.JeepBOH.ui.common.IConnectivityView
import com.obdaren.JeepBOH.ui.main.photos.PhotoTrail

interface IAllUserPhotosView : IConnectivityView {
    fun showLoading(show: Boolean)
    fun showPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int)
    fun addPhotos(photos: List<PhotoTrail>, currentPage: Int, totalPages: Int)
    fun photoUpdated(photo: PhotoTrail)
    fun photoDeleted(index: Int)
    fun showProfileUnAvailable(callback: () -> Unit)
    fun showErrorView(offline: Boolean, errorMessage: Int)
    fun setPhotoOwner(isMyProfile: Boolean, currentUserId: Int?)
    fun showUploadButton(show: Boolean)
    fun setTitle(mine: Boolean)
    fun showEditPhoto(id: Long, url: String)
    fun showTryAgainDeleteError(mediaId: Long)
}
