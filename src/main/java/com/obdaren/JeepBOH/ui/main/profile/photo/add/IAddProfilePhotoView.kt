/*
 * View type of AddProfilePhotoActivity; it adds nothing to IMvpView.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add

import com.solbelia.internal.mvp.base.IMvpView

interface IAddProfilePhotoView : IMvpView
