/*
 * Turns guidelines dialog actions into effects: close and accept act on the view, while terms and
 * privacy go to the router. Accept persists the flag before closing. Each call uses a safe call,
 * so nothing happens while the view or router is absent.
 */
package com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPhotoGuidelines

import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

class UploadPhotoGuidelinesPresenter(val dataManager: IDataManager) : MvprPresenter<IUploadPhotoGuidelinesFragment, IMainRouter>(), IUploadPhotoGuidelinesPresenter {

	override fun didSelectClose() {
		view?.closeView()
	}

	override fun didSelectTerms(callback: () -> Unit) {
		router?.showHamburgerMenuContentView(HamburgerContentType.TERMS_OF_USE, callback)
	}

	override fun didSelectPrivacy() {
		router?.openUrl(R.string.my_data_privacy_policy_url)
	}

	override fun didSelectAccept() {
		dataManager.setUploadGuidelinesAccepted(true)
		view?.closeView()
	}
}
