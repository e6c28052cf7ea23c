/*
 * Turns each click into one action: source picks and cancel go to the router, and Up goes back
 * through the view. Null-safe calls do nothing when no router or view is attached.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source

import com.obdaren.JeepBOH.ui.main.profile.photo.add.IAddProfilePhotoRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class AddProfilePhotoSourcePresenter : MvprPresenter<IAddProfilePhotoSourceView, IAddProfilePhotoRouter>(),
        IAddProfilePhotoSourcePresenter
{
    override fun onCameraClicked()
    {
        router?.launchCameraPicker()
    }

    override fun onRollClicked()
    {
        router?.launchPhotoRollPicker()
    }

    override fun onGalleryClicked()
    {
        router?.launchBOHGalleryPicker()
    }

    override fun onCancelClicked()
    {
        router?.finishActivity()
    }

    override fun onUpClicked()
    {
        view?.goBack()
    }
}
