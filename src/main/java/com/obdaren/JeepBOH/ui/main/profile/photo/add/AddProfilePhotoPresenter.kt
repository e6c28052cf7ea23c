package com.obdaren.JeepBOH.ui.main.profile.photo.add

import com.obdaren.JeepBOH.core.base.BaseActivityPresenter

/**
 * Presenter of [AddProfilePhotoActivity]; the base class supplies all of its behaviour.
 */
class AddProfilePhotoPresenter :
    BaseActivityPresenter<IAddProfilePhotoView, IAddProfilePhotoRouter>(), IAddProfilePhotoPresenter
