/*
 * Receives the trail id chosen in the trail picker fragment.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto

interface IUploadPhotoTrailResult {
    fun onTrailSelected(trailid: Int)
}
