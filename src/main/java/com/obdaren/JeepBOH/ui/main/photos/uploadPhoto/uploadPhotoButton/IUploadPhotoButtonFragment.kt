/*
 * View contract that lets the presenter open the gallery picker or the camera, display the chosen
 * trail and pass along a preview callback.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoButton

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.solbelia.internal.mvp.base.IMvpView

interface IUploadPhotoButtonFragment : IMvpView {
    fun onAttachRouterToPresenter()
    fun showChoosePhotoView()
    fun showTakePhotoView()

    fun showSelectedTrail(trailName: String, trailLocation: String, latLng: LatLng)

    fun setPhotoPreviewCallback(callback: ((uri: Uri) -> Unit)?)
}
