/*
 * View contract: the presenter calls goBack to leave the screen.
 */
package com.obdaren.JeepBOH.ui.main.profile.photo.add.source

import com.solbelia.internal.mvp.base.IMvpView

interface IAddProfilePhotoSourceView : IMvpView
{
    fun goBack()
}
