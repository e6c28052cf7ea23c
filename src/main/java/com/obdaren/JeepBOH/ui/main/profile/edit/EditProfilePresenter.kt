/*
 * Drives the edit-profile screen by turning view events into data-manager calls and router
 * navigation. Once a router attaches, it loads the current user's proposed profile and vehicle
 * into the view. A photo picked in the editor is kept in state, sent with the next save, and shown
 * in place of the server image on reload. The save button's state comes from the form's dirty
 * list, the view's empty-field check and a photo-changed flag. Privacy toggles call the data
 * manager and set the switch back when the call fails or no user exists.
 */
package com.obdaren.JeepBOH.ui.main.profile.edit

import android.net.Uri

import com.obdaren.JeepBOH.data.DataManagerError
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.network.models.UserProfileUpdateResponse
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

import timber.log.Timber

class EditProfilePresenter(private val dataManager: IDataManager) :
    MvprPresenter<IEditProfileView, IMainRouter>(), IEditProfilePresenter {

    private var profileIsPublic: Boolean = false
    /**
     * Only ever set to true in this class, so once a photo is picked the save button stays enabled
     * whatever the text fields hold.
     */
    private var hasAvatarPhotoChanged = false
    /**
     * Null until a photo is picked; sent with every later save and preferred over the server's
     * image URL when data reloads.
     */
    private var proposedPhotoUri: Uri? = null

    override fun onAttachRouter(attachedRouter: IMainRouter) {
        super.onAttachRouter(attachedRouter)
        // Profile and vehicle data are reloaded each time a router is attached.
        loadProfileData()
    }

    override fun onSaveClicked(firstName: String, lastName: String) {
        view?.showLoading()
        dataManager.getCurrentUser()?.let { user ->
            val token = user.userId
            dataManager.postProfileUpdate(token, firstName, lastName,
                    proposedPhotoUri,
                    {
                        handleSaveSuccess(it)
                    }) {
                handleProfileSaveError(it)
            }
        } ?: run {
            view?.hideLoading()
            router?.showFailureView(AppFailureType.PROFILE_SAVE)
        }
    }

    private fun handleSaveSuccess(response: UserProfileUpdateResponse) {
        view?.hideLoading()
        Timber.tag(TAG).d("Success saving the Profile to service. NAME:${response.profileFirstName}" +
                " ${response.profileLastName}")
        // The reload and form reset happen only when the view invokes this callback from its
        // success screen.
        view?.showSuccessScreen {
            loadProfileData()
            view?.setFormDefaults()
        }
    }

    private fun handleProfileSaveError(dataManagerError: DataManagerError) {
        Timber.tag(TAG).e("ERROR! Could not save the Profile change to service")
        // Unlike the success path, the error path keeps the spinner up for at least the minimum
        // time before the failure view appears.
        view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
            // Only a bad-word error gets its own failure type; every other error maps to the
            // generic profile save failure.
            if (dataManagerError == DataManagerError.BAD_WORD_ERROR) {
                router?.showFailureView(AppFailureType.BAD_WORD)
            } else {
                router?.showFailureView(AppFailureType.PROFILE_SAVE)
            }
        }
    }

    override fun onNoProfileDataErrorDismissed() {
        router?.navigateToTopOfCurrentStack()
    }

    override fun onFormDirtyStatusChange(dirtyViews: List<Int>?) {
        view?.setSaveButtonStatus(evaluateSaveButtonStatus(dirtyViews))
    }

    private fun evaluateSaveButtonStatus(dirtyViews: List<Int>?):
            Boolean {
        // A missing view counts as having an empty field, because null != false is true.
        val anyFieldEmpty = view?.isAnyFieldEmpty() != false

        // A changed avatar photo can always be saved
        if (hasAvatarPhotoChanged) {
            return true
        }

        // Example: fields filled and dirtyViews [R.id.x] gives true, while fields filled and a
        // null or empty list gives false.
        return if (anyFieldEmpty) {
            false
        } else {
            if (dirtyViews.isNullOrEmpty()) {
                false
            } else {
                true
            }
        }
    }

    override fun onEditProfilePhotoClicked() {
        router?.showProfilePhotoEditor { _, imageUri ->
            proposedPhotoUri = imageUri
            hasAvatarPhotoChanged = true
            view?.setAvatarPhoto(imageUri)
            // Passing null still yields true, because the photo flag was set just above.
            view?.setSaveButtonStatus(evaluateSaveButtonStatus(null))
        }
    }

    override fun onEditVehicleClicked() {
            router?.navigateToEditVehicle()
    }

    override fun onProfilePrivacyChanged(profileIsPublic: Boolean) {
        view?.showLoading()
        this.profileIsPublic = profileIsPublic
        dataManager.getCurrentUser()?.let {
            dataManager.putUserProfilePublicStatus(it.userId, profileIsPublic,
                    {
                        view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                            view?.setPreviewButtonTextPublic(profileIsPublic)
                            view?.finishedSwitchingPrivacy()
                            Timber.i("Profile public status set to: $profileIsPublic")
                        }
                    },
                    {
                        view?.hideLoadingAfterMinimum(MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS) {
                            router?.showFailureView(AppFailureType.OFFLINE_PRIVACY)
                            // On failure the switch is set back to the value before the toggle,
                            // and finishedSwitchingPrivacy is called on every outcome.
                            view?.setSwitchState(!profileIsPublic)
                            view?.finishedSwitchingPrivacy()
                            Timber.i("Profile public status failure")
                        }
                    }
            )
        } ?: run {
            view?.hideLoading()
            view?.setSwitchState(!profileIsPublic)
            view?.finishedSwitchingPrivacy()
        }
    }

    override fun onPreviewProfileClicked() {
       dataManager.getCurrentUser()?.let { user ->
            router?.navigateToUsersProfile(user.userId)
        }
    }

    /* private helpers */
    private fun loadProfileData() {
        dataManager.getCurrentUser()?.let {
            // The three callbacks handle the proposed profile, a failure that is ignored, and
            // limited connectivity.
            dataManager.getUserProfileProposed(it.userId,
                { proposed ->
                    view?.setProfileDataExceptAvatarPhoto(proposed)

                    // A photo picked this session wins over the server URL; if neither exists the
                    // avatar is set to null.
                    val profilePhotoUri = proposedPhotoUri ?:
                            proposed.profileUserImageUrl?.let {
                                    url -> Uri.parse(url)
                            }
                    view?.setAvatarPhoto(profilePhotoUri)
            },
                { _ ->
                    // Failed to receive the user's Profile data from the service

                }) {
            // Limited connectivity for URL connections
                view?.limitedConnectivity()
            }

            // Independent of the profile request, the proposed vehicle image is preferred over the
            // approved one, and pending is true exactly when a proposed image exists.
            dataManager.getVehicle(it.userId, { vehicle ->
                val vehicle_photo_url = vehicle?.proposedImageURL ?: vehicle?.imageURL

                view?.setVehicleImage(vehicle_photo_url,
                        vehicle?.proposedImageURL != null)
            }) { error ->
                    Timber.tag(TAG).d("Failed to retrieve vehicle: ${error.name}")
            }
        }
    }

    companion object {
        private const val MINIMUM_SPINNER_DISPLAY_TIME_IN_MILLISECONDS: Int = 1000
        const val TAG = "EditProfilePresenter"
    }
}
