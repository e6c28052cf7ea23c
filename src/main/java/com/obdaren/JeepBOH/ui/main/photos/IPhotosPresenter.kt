/*
 * Declares the presenter side of the photos screen, bound to IPhotosView and IMainRouter. It takes
 * filter changes, paging for the feed and the user's own photos, tab switches, photo actions and
 * resume and pause events.
 */
package com.obdaren.JeepBOH.ui.main.photos

import com.obdaren.JeepBOH.ui.common.selection.ListSelectionItem
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IPhotosPresenter : IMvprPresenter<IPhotosView, IMainRouter> {
    fun photoFilter(filter: ListSelectionItem?)
    fun photoFilter(trailId: Int)
    fun onGetMorePhotos()
    fun imageSelected(url: String, userId: Int, photoId: Int)
    fun imageLiked(photo: PhotoTrail, isLiked: Boolean)
    fun onUserProfileSelected(userId: Int)
    fun onUploadPhotoClicked()
    fun onDeleteImageClicked(id: Long, url: String)
    /**
     * Takes only the id; onDeleteImageClicked also takes the url.
     */
    fun imageDeleted(id: Long)
    fun onOverflowCLicked(userId: Int, photoId: Int)
    fun onPhotoFeedSelected()
    fun onMyPhotosSelected()
    fun photoStreamTabSelected(myPhotos: Boolean)
    fun onGetMoreUserPhotos()
    fun onResumed()
    fun onPaused()
}
