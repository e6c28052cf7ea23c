package com.obdaren.JeepBOH.ui.main.photos

/**
 * Photo ids here are Long, while IPhotosPresenter.imageSelected takes an Int.
 */
interface PhotoCellCallback {
    /**
     * Called when the photo cell is liked or unliked.
     */
    fun photoLiked(photo: PhotoTrail, isLiked: Boolean)

    /**
     * Get the details view for this photo and show it.
     */
    fun photoSelected(url: String, userId: Int, photoId: Long)

    /**
     * Get user details view for this profile and show it.
     */
    fun userProfileSelected(userId: Int)

    /**
     * Get edit options dialog for this photo and show it.
     */
    fun photoOverflow(photoId: Long, userId: Int)

    fun editPhotoSelected(photoId: Long, url: String)
}
