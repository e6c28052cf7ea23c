/*
 * Declares what the edit-profile presenter drives on screen: profile and vehicle display, the
 * spinner, the save button, the privacy switch, and an empty-field query used to gate saving.
 */
package com.obdaren.JeepBOH.ui.main.profile.edit

import android.net.Uri

import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.ui.common.IConnectivityView

interface IEditProfileView : IConnectivityView {

    fun setProfileDataExceptAvatarPhoto(proposedUserInfo: UserProfile)

    fun setFormDefaults()

    fun showLoading()

    fun hideLoading()

    /**
     * The callback runs after the spinner has been visible for at least minDisplayTime
     * milliseconds, which the presenter passes as 1000.
     */
    fun hideLoadingAfterMinimum(minDisplayTime:Int, callback: () -> Unit)

    fun showSuccessScreen(callback: () -> Unit)

    fun showGetProfileError()

    fun setSaveButtonStatus(status: Boolean)

    fun setModerationPendingNotice(isPending: Boolean)

    fun setAvatarPhoto(imageUrl: Uri?)

    fun setVehicleImage(imageUrl: String?, pending: Boolean)

    fun setPreviewButtonTextPublic(isPublic: Boolean)

    fun setSwitchState(state:Boolean)

    fun finishedSwitchingPrivacy()

    /**
     * The presenter disables saving when this returns true, unless a new avatar photo was picked.
     */
    fun isAnyFieldEmpty(): Boolean

    fun finishEdit()
}
