/*
 * Feeds the preferences view from the data manager when the view attaches. It calls setUser only
 * when both a current user and a user profile exist.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.preferences

import com.obdaren.JeepBOH.data.IDataManager
import com.solbelia.internal.mvp.base.MvpPresenter

class PreferencesPresenter(private val dataManager: IDataManager) : MvpPresenter<IPreferencesView>(), IPreferencesPresenter {
  override fun onAttachView(view: IPreferencesView) {
    super.onAttachView(view)
    // setUser goes through this.view after super.onAttachView has run. The profile's image URL is
    // used before the user's picture, and a null email or vendor is sent as an empty string.
    dataManager.getCurrentUser()?.let {user ->
      dataManager.getUserProfile()?.let { profile ->
        this.view?.setUser(
            user.fullName,
            profile.profileUserImageUrl ?: user.pictureUrl,
            user.email ?: "",
            user.vendor ?: ""
        ) }
    }
  }
  override fun deleteDataSelected() {}
  override fun emailWithUpdates(selected: Boolean) {}
  override fun emailWithDeals(selected: Boolean) {}
}
