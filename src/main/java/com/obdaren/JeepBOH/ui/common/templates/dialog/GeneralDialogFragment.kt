/*
 * Shows a borderless dialog for info, success, app-failure and server-failure messages, including
 * optional photos, earned points and an earned badge. The companion helpers pack a DialogType, and
 * optionally a description, into the fragment arguments. onCreatePresenter reads those arguments
 * to build a GeneralDialogPresenter, which fills the view through setDialogUI or
 * setDialogUIFromServerResponse. Taps are forwarded to the presenter, which replies through
 * setResult (a fragment result followed by dismiss) or startEmail. The isAnimatedBadge flag is
 * kept on the fragment so that the points and badge animations play only until the first badge
 * image load finishes.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.core.base.BaseDialogFragment
import com.obdaren.JeepBOH.data.models.BohApiResponse
import com.obdaren.JeepBOH.data.models.CheckInError
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.databinding.DialogFragmentGeneralBinding
import com.obdaren.JeepBOH.ui.common.BlurryBlackLifecycleObserver
import com.obdaren.JeepBOH.ui.common.RecyclerClearDecorator
import com.obdaren.JeepBOH.ui.main.INavigationController
import com.obdaren.JeepBOH.ui.main.hamburger.SupportEmailIntent
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.uploadPreview.UploadedPhotosAdapter
import com.obdaren.JeepBOH.util.AnalyticsUtil
import com.obdaren.JeepBOH.util.AnimationConfigurationUtil
import com.obdaren.JeepBOH.util.PhotoUtil
import com.obdaren.JeepBOH.util.countAnimation
import com.obdaren.JeepBOH.util.onSuccessOrFailedLoad
import com.obdaren.JeepBOH.util.rotationScaleUpAnimation
import com.obdaren.JeepBOH.util.setThrottledClickListener

/**
 * Acts as both the view for its presenter and the single click listener for every button, so
 * onClick must tell the views apart by identity.
 */
