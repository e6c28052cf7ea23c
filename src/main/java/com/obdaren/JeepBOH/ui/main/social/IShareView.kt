/*
 * View contract for the share dialog: header text, ribbons, badge image, a rendered shareable
 * bitmap, and closing.
 */
package com.obdaren.JeepBOH.ui.main.social

import android.graphics.Bitmap

import com.solbelia.internal.mvp.base.IMvpView

interface IShareView : IMvpView {
    fun setText(name: String, type: ShareContentType)
    fun setRibbon(isDigital: Boolean?, isLimited: Boolean?)
    fun setBadgeUrl(badgeUrl: String?)

    fun renderImage(): Bitmap
    fun finishDialog()
}
