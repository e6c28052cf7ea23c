/*
 * Handles the privacy dialog's two choices: accepting saves the current user's profile as public
 * through the data manager, and declining closes at once. Both save outcomes pass a one-second
 * minimum to hideLoadingAfterMinimum before acting.
 */
package com.obdaren.JeepBOH.ui.main.profile.privacy

import com.obdaren.JeepBOH.data.IDataManager
import com.solbelia.internal.mvp.base.MvpPresenter

class ProfilePrivacyPresenter(private val dataManager: IDataManager): MvpPresenter<IProfilePrivacyView>(), IProfilePrivacyPresenter {
    companion object {
        private const val MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS = 1000
        const val TAG = "ProfilePrivacyPresenter"
    }

    override fun onPrimaryButtonClicked() {
        view?.showLoading()

        val currentUser = dataManager.getCurrentUser()

        currentUser?.let{
            // On success the dialog closes with (true, true); on failure the error dialog is
            // shown, and it later closes with (false, null).
            dataManager.putUserProfilePublicStatus(currentUser.userId, true, {
                view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                    view?.dismissView(true, true)
                }
            }, {
                view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                    view?.showSaveProfileError()
                }
            })
        }
    }

    override fun onSecondaryButtonClicked() {
        view?.dismissView(true)
    }
}
