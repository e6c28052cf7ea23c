/*
 * Actions the guidelines dialog forwards; the terms action also takes a callback passed on to the
 * router.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoGuidelines

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IUploadPhotoGuidelinesPresenter : IMvprPresenter<IUploadPhotoGuidelinesFragment, IMainRouter> {
	fun didSelectClose()
	fun didSelectAccept()
	fun didSelectTerms(callback: () -> Unit)
	fun didSelectPrivacy()
}