class GeneralDialogFragment : BaseDialogFragment<IGeneralDialogView, IGeneralDialogPresenter, IGeneralDialogRouter, DialogFragmentGeneralBinding>(), IGeneralDialogView, View.OnClickListener {
    /**
     * Starts true and is cleared once the first badge image load succeeds or fails. Later
     * setDialogUI calls on the same instance then skip the points count-up and the badge
     * animation.
     */
    private var isAnimatedBadge: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the frameless transparent style is in place before DialogFragment
        // builds its dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TransparentCompat)
    }

    override fun onCreateBinding(): (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) -> DialogFragmentGeneralBinding {
        // The observer gets both the host activity and the dialog, so it is registered here, when
        // the base class asks for the binding factory.
        lifecycle.addObserver(BlurryBlackLifecycleObserver(this.activity, this.dialog))

        // Sets the enter and exit animation only if a dialog window already exists at this point;
        // otherwise nothing is set.
        this.dialog?.window?.attributes?.let {
            it.windowAnimations = R.style.AnimationHamburgerMenu
        }
        // Hands back the generated inflate function for the base class to call with its inflater
        // and container.
        return DialogFragmentGeneralBinding::inflate
    }

    override fun onInitialViewSetup() {
        viewBinding?.let {
            listOf(
                it.buttonGeneralFragmentPrimary,
                it.buttonGeneralFragmentSecondary
            ).forEach { button -> button.setOnClickListener(this) }

            // The page is reported as "Error" for every dialog type. The app section is an empty
            // string when the host activity is not an INavigationController.
            AnalyticsUtil.trackPageLoad("Error", (activity as? INavigationController)?.currentAppSection ?: "")

            // The email link uses the throttled listener, so rapid repeat taps do not start
            // several email intents.
            it.textGeneralFragmentEmail.setThrottledClickListener(this)

            //first view
            val firstView = listOf(
                it.imageGeneralFragmentIcon,
                it.imageGeneralFragmentIconType,
                it.textGeneralFragmentTitle,
                it.textGeneralFragmentSituation,
                it.textGeneralFragmentValue,
                it.textGeneralFragmentDescription,
                it.textGeneralFragmentEmail,
                it.textGeneralFragmentCode,
                it.buttonGeneralFragmentShare,
                it.buttonGeneralFragmentPrimary,
                it.buttonGeneralFragmentSecondary
            ).toTypedArray()

            // Every view in the array gets the translate-and-fade entrance, including views that
            // setDialogUI later hides.
            AnimationConfigurationUtil.setTranslateFadeInAnimation(firstView)
        }
    }

    override fun onCreatePresenter(): IGeneralDialogPresenter {
        // If the argument is missing or is not a DialogType, the dialog falls back to an unknown
        // app failure.
        val dialogType = arguments?.getParcelable<Parcelable>(DIALOG_TYPE_KEY) as? DialogType ?: DialogType.AppFailure(AppFailureType.UNKNOWN)
        // A missing key, or a key stored with a null value as showTryAgain does when description
        // is null, yields the try-again body text. The result is null only when there are no
        // arguments at all.
        val customDesc = arguments?.getString(CUSTOM_DESC_KEY, resources.getString(
            R.string.try_again_error_body
        ))
        return GeneralDialogPresenter(dialogType, customDesc)
    }

    override fun onAttachRouterToPresenter() {
        (activity as? IGeneralDialogRouter)?.let {
            presenter.onAttachRouter(it)
        }
    }

    /**
     * Returns without changes when the binding is gone or data is null. Most sections explicitly
     * hide views that the data does not use, but the close and share buttons are only ever made
     * visible here.
     */
    override fun setDialogUI(data: DialogData?) {
        viewBinding?.let { viewBinding ->
            data ?: return

            //close-X
            if (data.closeButton == true) {
                viewBinding.buttonGenericDialogClose.visibility = View.VISIBLE
                viewBinding.buttonGenericDialogClose.setOnClickListener(this)
            }

            //icon and title
            data.drawable?.let {
                viewBinding.imageGeneralFragmentIcon.setImageResource(it)
                // The icon is tinted with titleColor when one is given, and with P03 otherwise.
                context?.let { ctx -> viewBinding.imageGeneralFragmentIcon.setColorFilter(ContextCompat.getColor(ctx,data.titleColor ?: R.color.P03), PorterDuff.Mode.SRC_IN)  }
            }
            // The corner badge shows if either flag is true. The failure icon wins when both are
            // true; for example, failure=true and success=true shows failure_24.
            viewBinding.imageGeneralFragmentIconType.visibility = if (data.showCornerFailure == true || data.showCornerSuccess == true) { View.VISIBLE } else  { View.GONE }
            viewBinding.imageGeneralFragmentIconType.setImageResource(if (data.showCornerFailure != true && data.showCornerSuccess  == true) { R.drawable.success_24 } else  { R.drawable.failure_24 })
            viewBinding.textGeneralFragmentTitle.text = resources.getString(data.title)

            //situations
            if (data.situation != null) {
                viewBinding.textGeneralFragmentSituation.visibility = View.VISIBLE
                // The !! is needed because situation is a mutable property, so the null check
                // above does not smart-cast it.
                viewBinding.textGeneralFragmentSituation.text = resources.getString(data.situation!!)
            } else {
                viewBinding.textGeneralFragmentSituation.visibility = View.GONE
            }

            //value
            if (data.pointsEarned != null) {
                viewBinding.textGeneralFragmentValue.visibility = View.VISIBLE
                if (isAnimatedBadge) {
                    val suffix = getString(R.string.general_dialog_points)
                    // The count-up renders each step as the number followed by the localized
                    // suffix; for example, 50 becomes "50" plus general_dialog_points.
                    viewBinding.textGeneralFragmentValue.countAnimation(data.pointsEarned!!, format = "%d$suffix")
                }
            }

            //description
            val descriptionString = when {
                data.customDescription != null -> {
                    data.customDescription
                }
                data.bodyPlural != null -> {
                    // The plural form follows the number of photos and defaults to 1 without a
                    // list; for example, three URIs select the "3" quantity of bodyPlural.
                    val amount = data.photoUris?.size ?: 1
                    resources.getQuantityString(data.bodyPlural!!, amount)
                }
                data.body != null -> {
                    resources.getString(data.body!!)
                }
                else -> {
                    null
                }
            }

            if (descriptionString != null) {
                viewBinding.textGeneralFragmentDescription.text = descriptionString
                viewBinding.textGeneralFragmentDescription.visibility = View.VISIBLE
            } else {
                viewBinding.textGeneralFragmentDescription.visibility = View.GONE
            }

            //email
            if (data.showLogo != null) {
                // A null showLogo is treated as false.
                viewBinding.textGeneralFragmentEmail.visibility = if (data.showLogo!!) { View.VISIBLE } else { View.GONE }
            } else {
                viewBinding.textGeneralFragmentEmail.visibility = View.GONE
            }

            //code
            when {
                data.customErrorCode != null -> {
                    viewBinding.textGeneralFragmentCode.visibility = View.VISIBLE
                    viewBinding.textGeneralFragmentCode.text = String.format(getString(R.string.error_fragment_error_code), data.customErrorCode)
                }
                data.messageDescriptionOverride != null -> {
                    viewBinding.textGeneralFragmentCode.visibility = View.VISIBLE
                    viewBinding.textGeneralFragmentCode.text = String.format(getString(R.string.error_fragment_error_code), resources.getString(data.messageDescriptionOverride!!))
                }
                else -> {
                    viewBinding.textGeneralFragmentCode.visibility = View.GONE
                }
            }

            //share
            if (data.showShareButton) {
                viewBinding.buttonGeneralFragmentShare.visibility = View.VISIBLE
                viewBinding.buttonGeneralFragmentShare.setOnClickListener(this)
            }

            //photo handling
            data.photoUris?.let { photos ->
                viewBinding.layoutGeneralFragmentPhotoWrapper.visibility = View.VISIBLE

                photos.takeIf { it.size > 1 }?.run {
                    // Setup for RecyclerView
                    viewBinding.imageGeneralFragmentSinglePhoto.visibility = View.GONE
                    viewBinding.recyclerGeneralFragmentPhotos.apply {
                        visibility = View.VISIBLE
                        // Adds the margin decorator only once, so repeated setDialogUI calls do
                        // not stack the spacing.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(
                                RecyclerClearDecorator(context, startMargin = 16, middleMargin = 8, endMargin = 8)
                            )
                        }
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = UploadedPhotosAdapter(context, photos.map { it.toString() })
                    }
                } ?: run {
                    // Single photo fallback
                    viewBinding.recyclerGeneralFragmentPhotos.visibility = View.GONE
                    viewBinding.imageGeneralFragmentSinglePhoto.visibility = View.VISIBLE

                    // An empty list keeps the wrapper visible but hides the single image.
                    // return@let leaves only the photoUris block, so the badge and button setup
                    // below still run.
                    if (photos.isEmpty()) {
                        viewBinding.imageGeneralFragmentSinglePhoto.visibility = View.GONE
                        return@let
                    }

                    context?.let {
                        Glide.with(it)
                            .load(photos.firstOrNull())
                            .placeholder(PhotoUtil.getLoadingDrawable(it))
                            .centerCrop()
                            .apply(RequestOptions.centerCropTransform())
                            .into(viewBinding.imageGeneralFragmentSinglePhoto)
                    }
                }
            } ?: run {
                viewBinding.layoutGeneralFragmentPhotoWrapper.visibility = View.GONE
            }

            // A trail badge takes precedence over an event badge. Event badges are never marked
            // limited, and a missing event icon URL becomes an empty string, which later maps to
            // the placeholder.
            val checkInItem = when {
                data.badgeTrail != null -> {
                    CheckInItem(
                        isDigitalOnly = data.badgeTrail!!.isDigitalOnly,
                        isLimited = data.badgeTrail!!.isLimited,
                        isAnimatedBadge = isAnimatedBadge,
                        badgeIconUrl = data.badgeTrail!!.badgeIconUrl
                    )
                }
                data.badgeEvent != null -> {
                    CheckInItem(
                        isDigitalOnly = data.badgeEvent!!.isDigitalOnly,
                        isLimited = false,
                        isAnimatedBadge = isAnimatedBadge,
                        badgeIconUrl = data.badgeEvent!!.badgeIconUrl ?: ""
                    )
                }
                else -> null
            }

            //button
            data.primaryButton?.let {
                // Without primaryButton, the primary button keeps whatever text it already has.
                viewBinding.buttonGeneralFragmentPrimary.text =  resources.getString(it)
            }

            data.secondaryButton?.let {
                viewBinding.buttonGeneralFragmentSecondary.apply {
                    visibility = View.VISIBLE
                    text = resources.getString(it)
                }
            } ?: run {
                viewBinding.buttonGeneralFragmentSecondary.visibility = View.GONE
            }

            // A digital-only badge forces the primary text to OK and hides the secondary button,
            // even when earnedBadge is false.
            checkInItem?.isDigitalOnly.takeIf { it == true }?.let {
                viewBinding.buttonGeneralFragmentPrimary.text = resources.getString(R.string.ok)
                viewBinding.buttonGeneralFragmentSecondary.visibility = View.GONE
            }

            // The badge only appears when earnedBadge is set. It reuses the single photo view, so it
            // replaces any photo or photo list set up above.
            checkInItem?.takeIf { data.earnedBadge }?.let { item ->
                viewBinding.imageGeneralBadgeEvRibbon.visibility = if (data.isEvCheckIn) View.VISIBLE else View.GONE
                // The ribbons are set independently, so a limited digital-only badge shows both
                // the limited and the digital ribbons.
                viewBinding.imageGeneralBadgeLimitedRibbon.visibility = if (item.isLimited) View.VISIBLE else View.GONE
                viewBinding.imageGeneralBadgeDigitalRibbon.visibility = if (item.isDigitalOnly) View.VISIBLE else View.GONE

                // Setup layout visibilities for badge display
                viewBinding.apply {
                    layoutGeneralFragmentPhotoWrapper.visibility = View.VISIBLE
                    recyclerGeneralFragmentPhotos.visibility = View.GONE
                    imageGeneralFragmentSinglePhoto.visibility = View.VISIBLE
                }

                viewBinding.badgeAnimationView.apply {
                    visibility = View.VISIBLE
                    // Loads the earn-badge animation asset every time, but plays it only while
                    // isAnimatedBadge is true.
                    setAnimation("EarnBadgeAnimation.json")
                    if (item.isAnimatedBadge) playAnimation()
                }

                context?.let {
                    // An empty URL is swapped for the local badge_placeholder drawable. A
                    // non-empty URL is loaded as given, with badge_placeholder as the placeholder
                    // and error image.
                    Glide.with(it).load(item.badgeIconUrl?.let { url -> if (url.isEmpty()) R.drawable.badge_placeholder else url })
                        .placeholder(PhotoUtil.getLoadingDrawable(it))
                        .apply(
                            RequestOptions().placeholder(R.drawable.badge_placeholder))
                        .apply(
                            RequestOptions().error(R.drawable.badge_placeholder))
                        .onSuccessOrFailedLoad {
                            // The rotate-and-scale runs in the load callback so that it starts
                            // after the image, or its error fallback, is in place. Clearing the
                            // flag stops it from running again.
                            if (item.isAnimatedBadge) {
                                viewBinding.layoutBadgeContainer.rotationScaleUpAnimation(800L)
                                isAnimatedBadge = false
                            }
                        }
                        .into(viewBinding.imageGeneralFragmentSinglePhoto)
                }
            }

        }
  }

    /**
     * Fills the same views as setDialogUI from an ErrorBodyResponse and leaves the other sections
     * as the layout or any earlier call left them.
     */
    override fun setDialogUIFromServerResponse(serverResponse: ErrorBodyResponse) {
        viewBinding?.let {
            if (!serverResponse.success) {
                // Partial check-in failures and no-internet responses keep whatever corner icon is
                // already set. Other unsuccessful responses switch it to failure_24. The corner
                // view is made visible in every case.
                if (serverResponse.code != BohApiResponse.CHECK_IN_PARTIAL_FAILURE.code && serverResponse.code != BohApiResponse.CHECK_IN_NO_INTERNET.code) {
                    it.imageGeneralFragmentIconType.setImageResource(R.drawable.failure_24)
                }
            }

            it.imageGeneralFragmentIconType.visibility = View.VISIBLE

            it.imageGeneralFragmentIcon.visibility = View.VISIBLE
            // The trail-not-found, already-checked-in and general-failure codes get the map pin
            // icon, and every other code gets the request icon.
            it.imageGeneralFragmentIcon.setImageResource(when (serverResponse.code) {
                CheckInError.TRAIL_NOT_FOUND.code,
                CheckInError.ALREADY_CHECKED_IN.code,
                CheckInError.GENERAL_FAILURE.code -> R.drawable.map_pin_24
                else -> R.drawable.request_64
            })
            context?.let { ctx -> it.imageGeneralFragmentIcon.setColorFilter(ContextCompat.getColor(ctx, R.color.P03), PorterDuff.Mode.SRC_IN)  }

            it.textGeneralFragmentTitle.text = serverResponse.title

            it.textGeneralFragmentDescription.visibility = View.VISIBLE
            it.textGeneralFragmentDescription.text = serverResponse.message

            it.textGeneralFragmentEmail.visibility = View.GONE

            // A blank code hides the code line. Otherwise the code is formatted with the same
            // template that setDialogUI uses.
            if (serverResponse.code.isNotBlank()) {
                it.textGeneralFragmentCode.visibility = View.VISIBLE
                it.textGeneralFragmentCode.text = String.format(getString(R.string.error_fragment_error_code), serverResponse.code)
            } else {
                it.textGeneralFragmentCode.visibility = View.GONE
            }

        }
    }

  /**
   * Delivers the response as a fragment result under DIALOG_BUTTON_SELECTED_REQUEST_KEY, with the
   * DialogResponse stored under DIALOG_RESPONSE_BUNDLE_KEY, and then dismisses the dialog.
   * Listeners must register for that request key to read the choice.
   */
  override fun setResult(dialogResponse: DialogResponse) {
      setFragmentResult(DIALOG_BUTTON_SELECTED_REQUEST_KEY, bundleOf(DIALOG_RESPONSE_BUNDLE_KEY to dialogResponse))
      dismiss()
  }

  /**
   * Does nothing when the fragment is detached from its activity, so no email is started then.
   */
  override fun startEmail(supportCause: Error?) {
    activity?.let {
      SupportEmailIntent(it).start(supportCause)
    }
  }

    /**
     * Compares the clicked view by reference with each bound view and hands the tap to the
     * matching presenter method. Taps from other views, or taps after the binding is gone, are
     * ignored.
     */
    override fun onClick(view: View?) {
        viewBinding?.let {
            when (view) {
                it.textGeneralFragmentEmail -> { presenter.onEmailClicked() }
                it.buttonGeneralFragmentPrimary -> { presenter.onPrimaryButtonClicked() }
                it.buttonGeneralFragmentSecondary -> { presenter.onSecondaryButtonClicked() }
                it.buttonGeneralFragmentShare -> { presenter.onShareClicked() }
                it.buttonGenericDialogClose -> { presenter.onCancelButtonClicked() }
            }
        }
    }

    companion object {
        const val DIALOG_TYPE_KEY = "DIALOG_TYPE_KEY"
        const val DIALOG_BUTTON_SELECTED_REQUEST_KEY = "DIALOG_BUTTON_SELECTED_REQUEST_KEY"
        const val DIALOG_RESPONSE_BUNDLE_KEY = "DIALOG_RESPONSE_BUNDLE_KEY"
        const val CUSTOM_DESC_KEY = "CUSTOM_DESC_KEY"
        /**
         * Every show path uses this one tag with the fragment manager, for all dialog types.
         */
        const val TAG = "GenericDialogFragment"

        /**
         * Puts only the DialogType into the arguments, so the presenter receives the try-again
         * body as its default description.
         */
        fun show(fragmentManager: FragmentManager, type: DialogType) {
            val dialogFragment = GeneralDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(DIALOG_TYPE_KEY, type)
            dialogFragment.arguments = bundle
            dialogFragment.show(fragmentManager, TAG)
        }

        fun showAppInfo(fragmentManager: FragmentManager, type: AppInfoType) {
            show(fragmentManager, DialogType.Info(type))
        }

        fun showAppSuccess(fragmentManager: FragmentManager, type: AppSuccessType) {
            show(fragmentManager, DialogType.Success(type))
        }

        fun showAppFailure(fragmentManager: FragmentManager, type: AppFailureType) {
            show(fragmentManager, DialogType.AppFailure(type))
        }

        fun showServerFailure(fragmentManager: FragmentManager, serverResponse: ErrorBodyResponse) {
            show(fragmentManager, DialogType.ServerFailure(serverResponse))
        }

        /**
         * A null tryAgainType falls back to TRY_AGAIN. A null description is still stored under
         * CUSTOM_DESC_KEY and is turned into the default body text in onCreatePresenter.
         */
        fun showTryAgain(
            fragmentManager: FragmentManager,
            description: String? = null,
            tryAgainType: AppFailureType? = null
        ) {
            val dialogFragment = GeneralDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                DIALOG_TYPE_KEY,
                DialogType.AppFailure(tryAgainType ?: AppFailureType.TRY_AGAIN)
            )
            bundle.putString(CUSTOM_DESC_KEY, description)
            dialogFragment.arguments = bundle
            dialogFragment.show(fragmentManager, TAG)
        }
    }
}
