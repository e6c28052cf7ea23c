/*
 * View contract the guidelines presenter drives to dismiss the dialog or open content.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoGuidelines

import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.solbelia.internal.mvp.base.IMvpView

interface IUploadPhotoGuidelinesFragment : IMvpView {
	fun closeView();
	fun showContent(content: HamburgerContentType)
}
