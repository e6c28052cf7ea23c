package com.obdaren.JeepBOH.ui.main.profile.photo.add

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter

/**
 * The hosted screens drive the flow through their own presenters; this one only carries the base
 * activity's hooks.
 */
interface IAddProfilePhotoPresenter : IBaseActivityPresenter<IAddProfilePhotoView, IAddProfilePhotoRouter>
