/*
 * Lets the photo guidelines presenter close its view with an accept flag or open a content page.
 */
package com.obdaren.JeepBOH.ui.common.guidelines

import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.solbelia.internal.mvp.base.IMvpView

interface IPhotoGuidelinesFragment : IMvpView {
    fun closeView(didAccept: Boolean)
    fun showContent(content: HamburgerContentType)
}
