/*
 * Runs the profile editing screen as the view half of an MVP pair. Taps on the avatar, preview,
 * save and vehicle buttons and the privacy switch go to the presenter. The presenter calls back
 * into the view methods to fill the inputs, load images, set the save button and show loading or
 * success dialogs. A FormWatcher reports which watched inputs differ from their captured defaults
 * through onDirtyChange, and that list goes to the presenter. Most view methods do nothing when
 * the binding is absent.
 */
package com.obdaren.JeepBOH.ui.main.profile.edit

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.databinding.ComponentNoConnectivityBinding
import com.obdaren.JeepBOH.databinding.FragmentEditProfileBinding
import com.obdaren.JeepBOH.ui.common.ConnectivityMvprFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.util.setThrottledClickListener
import com.obdaren.JeepBOH.util.showDialogWithListeners

class EditProfileFragment : ConnectivityMvprFragment<IEditProfileView, IEditProfilePresenter, IMainRouter, FragmentEditProfileBinding>(),
    IEditProfileView, View.OnClickListener,
    FormWatcher.OnDirtyFormListener {

    /**
     * Created in onInitialViewSetup. onDestroyView and setFormDefaults read it, so calling either
     * before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var formWatcher: FormWatcher
    /**
     * One dialog instance is reused for every show and dismiss during the fragment's lifetime.
     */
    private val loadingFragment = LoadingDialogFragment()

    override fun onCreatePresenter(): IEditProfilePresenter = EditProfilePresenter(
        BadgeOfHonorApp.instance.dataManager
    )

    override fun onCreateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditProfileBinding =
        FragmentEditProfileBinding::inflate

    /**
     * Without a binding there is no connectivity component to show.
     */
    override val limitedConnectivityBinding: ComponentNoConnectivityBinding? get() = viewBinding?.componentEditProfileNoConnectivity

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to this view's inputs so the watcher does not keep destroyed views.
        formWatcher.clearWatched()
    }

    override fun onInitialViewSetup() {
        viewBinding?.run {
            setSaveButtonStatus(false)
            // The hard cast throws if the fragment has no activity, so setup must run while
            // attached.
            formWatcher = FormWatcher(this@EditProfileFragment, activity as Activity)

            (activity as? INavigationController)?.setTitle(getString(R.string.profile_edit_title))

            imageEditProfilePic.setOnClickListener(this@EditProfileFragment)

            // Preview and save use the throttled listener, while the avatar and vehicle buttons
            // use a plain click listener.
            buttonEditProfilePreview.setThrottledClickListener(this@EditProfileFragment)

            buttonEditProfileSave.setThrottledClickListener(this@EditProfileFragment)

            buttonEditProfileEditVehicle.setOnClickListener(this@EditProfileFragment)
        }
    }

    override fun onStart() {
        super.onStart()

        // Each start disables save again, and it stays off until the presenter calls
        // setSaveButtonStatus(true).
        setSaveButtonStatus(false)
    }

    /**
     * Leaves the screen through the activity's normal back handling instead of a direct navigation
     * call.
     */
    override fun finishEdit() {
        activity?.onBackPressed()
    }

    /**
     * isEnabled is always applied. The enabled or disabled colours are applied only when a context
     * is available.
     */
    override fun setSaveButtonStatus(status: Boolean) {
        viewBinding?.run {
            buttonEditProfileSave.isEnabled = status
            context?.let { context ->
                if (status) {
                    buttonEditProfileSave.setBackgroundColor(ContextCompat.getColor(context, R.color.jeep_yellow))
                    buttonEditProfileSave.setTextColor(ContextCompat.getColor(context, R.color.gray_5))
                } else {
                    buttonEditProfileSave.setBackgroundColor(ContextCompat.getColor(context, R.color.greyish))
                    buttonEditProfileSave.setTextColor(ContextCompat.getColor(context, R.color.profile_disabled_button_text))
                }
            }
        }
    }

    override fun setPreviewButtonTextPublic(isPublic: Boolean) {
        viewBinding?.buttonEditProfilePreview?.text = getString(
            if (isPublic) {
                R.string.profile_edit_preview_public
            } else {
                R.string.profile_edit_preview_private
            }
        )
    }

    override fun setAvatarPhoto(imageUrl: Uri?) {
        // A null Uri loads the default drawable, and that same drawable is used as the placeholder
        // and the error image.
        val imageSource: Any = imageUrl ?: R.drawable.avatar_default_48
        context?.let { currentContext ->
            viewBinding?.let { safeBinding ->

                Glide.with(currentContext)
                    .load(imageSource)
                    .apply(RequestOptions.placeholderOf(R.drawable.avatar_default_48)
                        .error(R.drawable.avatar_default_48)
                        .circleCrop())
                    .apply(RequestOptions.circleCropTransform())
                    .into(safeBinding.imageEditProfilePic)
            }
        }
    }

    override fun setProfileDataExceptAvatarPhoto(proposedUserInfo: UserProfile) {
        viewBinding?.run {
            inputEditProfileFirstName.text = proposedUserInfo.profileFirstName
            inputEditProfileLastName.text = proposedUserInfo.profileLastName
            // A null moderation flag leaves the notice's visibility as it was.
            proposedUserInfo.isPendingModeration?.let { isPendingModeration ->
                setModerationPendingNotice(isPendingModeration)
            }
            val publicState: Boolean = proposedUserInfo.isPublicProfile
            setSwitchState(publicState)
            setPreviewButtonTextPublic(publicState)
            // Defaults are captured after the inputs are written, so the loaded profile values
            // count as unchanged rather than dirty.
            setFormDefaults()
        }
    }

    override fun setVehicleImage(imageUrl: String?, pending: Boolean) {
        viewBinding?.let { safeBinding ->
            context?.let { currentContext ->
                Glide.with(currentContext)
                    .load(
                        imageUrl?.takeIf {
                            // An empty URL is treated like null and shows the default vehicle
                            // image.
                            it.isNotEmpty()
                        } ?: R.drawable.myjeep_default
                    )
                    .fallback(R.drawable.myjeep_default)
                    .apply(RequestOptions.placeholderOf(R.drawable.myjeep_default)
                        .error(R.drawable.myjeep_default))
                    .into(safeBinding.imageEditProfileHeader)
            }
        }
    }

    override fun setSwitchState(state: Boolean) {
        viewBinding?.run {
            // The listener is detached while the state is set. Otherwise a programmatic update
            // would call onProfilePrivacyChanged and disable the switch as if the user had toggled
            // it.
            switchEditProfilePrivacy.setOnCheckedChangeListener(null)
            switchEditProfilePrivacy.isChecked = state
            switchEditProfilePrivacy.setOnCheckedChangeListener(switchListener)
            textEditProfileStatus.text = getString(
                if (state) {
                    R.string.profile_edit_public_toggle_on
                } else {
                    R.string.profile_edit_public_toggle_off
                }
            )
        }
    }

    // Disables the switch until the presenter reports the privacy change finished
    private val switchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewBinding?.run {
            switchEditProfilePrivacy.isEnabled = false
            presenter.onProfilePrivacyChanged(isChecked)
            // The label and preview text follow the new value right away, without waiting for the
            // presenter's outcome.
            textEditProfileStatus.text = getString(
                if (isChecked) {
                    R.string.profile_edit_public_toggle_on
                } else {
                    R.string.profile_edit_public_toggle_off
                }
            )
            setPreviewButtonTextPublic(isChecked)
        }
    }

    override fun finishedSwitchingPrivacy() {
        // Re-enables the switch that switchListener disabled, so the user can toggle again.
        viewBinding?.switchEditProfilePrivacy?.isEnabled = true
    }

    override fun onClick(v: View?) {
        viewBinding?.run {
            // Matches by identity against the binding's views, and any other view is ignored. Save
            // sends the inputs' current text as strings.
            when (v) {
                imageEditProfilePic -> presenter.onEditProfilePhotoClicked()
                buttonEditProfilePreview -> onPreviewProfileClicked()
                buttonEditProfileSave -> presenter.onSaveClicked(
                    inputEditProfileFirstName.text.toString(),
                    inputEditProfileLastName.text.toString()
                )
                buttonEditProfileEditVehicle -> presenter.onEditVehicleClicked()
            }
        }
    }

    private fun onPreviewProfileClicked() {
        presenter.onPreviewProfileClicked()
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IMainRouter)?.let { presenter.onAttachRouter(it) }
    }

    override fun onDirtyChange(dirtyViews: List<Int>) {
        // Forwards the watcher's list of changed view ids unchanged.
        presenter.onFormDirtyStatusChange(dirtyViews)
    }

    override fun showGetProfileError() {}

    /**
     * A missing binding counts as empty and returns true.
     */
    override fun isAnyFieldEmpty(): Boolean {
        return (viewBinding?.run {
            inputEditProfileFirstName.text.isEmpty() || inputEditProfileLastName.text.isEmpty()
        } ?: true)
    }

    override fun hideLoading() {
        loadingFragment.dismiss()
    }

    override fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: () -> Unit) {
        // The loading dialog decides when to close and when to run the callback.
        loadingFragment.dismissAfterMinimum(minDisplayTime, callback)
    }

    override fun showLoading() {
        // Shown on the parent fragment manager under a fixed tag.
        loadingFragment.show(parentFragmentManager, "LoadingDialogFragment")
    }

    override fun showSuccessScreen(callback: () -> Unit) {
        // The callback runs only from the success dialog's primary button.
        showDialogWithListeners(
            dialogType = DialogType.Success(AppSuccessType.PROFILE_SAVED),
            primaryButtonCallback = callback
        )
    }

    override fun setModerationPendingNotice(b: Boolean) {
        // false uses GONE rather than INVISIBLE, so the notice takes no layout space when hidden.
        viewBinding?.textEditProfileModerationNotice?.visibility =
            if (b) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun setFormDefaults() {
        viewBinding?.let { safeBinding: FragmentEditProfileBinding ->
            formWatcher.setWatched(
                listOf(
                    safeBinding.inputEditProfileFirstName,
                    safeBinding.inputEditProfileLastName
                )
            )
        }
    }

    companion object {
        /**
         * Cut to 23 characters, the tag length limit Android's Log enforces on older API levels.
         */
        val TAG: String = EditProfileFragment::class.java.simpleName.take(23)
    }
}
