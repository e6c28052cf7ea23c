/*
 * Declares the actions a user-photos screen reports to its presenter: selecting, liking, overflow,
 * upload, paging, editing and deleting. Each action carries the ids the presenter uses to find the
 * photo or route to it.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.all

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.photos.PhotoTrail
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAllUserPhotosPresenter : IMvprPresenter<IAllUserPhotosView, IMainRouter> {
    fun onPhotoSelected(photo: String, userId: Int, mediaId: Long)
    fun onPhotoLiked(photo: PhotoTrail, isLiked: Boolean)
    fun onUserProfileSelected(userId: Int)
    fun onOverflowClicked(userId: Int, photoId: Int)
    fun onUploadPhotoClicked()
    fun onPhotosRequested(firstTime: Boolean)
    fun onEditPhoto(id: Long, url: String)
    fun imageDeleted(id: Long)
}
