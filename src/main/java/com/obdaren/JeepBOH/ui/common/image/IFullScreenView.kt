/*
 * View contract the presenter drives: show an image, toggle overflow, close.
 */
package com.obdaren.JeepBOH.ui.common.image

import com.solbelia.internal.mvp.base.IMvpView

interface IFullScreenView : IMvpView {
    fun setImage(imageUrl: String?)
    fun showOverflowMenu(show: Boolean)
    fun dismissDialog(fromOverflow: Boolean)
}
