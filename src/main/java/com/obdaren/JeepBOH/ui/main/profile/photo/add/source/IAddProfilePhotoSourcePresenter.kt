/*
 * Click callbacks that the fragment passes on, one for each source, cancel and Up control.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source

import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IAddProfilePhotoSourcePresenter : IMvprPresenter<IAddProfilePhotoSourceView, IAddProfilePhotoRouter>
{
    fun onCameraClicked()
    fun onRollClicked()
    fun onGalleryClicked()
    fun onCancelClicked()
    fun onUpClicked()
}
