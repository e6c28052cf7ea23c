/*
 * Declares what the main screen's presenter handles, tied to IMainView and IMainRouter through the
 * base presenter: tab and menu selections, sign-out, check-in, cropped photo results, new intents
 * and deep links. Outcomes of check-in, photo guidelines and location lookup go back through
 * callbacks the caller supplies.
 */
package com.obdaren.JeepBOH.ui.main

import android.graphics.Bitmap
import android.location.Location
import android.net.Uri

import com.obdaren.JeepBOH.core.base.IBaseActivityPresenter
import com.obdaren.JeepBOH.data.models.Trail

interface IMainPresenter : IBaseActivityPresenter<IMainView, IMainRouter> {

    fun isCheckInInstructionsDoNotShow(): Boolean
    fun setCheckInInstructionsDoNotShow(value: Boolean)

    fun onEventsSelected()
    fun onPhotosSelected()
    fun onHomeSelected()
    fun onProfileSelected()
    fun onSettingsSelected()
    fun onTrailsSelected()
    fun onSignOut()

    fun onNavigateToUsersProfile(userId: Int)

    /**
     * The caller passes two callbacks: one for success, and one that re-enables its check-in
     * button.
     */
    fun checkinRequested(trail: Trail, onSuccess: () -> Unit, reEnableCheckingButton: () -> Unit)

    fun checkInTrailTutorialLastViewed()

    fun onProfilePhotoReturned(croppedProfilePhoto: Bitmap, originalPhotoUri: Uri)
    fun onJeepPhotoReturned(croppedMyJeepPhoto: Bitmap, originalPhotoUri: Uri)

    fun onNewIntent(starterType: StarterType?)
    fun handleDeepLink(deepLinkKey: String, parameters: Map<String, String>? = null)

    fun clearUploadedPhotos()

    fun requestPhotoGuidelinesAcceptance(afterCallback: () -> Unit)
    fun onPhotoGuidelinesAccepted(callback: () -> Unit)

    fun userAcknowledgedOptionalView()

    /**
     * The location handed to the callback may be null, so callers must handle that case.
     */
    fun getLastLocation(callback: (Location?) -> Unit)

}
