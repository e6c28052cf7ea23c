/*
 * Declares the events the edit-profile view forwards to its presenter, which is paired with a main
 * router.
 */
package com.obdaren.JeepBOH.ui.main.profile.edit

import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.IMvprPresenter

interface IEditProfilePresenter : IMvprPresenter<IEditProfileView,
        IMainRouter> {

    fun onSaveClicked(firstName: String, lastName: String)

    /**
     * A null or empty list means no text input differs from its baseline.
     */
    fun onFormDirtyStatusChange(dirtyViews:List<Int>?)

    fun onNoProfileDataErrorDismissed()

    fun onEditProfilePhotoClicked()

    fun onEditVehicleClicked()

    fun onProfilePrivacyChanged(profileIsPublic: Boolean)

    fun onPreviewProfileClicked()
}
