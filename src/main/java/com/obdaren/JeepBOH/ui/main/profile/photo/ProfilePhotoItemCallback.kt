/*
 * Lets the owner of the photo list react when a photo row is tapped.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo

import com.obdaren.JeepBOH.data.network.models.ApiPhoto

interface ProfilePhotoItemCallback {
    fun onPhotoSelected(photo: ApiPhoto)
}
