/*
 * Hosts the signed-in screen. A bottom tab bar picks one root content fragment, and a toolbar
 * shows a title plus left and right buttons. Other screens are either pushed onto the fragment
 * back stack or shown as dialogs. The activity is both the view and the router for a presenter
 * built from the launch intent's extras: taps, lifecycle events and new intents go to the
 * presenter, which drives the show and navigate methods here. Switching tabs with arguments takes
 * two steps: a navigate method stores a bundle in temporaryTabBundle and selects the tab, and the
 * tab's show method reads that bundle and clears it. Results from other activities and dialogs
 * come back through result launchers or fragment result listeners and go to callbacks held in
 * fields, most of which are cleared after firing.
 */
package com.obdaren.JeepBOH.ui.main

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.URLUtil
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.common.tutorial.TutorialDialogFragment
import com.obdaren.JeepBOH.core.base.BaseActivity
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.PushNotificationTarget
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.databinding.ActivityMainBinding
import com.obdaren.JeepBOH.deeplink.BOHDeepLink
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.appreview.AppReviewActivity
import com.obdaren.JeepBOH.ui.common.BohMapFragment
import com.obdaren.JeepBOH.ui.common.LoadingDialogFragment
import com.obdaren.JeepBOH.ui.common.guidelines.PhotoGuidelinesDialogFragment
import com.obdaren.JeepBOH.ui.common.image.FullScreenImageDialog
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppInfoType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.GeneralDialogFragment
import com.obdaren.JeepBOH.ui.common.templates.dialog.SuccessExtras
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.main.events.EventsFragment
import com.obdaren.JeepBOH.ui.main.events.details.EventDetailsFragment
import com.obdaren.JeepBOH.ui.main.events.details.GoingInstructionsDialogFragment
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentDialogFragment
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerFragment
import com.obdaren.JeepBOH.ui.main.hamburger.announcements.AnnouncementsFragment
import com.obdaren.JeepBOH.ui.main.hamburger.mydata.MyDataDialogFragment
import com.obdaren.JeepBOH.ui.main.hamburger.mydata.delete.DeleteAccountFragment
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.IUrlHandler
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffRoadingFAQFragment
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingContentFragment
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingContentType
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingFragment
import com.obdaren.JeepBOH.ui.main.hamburger.points.PointsTableFragment
import com.obdaren.JeepBOH.ui.main.hamburger.ranksTable.RanksTableFragment
import com.obdaren.JeepBOH.ui.main.home.HomeFragment
import com.obdaren.JeepBOH.ui.main.map.ChallengeDetails.ChallengeDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.obdaren.JeepBOH.ui.main.map.DestinationsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.TrailDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.comments.TrailCommentsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.directions.DirectionsDialogFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.pendingCheckin.PendingCheckinsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.post_comment.PostCommentDialogFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.rateDestination.RateDestinationFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_checkin.TrailCheckinDialogFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.allTrailReviews.AllTrailReviewsFragment
import com.obdaren.JeepBOH.ui.main.map.TrailDetails.trail_reviews.createTrailReview.CreateTrailReviewFragment
import com.obdaren.JeepBOH.ui.main.map.indigenous.details.IndigenousDetailsFragment
import com.obdaren.JeepBOH.ui.main.map.indigenous.list.IndigenousLandsFragment
import com.obdaren.JeepBOH.ui.main.notification.GenericDialogFragment
import com.obdaren.JeepBOH.ui.main.notification.trailsoffroad.TrailsOffroadNotificationFragment
import com.obdaren.JeepBOH.ui.main.photos.PhotosFragment
import com.obdaren.JeepBOH.ui.main.photos.uploadPhoto.UploadPhotoActivity
import com.obdaren.JeepBOH.ui.main.profile.ProfileFragment
import com.obdaren.JeepBOH.ui.main.profile.activity.ViewAllActivityFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.BadgesFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.availablebadgeslist.AvailableBadgesListFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.RequestBadgeFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress.ConfirmAddressDialogFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress.ConfirmAddressDialogResponseType
import com.obdaren.JeepBOH.ui.main.profile.badges.submittedBadgesList.SubmittedBadgesListFragment
import com.obdaren.JeepBOH.ui.main.profile.badges.trackBadge.TrackBadgeDialogFragment
import com.obdaren.JeepBOH.ui.main.profile.edit.EditProfileFragment
import com.obdaren.JeepBOH.ui.main.profile.favorite.ViewAllFavoritesFragment
import com.obdaren.JeepBOH.ui.main.profile.myjeep.editMods.EditModificationsFragment
import com.obdaren.JeepBOH.ui.main.profile.myjeep.editVehicle.EditVehicleFragment
import com.obdaren.JeepBOH.ui.main.profile.photo.add.AddProfilePhotoActivity
import com.obdaren.JeepBOH.ui.main.profile.photo.add.PhotoType
import com.obdaren.JeepBOH.ui.main.profile.photo.all.AllUserPhotosFragment
import com.obdaren.JeepBOH.ui.main.profile.privacy.ProfilePrivacyDialogFragment
import com.obdaren.JeepBOH.ui.main.report.FlagType
import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter
import com.obdaren.JeepBOH.ui.main.report.ReportContentFragment
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcContentType
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcMenuDialogFragment
import com.obdaren.JeepBOH.ui.main.report.menu.ReportUgcMenuSelectionType
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.obdaren.JeepBOH.ui.main.social.ShareFragment
import com.obdaren.JeepBOH.ui.main.suggestion.TrailSuggestionActivity
import com.obdaren.JeepBOH.ui.main.suggestion.overlay.SuggestATrailDialogFragment
import com.obdaren.JeepBOH.util.DateUtil
import com.obdaren.JeepBOH.util.showDialogWithListeners
import com.obdaren.JeepBOH.util.SystemAlertUtil
import com.google.android.material.tabs.TabLayout
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * This is the main activity for the app.
 *
 * It contains the bottom navigation bar, top navigation bar and content area.
 *
 * It is responsible for switching to and from login when needed
 */

class MainActivity : BaseActivity<IMainView, IMainPresenter, IMainRouter, ActivityMainBinding>(),
    IMainView, IMainRouter, TabLayout.OnTabSelectedListener, View.OnClickListener, IUrlHandler,
    IReportContentRouter, FragmentManager.OnBackStackChangedListener {

    // callback for the upload photo request
    private var photosCallback: ((List<Uri>) -> Unit)? = null

    // callback for the profile photo editor
    private var profilePhotoChangedCallback: ((Bitmap, Uri) -> Unit)? = null

    // callback for the jeep photo editor
    private var croppedCallback: ((Bitmap, Uri) -> Unit)? = null

    /**
     * Receives the share activity's result code. It is set by shareImage and cleared right after
     * it fires, either from shareLauncher or from the failed-write path, so one share request
     * reports at most once.
     */
    private var shareCallback: ((Int) -> Unit)? = null

    // whether a promo dialog is currently showing
    override var isPromoShowing = false

    /**
     * Set to true by navigateToTutorial each time the tutorial dialog is shown.
     */
    private var tutorialAlreadyShown = false

    // Temporary holder for bundle for any tab that requires a bundle
    // Currently used for all tabs
    private var temporaryTabBundle: Bundle? = null

    /**
     * Last title passed to setTitle. It is stored before any animation starts, so it already holds
     * the new text while the old title is still fading out on screen.
     */
    private var currentTitle = ""

    // fragment used to show loading state
    private val loadingFragment: LoadingDialogFragment = LoadingDialogFragment()

    /**
     * A new intent for the running activity is parsed with the same getStarterType rules as the
     * launch intent, and the result, possibly null, goes to the presenter.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter.onNewIntent(getStarterType(intent.extras))
    }

    /** activity methods */
    override fun onCreateBinding(): (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    /**
     * Insets are applied to the root layout once here. showContentFragment requests them again
     * whenever the main content changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySystemInsets(viewBinding.activityMain)
    }

    override fun onInitialViewSetup() {
        // Lets onBackStackChanged swap the toolbar's left and right buttons whenever screens are
        // pushed or popped.
        supportFragmentManager.addOnBackStackChangedListener(this)

        // The hamburger button and the menu layout both go to onClick, which gives them the same
        // action.
        viewBinding.buttonToolbarMainHamburger.setOnClickListener(this)
        viewBinding.layoutToolbarMainMenu.setOnClickListener(this)
        // Both fresh taps and reselections of a tab end in onTabSelected.
        viewBinding.tabLayoutMainBottomNav.addOnTabSelectedListener(this)
    }

    override fun onStart() {
        super.onStart()
        // clear any cached uploaded photos
        presenter.clearUploadedPhotos()
    }

    override fun onResume() {
        super.onResume()
        // notify the presenter that the app has been foregrounded
        presenter.onAppForegrounded()
    }

    /** presenter methods */
    override fun onCreatePresenter(): IMainPresenter =
        MainPresenter(BadgeOfHonorApp.instance.dataManager, getStarterType(intent.extras))

    /** view methods */

    override fun showLoadingView(show: Boolean, minDisplayTime: Int?) {
        // Showing and showLoading use the same loadingFragment instance and tag. When hiding, a
        // minDisplayTime lets dismissAfterMinimum keep the dialog up for at least that long;
        // without one the dialog is dismissed at once.
        if (show) {
            loadingFragment.show(supportFragmentManager, "LoadingDialogFragment")
        } else if (minDisplayTime != null) {
            loadingFragment.dismissAfterMinimum(minDisplayTime)
        } else {
            loadingFragment.dismiss()
        }
    }

    /**
     * Only fragments held directly by the activity's manager are checked, so dialogs owned by a
     * child fragment manager stay open. The loading dialog is included when it is showing.
     */
    override fun dismissAllDialogs() {
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) {
                it.dismiss()
            }
        }
    }

    override fun onClick(v: View?) {
        // Both toolbar views map to the same presenter call; any other view is ignored.
        if (v == viewBinding.layoutToolbarMainMenu || v == viewBinding.buttonToolbarMainHamburger) {
            presenter.onSettingsSelected()
        }
    }

    /** backstack methods */
    override fun onBackStackChanged() {
        // When anything is pushed, the left button becomes a back arrow that runs onBackPressed.
        // At the root the left button is cleared, except on the profile tab where it is left as it
        // is, and the right button goes back to the menu layout.
        if (supportFragmentManager.backStackEntryCount > 0) {
            showLeftBarButton(LeftBarButtons.BACK) { this.onBackPressed() }
        } else {
            if (getCurrentTab() != Tab.PROFILE) {
                showLeftBarButton(null)
            }
            showRightBarButton(RightBarButtons.MENU)
        }
    }
    /** TabLayout.OnTabSelectedListener methods */

    override fun onTabReselected(tab: TabLayout.Tab?) = onTabSelected(tab)
    /**
     * onTabReselected calls this too, so tapping the current tab notifies the presenter just as a
     * new selection does. Positions outside the five constants do nothing, and requestReview runs
     * after every tap either way.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            POS_HOME_TAB -> presenter.onHomeSelected()
            POS_TRAILS_TAB -> presenter.onTrailsSelected()
            POS_PHOTO_TAB -> presenter.onPhotosSelected()
            POS_PROFILE_TAB -> presenter.onProfileSelected()
            POS_EVENTS_TAB -> presenter.onEventsSelected()
        }
        requestReview()
    }

    /**
     * No cleanup when a tab is left; the next tab's selection drives the content change.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    // callback for the location permission request
    private var locationPermissionsCallback: (Boolean) -> Unit = {}

    /**
     *  Requests the fine location permission.
     */
    override fun requestLocationPermissions(callback: (Boolean) -> Unit) {
        // Only the latest callback is kept. A second request made before the first result arrives
        // replaces it, and fineLocationLauncher passes the granted flag to whichever callback is
        // stored then.
        locationPermissionsCallback = callback
        fineLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun removeFiles(files: List<Uri>) {
        try {
            // Each Uri is deleted through the content resolver. An exception ends the loop, so any
            // Uris after it in the list are not tried.
            files.forEach { contentResolver.delete(it, null, null) }
        } catch (e: Exception) {
            // Ignore any exceptions while deleting photos since that isn't a critical error
        }
    }

    /**
     * Maps the selected tab to a lowercase section name. When no tab is selected, TabLayout
     * reports position -1 and the result is null.
     */
    override val currentAppSection: String? get() =
        when (viewBinding.tabLayoutMainBottomNav.selectedTabPosition) {
            POS_HOME_TAB -> "home"
            POS_TRAILS_TAB -> "trails"
            POS_PHOTO_TAB -> "photo"
            POS_PROFILE_TAB -> "profile"
            POS_EVENTS_TAB -> "events"
            else -> null
        }

    /**
     * Uses the same position mapping as currentAppSection but returns the Tab enum. The trails
     * position maps to Tab.MAP, and any other position maps to Tab.UNKNOWN.
     */
    override fun getCurrentTab(): Tab = when (viewBinding.tabLayoutMainBottomNav.selectedTabPosition) {
        POS_HOME_TAB -> Tab.HOME
        POS_TRAILS_TAB -> Tab.MAP
        POS_PHOTO_TAB -> Tab.PHOTOS
        POS_PROFILE_TAB -> Tab.PROFILE
        POS_EVENTS_TAB -> Tab.EVENTS
        else -> Tab.UNKNOWN
    }

    /**
     * The dialog reports acceptance to the presenter together with afterCallback, so the presenter
     * decides when the deferred action runs.
     */
    override fun showPhotoGuidelinesView(afterCallback: () -> Unit) {
        PhotoGuidelinesDialogFragment.newInstance {
            presenter.onPhotoGuidelinesAccepted(afterCallback)
        }.show(supportFragmentManager, Companion.PHOTO_GUIDELINES_TAG)
    }

    override fun uploadPhoto(forTrailId: Int?, callback: (List<Uri>) -> Unit) {
        // The upload screen opens only after the presenter confirms the guidelines were accepted.
        // photosCallback is stored just before launch and later receives the uploaded Uris from
        // handleUploadPhotosResult. A missing trail id is sent as -1 under trailIdKey:
        // uploadPhoto(null) puts -1 and uploadPhoto(42) puts 42.
        presenter.requestPhotoGuidelinesAcceptance {
            photosCallback = callback
            val intent = Intent(this, UploadPhotoActivity::class.java).also {
                it.putExtra("trailIdKey", forTrailId ?: -1)
            }

            uploadPhotoLauncher.launch(intent)
        }
    }

    override fun showCheckinView(trail: Trail, onSuccess: () -> Unit, reEnableCheckingButton: () -> Unit) {
        // The check-in dialog is keyed by the trail's id, and both caller callbacks pass through
        // to it unchanged.
        TrailCheckinDialogFragment.newInstance(onSuccess, reEnableCheckingButton, trail.trailId)
            .show(supportFragmentManager, "TrailCheckinDialogFragment")
    }

    override fun showProfilePrivacyView(callback: (Boolean, Boolean?) -> Unit) {
        val fragment = supportFragmentManager.findFragmentByTag(
            "ProfilePrivacyDialogFragment",
        )
        // The tag lookup stops repeated calls from stacking privacy dialogs. A null viewed flag
        // reaches the callback as false, so (null, true) is reported as (false, true).
        if (fragment == null) {
            ProfilePrivacyDialogFragment.newInstance { viewed, isPublic -> callback(viewed == true, isPublic) }
                .show(supportFragmentManager, "ProfilePrivacyDialogFragment")
        }
    }

    override fun showHomeView(showLeaderboard: Boolean, trail: Trail?) {
        val fragment = HomeFragment()

        // A bundle stored by navigateToHome takes priority over the arguments. Otherwise the
        // leaderboard flag becomes tab index 1, or 0 when false. The bundle is cleared afterwards
        // so the next plain home selection falls back to the defaults.
        val bundle = temporaryTabBundle
            ?: HomeFragment.createBundle(
                if (showLeaderboard) 1 else 0,
                trail,
            )

        fragment.arguments = bundle

        showContentFragment(fragment)
        temporaryTabBundle = null
    }

    override fun navigateToHome(tab: Int, trail: Trail?) {
        // The bundle is stored before the tab is selected so it is present when the home content
        // is built. If home is already selected, select() fires onTabReselected, which takes the
        // same path.
        temporaryTabBundle = HomeFragment.createBundle(tab, trail)
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_HOME_TAB)?.select()
    }

    override fun showTrailsView() {
        val fragment = DestinationsFragment()

        temporaryTabBundle?.let { fragment.arguments = it }

        // The fixed tag lets addMapViewToMapFragment find the trails root. Because a tag is
        // passed, showContentFragment keeps a trails fragment that is already added and drops the
        // new one; the stored bundle is still cleared on the next line.
        showContentFragment(fragment, TRAILS_FRAGMENT)
        temporaryTabBundle = null
    }

    override fun showPhotosView(trailId: Int?, showMyPhotos: Boolean?) {
        val fragment = PhotosFragment()

        // A stored bundle takes priority over trailId and showMyPhotos, and a null showMyPhotos
        // counts as false.
        val bundle = temporaryTabBundle
            ?: PhotosFragment.createBundle(trailId, showMyPhotos ?: false)

        fragment.arguments = bundle

        temporaryTabBundle?.let { fragment.arguments = it }

        showContentFragment(fragment)
        temporaryTabBundle = null
    }

    override fun showProfileView(userId: Int) {
        val fragment = ProfileFragment.currentUserNewInstance(userId = userId)
        // Assigning a stored bundle replaces whatever arguments currentUserNewInstance set. With
        // its tag, an already-added profile root is kept instead of being rebuilt.
        temporaryTabBundle?.let { fragment.arguments = it }
        showContentFragment(fragment, "profile_fragment_tag")
        temporaryTabBundle = null
    }

    override fun showEventsView(filter: String?) {
        val fragment = EventsFragment()

        // Without a stored bundle the events root opens on tab 0 with the given filter, which may
        // be null.
        val bundle = temporaryTabBundle
            ?: EventsFragment.createBundle(tab = 0, filter = filter)

        fragment.arguments = bundle

        showContentFragment(fragment)
        temporaryTabBundle = null
    }

    override fun showTrailSuggestionOverlay() {
        SuggestATrailDialogFragment().show(supportFragmentManager, "SuggestATrailDialogFragment")
    }

    override fun showTrailSuggestion() {
        startActivity(Intent(this, TrailSuggestionActivity::class.java))
    }

    override fun showMyDataView(isUser: Boolean, callback: (() -> Unit)?) {
        // A null callback becomes a no-op lambda, so the dialog always gets a function.
        MyDataDialogFragment.newInstance(
            isUser,
            callback ?: {},
        ).show(supportFragmentManager, "MyDataDialogFragment")
    }

    override fun showHamburgerMenuView() {
        HamburgerFragment().show(supportFragmentManager, "HamburgerFragment")
    }

    override fun showHamburgerMenuContentView(contentType: HamburgerContentType) {
        HamburgerContentDialogFragment.show(supportFragmentManager, contentType)
    }

    override fun showSignOutConfirmationView() {
        val extra = resources.getString(R.string.yes)
        // Only the yes action signs out; cancel just dismisses the alert. Both labels are
        // uppercased from their string resources.
        val signOutAction = SystemAlertUtil.AlertAction(resources.getString(R.string.yes).uppercase()) { _, _ ->
            signOut()
        }
        val cancelAction = SystemAlertUtil.AlertAction(resources.getString(R.string.cancel).uppercase()) { dialog, _ ->
            dialog.dismiss()
        }
        SystemAlertUtil.displayAlert(
            this,
            resources.getString(R.string.sign_out),
            resources.getString(R.string.sign_out_confirmation_body),
            SystemAlertUtil.AlertActions(signOutAction, cancelAction),
        )
    }

    override fun showFailureView(type: AppFailureType) {
        GeneralDialogFragment.showAppFailure(supportFragmentManager, type)
    }

    override fun showInfoView(type: AppInfoType) {
        GeneralDialogFragment.showAppInfo(supportFragmentManager, type)
    }

    override fun showServerFailureView(serverResponse: ErrorBodyResponse) {
        GeneralDialogFragment.showServerFailure(supportFragmentManager, serverResponse)
    }

    override fun navigateToEventDetails(event: Event) {
        val eventDetails = EventDetailsFragment.newInstance(event)
        // Uses the same slide animations and unnamed back stack entry as pushContentToStack. The
        // four animations are enter, exit, pop enter and pop exit, so going back slides the other
        // way.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
            .replace(R.id.fragmentContainer, eventDetails)
            .addToBackStack(null)
            .commit()
    }

    override fun showEventGoingInstructions() {
        GoingInstructionsDialogFragment().show(supportFragmentManager, "GoingInstructionsDialogFragment")
    }

    /**
     * Used to show the Trails Off Road notification popup dialog.
     */
    override fun showTrailsOffroadNotification(callback: (() -> Unit)?) {
        isPromoShowing = true
        val existingNotificationFragment = supportFragmentManager.findFragmentByTag("TrailsOffroad")
        // Already existing? Don't add duplicated notification dialog
        if (existingNotificationFragment == null) {
            // isPromoShowing is reset inside the dialog's callback before the caller's callback
            // runs, so code reacting to the callback already sees the promo as closed.
            TrailsOffroadNotificationFragment.newInstance {
                isPromoShowing = false
                callback?.invoke()
            }.show(supportFragmentManager, "TrailsOffroad")
        }
    }

    override fun showDeleteAccountDialog() {
        // The tag check stops a second delete-account dialog from opening over an existing one.
        val existingFragment = supportFragmentManager.findFragmentByTag("ACCOUNT_DELETED")
        if (existingFragment == null) {
            DeleteAccountFragment.newInstance().show(supportFragmentManager, "ACCOUNT_DELETED")
        }
    }

    override fun showDeleteAccountSuccessDialog() {
        // The success dialog's primary action opens login, and showLogInView finishes this
        // activity.
        supportFragmentManager.showDialogWithListeners(
            this,
            DialogType.Success(AppSuccessType.ACCOUNT_DELETED),
            { showLogInView() },
        )
    }

    /**
     * Used to show the Announcements dialog fragment.
     */
    override fun showAnnouncementsDialog() {
        val existingFragment = supportFragmentManager.findFragmentByTag("AnnouncementsFragment")
        // return exits the whole method when a fragment with the tag exists, so the elvis branch
        // runs only when the lookup is null.
        existingFragment?.let { return }
            ?: AnnouncementsFragment().show(supportFragmentManager, "AnnouncementsFragment")
    }

    /**
     * Opens the given URL in an external browser; an invalid URL shows a failure dialog and a missing
     * browser is only logged.
     *
     * @param URL
     */
    override fun openURLInExternalBrowser(URL: String) {
        try {
            // URLUtil.isValidUrl checks for a known scheme prefix, so a bare host with no scheme
            // fails and shows the generic failure dialog.
            if (URLUtil.isValidUrl(URL)) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL)))
            } else {
                showFailureView(AppFailureType.UNKNOWN)
            }
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Timber.e("Error while trying to open given URL in External browser: ($URL)")
        }
    }

    override fun showDialogWithCallbacks(
        type: DialogType,
        primaryCallback: (() -> Unit)?,
        secondaryCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?,
    ) {
        supportFragmentManager.showDialogWithListeners(this, type, primaryCallback, secondaryCallback, cancelCallback)
    }

    override fun showGenericDialog(
        icon: Int,
        title: Int,
        body: Int,
        showCloseButton: Boolean,
        dismissCallback: () -> Unit,
    ) {
        GenericDialogFragment.show(
            supportFragmentManager,
            icon,
            title,
            body,
            null,
            showCloseButton,
            dismissCallback,
        )
    }

    override fun showProfilePhotoEditor(updateProfilePhotoCallback: (Bitmap, Uri) -> Unit) {
        presenter.requestPhotoGuidelinesAcceptance {
            profilePhotoChangedCallback = updateProfilePhotoCallback
            val startAddProfilePhotoActivity = AddProfilePhotoActivity.getIntent(this, PhotoType.PROFILE)
            profilePhotoLauncher.launch(startAddProfilePhotoActivity)
            // Prevents the screen from blinking when the other activities pop up
            overridePendingTransition(R.anim.none, R.anim.none)
        }
    }

    override fun showMyJeepPhotoEditor(croppedPhotoCallback: (Bitmap, Uri) -> Unit) {
        presenter.requestPhotoGuidelinesAcceptance {
            croppedCallback = croppedPhotoCallback
            val startAddProfilePhotoActivity = AddProfilePhotoActivity.getIntent(this, PhotoType.JEEP)
            jeepPhotoLauncher.launch(startAddProfilePhotoActivity)
            // Prevents the screen from blinking when the other activities pop up
            overridePendingTransition(R.anim.none, R.anim.none)
        }
    }

    override fun navigateToTopOfCurrentStack() {
        // Pops one entry. Root content from showContentFragment is not on the back stack, so with
        // nothing pushed this call has no effect.
        supportFragmentManager.popBackStack()
    }

    override fun navigateToTrailsView() {
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_TRAILS_TAB)?.select()
    }

    override fun navigateToEditProfile() {
        pushEditProfileToStack(EditProfileFragment())
    }

    override fun navigateToEditVehicle() {
        pushContentToStack(EditVehicleFragment())
    }

    override fun navigateToEditModifications() {
        pushContentToStack(EditModificationsFragment())
    }

    override fun navigateToBadges(trailId: Int?, scrollToAvailableBadges: Boolean?) {
        pushContentToStack(
            BadgesFragment.newInstance(trailId, scrollToAvailableBadges),
        )
    }

    override fun navigateToBadgeStatus(trailId: Int) {
        // The profile tab is selected first, then the badges screen is pushed for the given trail.
        navigateToProfile()
        pushContentToStack(
            BadgesFragment.newInstance(trailId),
        )
    }

    override fun navigateHomeToEditVehicle() {
        // Switches to the profile tab, then pushes the vehicle editor through the same path as
        // navigateToEditVehicle.
        navigateToProfile()
        navigateToEditVehicle()
    }

    override fun hideLoading() {
        // Guarded so a loading dialog that is not currently added is left alone.
        if (loadingFragment.isAdded || loadingFragment.isVisible) {
            loadingFragment.dismiss()
        }
    }

    override fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: (() -> Unit)?) {
        // Same guard; when the dialog is not shown, the callback is not called either.
        if (loadingFragment.isAdded || loadingFragment.isVisible) {
            loadingFragment.dismissAfterMinimum(minDisplayTime, callback)
        }
    }

    override fun showLoading() {
        loadingFragment.show(supportFragmentManager, "LoadingDialogFragment")
    }

    override fun navigateToOffroading(showAsDialog: Boolean) {
        val offroading = OffroadingFragment()
        // showAsDialog chooses between an untagged floating dialog and a back-stack push of the
        // same fragment. The points table, ranks table and offroading content use the same
        // pattern.
        if (showAsDialog) {
            offroading.show(supportFragmentManager, null)
        } else {
            pushContentToStack(offroading)
        }
    }

    override fun navigateToPointsTable(showAsDialog: Boolean) {
        val pointsTable = PointsTableFragment()

        if (showAsDialog) {
            pointsTable.show(supportFragmentManager, null)
        } else {
            pushContentToStack(pointsTable)
        }
    }

    override fun navigateToRanksTable(showAsDialog: Boolean) {
        val ranksTable = RanksTableFragment()

        if (showAsDialog) {
            ranksTable.show(supportFragmentManager, null)
        } else {
            pushContentToStack(ranksTable)
        }
    }

    override fun navigateToTutorial() {
        val tutorialDlg = TutorialDialogFragment().apply {
            onDialogClosed = {
                presenter.checkInTrailTutorialLastViewed()
            }
            // Closing the dialog and pressing OK both record the view through the presenter. The
            // do-not-show action stores the opt-out instead, and any other action message is
            // ignored.
            onButtonsPressedAction = { actionMessage, _ ->
                if (actionMessage == "actionBtnOk") {
                    presenter.checkInTrailTutorialLastViewed()
                } else if (actionMessage == "actionBtnDoNotShowAgain") {
                    presenter.setCheckInInstructionsDoNotShow(true)
                }
            }
        }
        tutorialDlg.show(supportFragmentManager, "tutorial")

        tutorialAlreadyShown = true
    }

    override fun navigateToShowAllActivity(userId: Int, isMyActivity: Boolean) {
        pushContentToStack(ViewAllActivityFragment.newInstance(userId, isMyActivity))
    }

    override fun showProgramFaqsView() {
        // contentType is set on the instance before show, so it is in place when the dialog is
        // added.
        OffroadingContentFragment().apply {
            contentType = OffroadingContentType.PROGRAM_FAQS
            show(supportFragmentManager, null)
        }
    }

    override fun showOffroadingFaqsView() {
        OffRoadingFAQFragment().show(supportFragmentManager, "OffRoadingFAQFmt")
    }

    override fun navigateToOffroadingContent(showAsDialog: Boolean, contentType: OffroadingContentType) {
        val fragment = OffroadingContentFragment().apply {
            this.contentType = contentType
        }

        if (showAsDialog) {
            fragment.show(supportFragmentManager, null)
        } else {
            pushContentToStack(fragment)
        }
    }

    override fun navigateToTrailDetailsById(trailId: Int) {
        pushContentToStack(TrailDetailsFragment.newInstance(trailId))
    }

    override fun navigateToTrailDetails(trail: Trail) {
        // Retired trails never open details and show the retired-trail failure instead. Every
        // other status, closed included, is pushed.
        if (trail.statusType == DestinationStatusType.RETIRED) {
            showFailureView(AppFailureType.RETIRED_TRAIL)
        } else {
            pushContentToStack(TrailDetailsFragment.newInstance(trail.trailId))
        }
    }

    override fun navigateToDestinationDetail(id: Int, type: MapDestinationType) {
        // A negative id is logged and shows the generic failure dialog, so -1 never reaches the
        // details screen; zero is allowed through.
        if (id < 0) {
            Timber.e("Invalid trail ID: $id")
            showFailureView(AppFailureType.UNKNOWN)
            return
        }
        pushContentToStack(TrailDetailsFragment.newInstance(id, type = type))
    }

    override fun navigateToChallengesDetail(id: Int) {
        // Same negative-id guard as navigateToDestinationDetail, applied to challenge details.
        if (id < 0) {
            Timber.e("Invalid challenge ID: $id")
            showFailureView(AppFailureType.UNKNOWN)
            return
        }
        pushContentToStack(ChallengeDetailsFragment.newInstance(id))
    }

    override fun navigateToTrailFromIntent(
        trailId: Int,
        destinationStatusType: DestinationStatusType,
    ) {
        // The trails tab is selected before any push, so details open above the trails root.
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_TRAILS_TAB)?.select()

        // Active trails open details. Closed trails open details and then show the closed notice
        // over them. Inactive and retired trails show only a failure dialog, which leaves the user
        // on the trails tab.
        when (destinationStatusType) {
            DestinationStatusType.ACTIVE -> {
                pushContentToStack(TrailDetailsFragment.newInstance(trailId))
            }
            DestinationStatusType.CLOSED -> {
                pushContentToStack(TrailDetailsFragment.newInstance(trailId))
                showFailureView(AppFailureType.CLOSED_TRAIL)
            }
            DestinationStatusType.INACTIVE -> {
                showFailureView(AppFailureType.INACTIVE_TRAIL)
            }
            DestinationStatusType.RETIRED -> {
                showFailureView(AppFailureType.RETIRED_TRAIL)
            }
        }
    }

    override fun navigateToEventsView(tab: Int?, filter: String?) {
        // Tab and filter are stored for showEventsView before the events tab is selected. A null
        // tab is passed to createBundle as it is.
        temporaryTabBundle = EventsFragment.createBundle(tab = tab, filter = filter)
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_EVENTS_TAB)?.select()
    }

    override fun navigateToTrails() {
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_TRAILS_TAB)?.select()
    }

    override fun navigateToPhotos(trailId: Int?, myPhotosTabSelected: Boolean) {
        // Stored for showPhotosView, where it takes priority over that method's own arguments.
        temporaryTabBundle = PhotosFragment.createBundle(trailId, myPhotosTabSelected)
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_PHOTO_TAB)?.select()
    }

    override fun navigateToShowAllFavorites(userId: Int, isMyFavorites: Boolean) {
        pushContentToStack(ViewAllFavoritesFragment.newInstance(userId, isMyFavorites))
    }

    override fun navigateToTrailComments(trailId: Int) {
        pushContentToStack(TrailCommentsFragment.newInstance(trailId))
    }

    override fun navigateToRequestBadge(id: Int, badgeRequestType: BadgeRequestType?) {
        pushContentToStack(RequestBadgeFragment.newInstance(id, badgeRequestType))
    }

    override fun navigateToSubmittedBadgeList(submittedBadges: ArrayList<BadgeListItemData>) {
        pushContentToStack(SubmittedBadgesListFragment.newInstance(submittedBadges))
    }

    override fun navigateToAvailableBadgeList(availableBadges: ArrayList<BadgeListItemData>) {
        pushContentToStack(AvailableBadgesListFragment.newInstance(availableBadges))
    }

    override fun navigateToUserPhotos(userId: Int, isMyProfile: Boolean) {
        pushContentToStack(
            AllUserPhotosFragment.newInstance(
                userId,
                isMyProfile,
            ),
        )
    }

    override fun navigateToCreateTrailReview(trail: Trail, initialRating: Int?) {
        // Same slide animations and back stack entry as pushContentToStack.
        val trailReviewFrg = CreateTrailReviewFragment.newInstance(trail, initialRating)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
            .replace(R.id.fragmentContainer, trailReviewFrg)
            .addToBackStack(null)
            .commit()
    }

    override fun navigateToAllTrailReviews(trail: Trail, reviewId: Int?) {
        val trailReviewsFrg = AllTrailReviewsFragment.newInstance(trail, reviewId)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
            .replace(R.id.fragmentContainer, trailReviewsFrg)
            .addToBackStack(null)
            .commit()
    }

    override fun showAllNativeLands(trail: Trail) {
        pushContentToStack(
            IndigenousLandsFragment.newInstance(trail),
        )
    }

    override fun showNativeLandDetails(nativeLand: NativeLand) {
        pushContentToStack(
            IndigenousDetailsFragment.newInstance(nativeLand),
        )
    }

    override fun showBadgeStatusDialog(
        badgeListItemData: BadgeListItemData,
        badgeOrderStatusResponse: BadgeOrderStatusResponse,
    ) {
        TrackBadgeDialogFragment.newInstance(badgeListItemData, badgeOrderStatusResponse).show(
            supportFragmentManager,
            "TrackBadgeDialogFragment",
        )
    }

    override fun showPendingCheckinsView() {
        pushContentToStack(PendingCheckinsFragment())
    }

    override fun presentAddComment(trailId: Int) {
        PostCommentDialogFragment.newInstance(trailId)
            .show(supportFragmentManager, Companion.TRAIL_POST_COMMENT_TAG)
    }

    override fun openUrl(url: Int) {
        // Resolves the string resource and then takes the string path, so validation and error
        // toasts are shared.
        openUrl(getString(url))
    }

    private fun showShortToast(messageResId: Int) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun openUrl(url: String) {
        // Unlike openURLInExternalBrowser, both an invalid URL and a missing handler are reported
        // to the user with the same short toast.
        if (!URLUtil.isValidUrl(url)) {
            showShortToast(R.string.invalid_url_error_message)
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // no web browser, or invalid url
            showShortToast(R.string.invalid_url_error_message)
        }
    }

    companion object {
        /**
         * TRAILS_FRAGMENT links showTrailsView to addMapViewToMapFragment; the other tags name
         * dialogs so they can be found by tag.
         */
        private const val PHOTO_GUIDELINES_TAG = "photo_guidelines_tag"
        private const val TRAILS_FRAGMENT = "TRAILS_FRAGMENT"
        private const val TRAIL_POST_COMMENT_TAG = "trail_post_comment_tag"
        /**
         * Tab positions are used for every tab lookup and selection here, so they must match the
         * order of tabs in the layout.
         */
        private const val POS_HOME_TAB = 0
        private const val POS_TRAILS_TAB = 1
        private const val POS_PHOTO_TAB = 2
        private const val POS_PROFILE_TAB = 3
        private const val POS_EVENTS_TAB = 4
        /**
         * openInTrailsOffroad appends the id directly as the query value, so id 123 gives a URL
         * ending in trail_id=123.
         */
        const val BASE_TOR_URL = "https://www.trailsoffroad.com/badge-of-honor/?trail_id="
        /**
         * Custom-scheme link tried first by openTrailsOffroadAppOrWebpage, with the general page
         * below as the fallback.
         */
        const val TOR_URI = "trailsoffroad://open"
        const val TOR_GENERAL_URL = "https://www.trailsoffroad.com/badge-of-honor"
        const val defaultCameraZoom = 14f
    }

    override fun showReportUgcMenuWithCallback(
        userId: Int,
        contentId: Int?,
        contentType: ReportUgcContentType,
        reportUgcMenuCallback: (ReportUgcMenuSelectionType?) -> Unit,
    ) {
        // The old listener and any stored result under the key are cleared first. Otherwise a
        // leftover result would be delivered to the new listener as soon as it is registered, and
        // an older callback could still fire.
        supportFragmentManager.clearFragmentResultListener("REQUEST_KEY")
        supportFragmentManager.clearFragmentResult("REQUEST_KEY")

        // The selection is read back as a Parcelable and cast, so a missing value or one of
        // another type reaches the callback as null.
        supportFragmentManager.setFragmentResultListener("REQUEST_KEY", this) { _, result ->

            reportUgcMenuCallback(result.getParcelable<Parcelable>("RESULT_BUNDLE_KEY") as? ReportUgcMenuSelectionType)
        }

        ReportUgcMenuDialogFragment.show(
            supportFragmentManager,
            userId,
            contentType,
            contentId,
        )
    }

    override fun openInTrailsOffroad(trailsOffroadId: String) {
        val fullURL = BASE_TOR_URL + trailsOffroadId
        val uri = Uri.parse(fullURL)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    override fun openTrailsOffroadAppOrWebpage() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TOR_URI))
        // resolveActivity returns null when no app handles the custom scheme. In that case the
        // general page opens through openURLInExternalBrowser, with its validity check and logged
        // failure.
        when (intent.resolveActivity(BadgeOfHonorApp.context.packageManager) !== null) {
            true -> this.startActivity(intent)
            false -> this.openURLInExternalBrowser(TOR_GENERAL_URL)
        }
    }

    /**
     * Opens the user's profile tab
     */
    override fun navigateToProfile() {
        viewBinding.tabLayoutMainBottomNav.getTabAt(POS_PROFILE_TAB)?.select()
    }

    override fun navigateToUsersProfile(userId: Int) {
        presenter.onNavigateToUsersProfile(userId)
    }

    override fun showUserProfile(userId: Int, userProfile: UserProfile) {
        // Builds a public profile from a UserProfile that is already loaded, unlike the profile
        // tab root, which is built from a user id.
        pushContentToStack(
            ProfileFragment.publicProfileNewInstance(
                userId,
                userProfile,
            ),
        )
    }

    override fun showProfileUnAvailable(callback: (() -> Unit)?) {
        // The offline-profile failure dialog's primary action runs the optional callback.
        supportFragmentManager.showDialogWithListeners(
            this,
            DialogType.AppFailure(AppFailureType.OFFLINE_PROFILE),
            callback,
        )
    }

    override fun confirmBadgeRequestAddress(
        address: String,
        city: String,
        state: String,
        zip: String,
        country: String,
        listener: (ConfirmAddressDialogResponseType) -> Unit,
    ) {
        supportFragmentManager.clearFragmentResultListener("confirm_address_result_key")
        // The response is read under the same key as the request. A value that is not a
        // ConfirmAddressDialogResponseType is dropped without calling the listener.
        supportFragmentManager.setFragmentResultListener("confirm_address_result_key", this) { _, result ->
            (result.getSerializable("confirm_address_result_key") as? ConfirmAddressDialogResponseType)
                ?.let {
                    listener(it)
                }
        }

        ConfirmAddressDialogFragment.show(
            supportFragmentManager,
            address,
            city,
            state,
            zip,
            country,
        )
    }

    /**
     * Does nothing unless the trails root is found by its tag and still has a binding. The map
     * goes into that fragment's own child manager and replaces any map already in the container.
     */
    override fun addMapViewToMapFragment() {
        (supportFragmentManager.findFragmentByTag(TRAILS_FRAGMENT) as? DestinationsFragment)?.let { mapFragment ->
            mapFragment.viewBinding?.let { currentBinding ->
                mapFragment.childFragmentManager.beginTransaction()
                    .replace(
                        currentBinding.frameLayoutTrailsMapContainer.id,
                        BohMapFragment(),
                        "BOH_MAP_FRAGMENT",
                    ).commit()
            }
        }
    }

    /**
     * Used once the user has acknowledged a view and needs to move on.
     */
    override fun proceedCallback() {
        presenter.userAcknowledgedOptionalView()
    }

    override fun pushToPhotos(trailId: Int?) {
        // Pushes a photos screen onto the stack, unlike navigateToPhotos, which switches to the
        // photos tab.
        pushContentToStack(PhotosFragment.newInstance(trailId))
    }

    override fun presentRateTrail(
        trail: Trail,
        currentRating: Int?,
        showReviews: Boolean,
        submitRatingOnDone: Boolean,
        completion: (Int?) -> Unit,
    ) {
        RateDestinationFragment.newInstance(
            trail,
            currentRating,
            showReviews,
            submitRatingOnDone,
            completion,
        ).show(supportFragmentManager, "RateTrailFragment")
    }

    override fun pressedTrailCheckin(trail: Trail, callback: () -> Unit, reEnableCheckingButton: () -> Unit) {
        presenter.checkinRequested(trail, callback, reEnableCheckingButton)
    }

    override fun addEventToUserCalendar(event: Event) {
        // Event start and end go through DateUtil.utcToLocal, and the resulting calendars'
        // timeInMillis fill the insert intent's begin and end times.
        val startCal = DateUtil.utcToLocal(event.start)
        val endCal = DateUtil.utcToLocal(event.end)

        val intent = Intent(Intent.ACTION_INSERT).apply {
            data = CalendarContract.Events.CONTENT_URI
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCal.timeInMillis)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCal.timeInMillis)
            putExtra(CalendarContract.Events.TITLE, event.title)
            putExtra(CalendarContract.Events.DESCRIPTION, event.description)
            putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        }

        // Can Open the calendar app? If so, do it.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            // With no calendar app available, a single-button alert with the missing-calendar
            // texts is shown instead.
            val okAction = SystemAlertUtil.AlertAction(resources.getString(R.string.ok).uppercase())
            SystemAlertUtil.displayAlert(
                this,
                resources.getString(R.string.missing_calendar_error_title),
                resources.getString(R.string.missing_calendar_error_body),
                SystemAlertUtil.AlertActions(okAction),
            )
        }
    }

    override fun showLogInView() {
        // finish removes this activity, so pressing back on the login screen does not return to
        // the signed-in screens.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onBackPressed() {
        // The right button is cleared before the pop. onBackStackChanged brings back the menu
        // button once the stack is empty.
        showRightBarButton(null)
        super.onBackPressed()
    }

    override fun presentDirections(latitude: String, longitude: String, address: String?) {
        // Arguments go to newInstance in the order longitude, latitude, address.
        DirectionsDialogFragment.newInstance(longitude, latitude, address)
            .show(supportFragmentManager, "DirectionsDialogFragment")
    }

    override fun showLeftBarButton(barButton: LeftBarButtons?, callback: ((View) -> Unit)?) {
        // A null barButton hides the left button and removes its listener. With a button, the
        // listener wraps callback, or is removed when callback is null.
        viewBinding.buttonToolbarMainLeft.isVisible = barButton != null

        viewBinding.buttonToolbarMainLeft.setOnClickListener(
            if (barButton == null) null else callback?.let { cb -> View.OnClickListener { cb(it) } },
        )

        if (barButton != null) {
            viewBinding.buttonToolbarMainLeft.setImageResource(barButton.icon)
        }
    }

    override fun showRightBarButton(barButton: RightBarButtons?, alpha: Float, callback: ((View) -> Unit)?) {
        val cb = callback?.let { cb -> View.OnClickListener { cb(it) } }

        // Each view shows by its own test, and the MENU layout's click is handled by onClick, not
        // by callback. When a button has both a message and an icon, both views become visible,
        // but only the text gets its label, alpha and listener.
        viewBinding.buttonToolbarMainRight.isVisible = barButton?.icon != null
        viewBinding.textToolbarMainRightText.isVisible = barButton?.message != null
        viewBinding.layoutToolbarMainMenu.isVisible = barButton == RightBarButtons.MENU

        when {
            barButton?.message != null -> {
                viewBinding.textToolbarMainRightText.text = getString(barButton.message)
                viewBinding.textToolbarMainRightText.setOnClickListener(cb)
                viewBinding.textToolbarMainRightText.setAlpha(alpha)
            }
            barButton?.icon != null -> {
                viewBinding.buttonToolbarMainRight.setImageResource(barButton.icon)
                viewBinding.buttonToolbarMainRight.setOnClickListener(cb)
            }
            else -> {
                // With no message and no icon, both listeners are removed, so a hidden view keeps
                // no old callback.
                viewBinding.textToolbarMainRightText.setOnClickListener(null)
                viewBinding.buttonToolbarMainRight.setOnClickListener(null)
            }
        }
    }

    override fun setTitleReturnPrevious(title: String): String {
        // Returns the text currently on screen, which during a running title animation is still
        // the old title. A screen can keep the result and pass it back to setTitle when it leaves.
        val previous = viewBinding.textToolbarMainTitle.text.toString()
        setTitle(title)
        return previous
    }

    override fun setTitle(title: String) {
        this.currentTitle = title
        // transitionValue is half the title's height: a 40-pixel title slides up 20 pixels while
        // it fades out.
        val transitionValue = viewBinding.textToolbarMainTitle.height.div(2).toFloat()
        val topValue = viewBinding.textToolbarMainTitle.top.toFloat()

        // the view must have a height for the animation to work; without one just update the title
        if (viewBinding.textToolbarMainTitle.height == 0) {
            viewBinding.textToolbarMainTitle.text = title
            return
        }

        val bottomAnimatorSet = AnimatorSet().apply {
            duration = 200L
            interpolator = LinearInterpolator()
        }

        // The y property equals top plus translationY, so starting at topValue assumes the title
        // has no translation when the animation begins.
        val moveAnimator = ObjectAnimator.ofFloat(
            viewBinding.textToolbarMainTitle,
            "y",
            // from the original location
            topValue,
            // up by half of the title height
            topValue - transitionValue,
        )
        val fadeAnimator = ObjectAnimator.ofFloat(viewBinding.textToolbarMainTitle, "alpha", 1.0f, 0.0f)

        // Move and fade run together for 200 ms. SetTitleListener then swaps the text and runs
        // both animators in reverse.
        bottomAnimatorSet.playTogether(moveAnimator, fadeAnimator)

        bottomAnimatorSet.addListener(
            SetTitleListener(
                viewBinding,
                title,
                moveAnimator,
                transitionValue,
                topValue,
                fadeAnimator,
            ),
        )

        bottomAnimatorSet.start()
    }

    /**
     * Reuses the first phase's two animators for the second phase. When the set ends, their value
     * ranges are reversed and they are started on their own, so the new title slides back down and
     * fades in.
     */
    private class SetTitleListener(
        private val binding: ActivityMainBinding,
        private val title: String,
        private val moveAnimator: ObjectAnimator,
        private val transitionValue: Float,
        private val topValue: Float,
        private val fadeAnimator: ObjectAnimator,
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // swap in the new title and bring it back into its original place
            binding.textToolbarMainTitle.text = title
            // Reverses the range: with top 100 and transitionValue 20, the title moves from 80
            // back to 100 while alpha goes from 0 to 1.
            moveAnimator.setFloatValues(topValue - transitionValue, topValue)
            fadeAnimator.setFloatValues(0.0f, 1.0f)
            moveAnimator.start()
            fadeAnimator.start()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    private fun signOut() {
        presenter.onSignOut()
    }

    override fun pushReportingUiWithCallback(
        userId: Int,
        contentId: Int?,
        contentType: FlagType,
        reportUgcMenuCallback: (Int?, FlagType) -> Unit,
    ) {
        // The listener and stored result are cleared before registering, as in
        // showReportUgcMenuWithCallback, so an earlier report result cannot reach this callback.
        supportFragmentManager.clearFragmentResultListener("report_content_result_key")
        supportFragmentManager.clearFragmentResult("report_content_result_key")

        supportFragmentManager.setFragmentResultListener(
            "report_content_result_key",
            this,
        ) { _, bundle ->
            (
                bundle.getSerializable("content_result_type_key") as? FlagType
                    to
                bundle.getInt(
                    "content_result_id_key",
                    -1,
                ).takeIf { idToUse -> idToUse > -1 }
                )
                .apply {
                    // The bundle becomes a pair of type and id, where a missing or negative id is
                    // null. The defaults then give 0 for the id and REPORT_USER for the type, so a
                    // bundle holding only the id 7 reports (7, REPORT_USER).
                    reportUgcMenuCallback(
                        second ?: 0,
                        first ?: FlagType.REPORT_USER,
                    )
                }
        }
        pushContentToStack(
            ReportContentFragment.newInstance(
                contentType,
                if (contentType == FlagType.BLOCK_USER ||
                    contentType == FlagType.REPORT_USER ||
                    contentId == null
                ) {
                    userId
                } else {
                    contentId
                },
            ),
        )
    }

    /**
     * Each push replaces the single content container and adds an unnamed back stack entry, so
     * back restores the previous screen with the reverse slide.
     */
    private fun pushContentToStack(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Add the Edit Profile Content Fragment to the stack
     */
    private fun pushEditProfileToStack(editProfileFragment: EditProfileFragment) {
        // Same as pushContentToStack but tagged with EditProfileFragment.TAG, so the edit screen
        // can be looked up by that tag.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right,
            )
            .replace(R.id.fragmentContainer, editProfileFragment, EditProfileFragment.TAG)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Swaps the current main content with a new fragment; will add new transaction to backstack
     * if addToBackStack is true
     *
     * @param fragment
     * @param fragmentTag
     * @param addToBackStack
     */
    private fun showContentFragment(fragment: Fragment, fragmentTag: String? = null, addToBackStack: Boolean = false) {
        // Insets are requested on every content change so the new fragment receives them.
        ViewCompat.requestApplyInsets(viewBinding.activityMain)

        // Don't modify the fragment container once the fragment manager state is saved
        if (supportFragmentManager.isStateSaved)
            return

        // if the tagged fragment is already added, only pop back to it when needed
        fragmentTag?.let { supportFragmentManager.findFragmentByTag(it) }?.takeIf { it.isAdded }?.run {
            // An added fragment with the same tag short-circuits the swap. With addToBackStack it
            // pops back to and including the entry named by the tag; otherwise the screen is left
            // as it is.
            if (addToBackStack)
                supportFragmentManager.popBackStack(fragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragmentContainer, fragment, fragmentTag)
            when {
                // Root content, the default, clears the whole back stack, so a tab switch drops
                // any pushed screens. The pop is queued before this transaction's commit, so it
                // runs first.
                addToBackStack -> addToBackStack(fragmentTag)
                else -> supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
            commit()
        }
    }

    /** activity result launchers */
    private val uploadPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleUploadPhotosResult(result.resultCode, result.data)
        }

    /**
     * Passes the share activity's result code to the stored callback once, then clears the
     * callback.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            shareCallback?.invoke(result.resultCode)
            shareCallback = null
        }

    /**
     * Launchers are registered in property initializers during construction, which satisfies
     * registerForActivityResult's rule that registration happens before the activity is started.
     */
    private val profilePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleNewProfilePhotoResult(result.resultCode, result.data)
        }

    private val jeepPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleNewJeepPhotoResult(result.resultCode, result.data)
        }

    /**
     * Always forwards to the latest stored callback, which defaults to a no-op.
     */
    private val fineLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            locationPermissionsCallback.invoke(granted)
        }

    private fun handleUploadPhotosResult(resultCode: Int, data: Intent?) {
        // Nothing happens when the upload screen returns no data intent, and result code 3 also
        // returns before the callback. Every other code passes the parsed Uris to photosCallback;
        // codes 1 and 2 also show a success dialog, of type PHOTO or PHOTO_CACHED, listing the
        // same photos.
        data?.run {
            // nothing is reported back for result code 3
            if (resultCode == 3) return

            // A missing array gives an empty list, so code 1 without uploadedPhotos still calls
            // back with an empty list and shows the success dialog.
            val cachedPhotos = (extras?.getStringArray("uploadedPhotos") ?: arrayOf()).map { it.toUri() }

            photosCallback?.invoke(cachedPhotos)

            when (resultCode) {
                // this@MainActivity is needed because inside data?.run the receiver is the Intent.
                1 -> supportFragmentManager.showDialogWithListeners(
                    this@MainActivity,
                    DialogType.Success(
                        type = AppSuccessType.PHOTO,
                        extras = SuccessExtras(
                            photos = cachedPhotos,
                        ),
                    ),
                )
                2 -> supportFragmentManager.showDialogWithListeners(
                    this@MainActivity,
                    DialogType.Success(
                        type = AppSuccessType.PHOTO_CACHED,
                        extras = SuccessExtras(
                            photos = cachedPhotos,
                        ),
                    ),
                )
                else -> {}
            }
        }
    }

    private fun handleNewProfilePhotoResult(resultCode: Int, data: Intent?) {
        // Only RESULT_OK with a string under profile_photo_key is handled. A cancelled editor,
        // missing extras, a null stream or data that fails to decode all end silently, and
        // profilePhotoChangedCallback stays set.
        if (resultCode == RESULT_OK && data != null) {
            val extras = data.extras

            if (extras != null) {
                val uriString = extras.getString("profile_photo_key")
                if (uriString != null) {
                    val options = BitmapFactory.Options()
                    // inScaled false decodes at the image's own pixel size instead of scaling for
                    // screen density.
                    options.inScaled = false

                    // convert the string to an URI
                    val profilePhotoUri = Uri.parse(uriString)
                    // decode the bitmap from the URI
                    val bitmap = contentResolver.openInputStream(profilePhotoUri)?.use { stream ->
                        BitmapFactory.decodeStream(
                            stream,
                            null,
                            options,
                        )
                    }

                    if (bitmap != null) {
                        presenter.onProfilePhotoReturned(bitmap, profilePhotoUri)
                    }
                }
            }
        }
    }

    private fun handleNewJeepPhotoResult(resultCode: Int, data: Intent?) {
        // Same decode as the profile handler and the same profile_photo_key extra, but the bitmap
        // goes to presenter.onJeepPhotoReturned.
        if (resultCode == RESULT_OK && data != null) {
            val extras = data.extras

            if (extras != null) {
                val uriString = extras.getString("profile_photo_key")
                if (uriString != null) {
                    val options = BitmapFactory.Options()
                    options.inScaled = false

                    // convert the string to an URI
                    val jeepPhotoUri = Uri.parse(uriString)
                    // decode the bitmap from the URI
                    val bitmap = contentResolver.openInputStream(jeepPhotoUri)?.use { stream ->
                        BitmapFactory.decodeStream(
                            stream,
                            null,
                            options,
                        )
                    }

                    if (bitmap != null) {
                        presenter.onJeepPhotoReturned(bitmap, jeepPhotoUri)
                    }
                }
            }
        }
    }

    override fun setProposedProfilePhoto(bitmap: Bitmap, uri: Uri) {
        // Fires the callback stored by showProfilePhotoEditor and clears it, so a later call
        // without a new editor request does nothing.
        profilePhotoChangedCallback?.invoke(bitmap, uri)
        profilePhotoChangedCallback = null
    }

    override fun setProposedJeepPhoto(bitmap: Bitmap, uri: Uri) {
        // Fires and clears the callback stored by showMyJeepPhotoEditor, on the same one-shot rule
        // as setProposedProfilePhoto.
        croppedCallback?.invoke(bitmap, uri)
        croppedCallback = null
    }

    override fun presentShareBadgeDialog(
        imageUrl: String,
        shareText: String,
        isLimited: Boolean,
        isDigital: Boolean,
        contentType: ShareContentType,
    ) {
        ShareFragment.newInstance(imageUrl, shareText, isLimited, isDigital, contentType).show(
            supportFragmentManager,
            "ShareBadgeFragment",
        )
    }

    override fun showFullScreenImage(imageUrl: String, showOverflow: Boolean, callback: (Boolean) -> Unit) {
        // A stale listener and result are cleared first. The callback then gets the overflow flag,
        // which is false when the dialog did not set it.
        supportFragmentManager.clearFragmentResultListener("full_screen_image_result_key")
        supportFragmentManager.clearFragmentResult("full_screen_image_result_key")

        supportFragmentManager.setFragmentResultListener(
            "full_screen_image_result_key",
            this,
        ) { _, bundle ->
            callback(
                bundle.getBoolean(
                    "full_screen_should_overflow_key",
                    false,
                ),
            )
        }
        FullScreenImageDialog.newInstance(
            imageUrl,
            showOverflow,
        ).show(
            supportFragmentManager,
            "FullScreenImageDialog",
        )
    }

    override fun shareImage(name: String, image: Bitmap, callback: (Int) -> Unit) {
        // The bitmap is encoded in memory as JPEG at quality 100 and written to name.jpg in the
        // external cache directory. It is then exposed through the FileProvider authority, the
        // package name plus .provider, and sent with a send intent. A failed write shows the
        // shared-storage failure and reports RESULT_CANCELED to the callback at once.
        shareCallback = callback
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)

        // save the image to the cache directory
        val f = File(externalCacheDir, "$name.jpg")

        // save the image
        try {
            // createNewFile returns false for an existing file, and the stream then truncates it,
            // so sharing twice with the same name overwrites the earlier image.
            f.createNewFile()
            FileOutputStream(f).use { fo ->
                fo.write(bytes.toByteArray())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            showFailureView(AppFailureType.SHARED_STORAGE)
            shareCallback?.invoke(Activity.RESULT_CANCELED)
            shareCallback = null
            return
        }

        // get the permissions
        this.application?.grantUriPermission(
            this.packageName,
            f.toUri(),
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
        )

        // get the file location
        val imageUri = FileProvider.getUriForFile(this.applicationContext, "${this.packageName}.provider", f)

        // attach the new photo to a share intent
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // temp permission for receiving app to read this file
        shareIntent.putExtra("return-data", true)

        //  start the activity
        shareLauncher.launch(shareIntent)
    }

    override fun showToast(toast: Int, length: Int) {
        Toast.makeText(this, toast, length).show()
    }

    override fun showAppReview() {
        val intent = AppReviewActivity.getIntent(this)
        reviewLauncher.launch(intent)
    }

    override fun showBottomToolbar() {
        viewBinding.tabLayoutMainBottomNav.isVisible = true
    }

    override fun hideBottomToolbar() {
        viewBinding.tabLayoutMainBottomNav.isVisible = false
    }

    override fun showNewAnnouncementsDot(show: Boolean) {
        // INVISIBLE rather than GONE keeps the dot's space in the toolbar, so toggling it does not
        // shift nearby views.
        viewBinding.imageToolbarMainAnnouncementsDot.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun handleDeepLink(deepLinkKey: String, deepLinkParametersMap: Map<String, String>?) {
        presenter.handleDeepLink(deepLinkKey, deepLinkParametersMap)
    }

    /**
     * Uses the same unscaled decode as the photo result handlers. Returns null when the resolver
     * gives no stream or the bytes do not decode as an image.
     */
    override fun convertUriToBitmap(uri: Uri): Bitmap? {
        val options = BitmapFactory.Options()
        options.inScaled = false
        return contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }
    }

    private fun getStarterType(bundle: Bundle?): StarterType? {
        bundle?.let {
            // bohtrail takes priority over target. Its value is stripped to digits before parsing,
            // so trail-42 becomes 42, while a value with no digits, or too many to fit an Int,
            // gives no starter type.
            if (it.containsKey("bohtrail")) {
                val cleanID = it.getString("bohtrail")?.filter { digit -> digit.isDigit() }?.toIntOrNull()
                return cleanID?.let { id -> StarterType.BohTrailRequest(id) }
            } else if (it.containsKey("target")) {
                // The target must match an entry's target exactly. If nothing matches, the target
                // is null, but a PushNotification starter is still returned.
                val pushNotificationTarget = PushNotificationTarget.entries.firstOrNull { entry ->
                    entry.target == it.getString("target")
                }
                // Ids that are missing or not numeric become null instead of failing; the event
                // filter is passed through as plain text.
                val trailID = it.getString(BOHDeepLink.ExtraData.TRAIL_ID.key, null)?.toIntOrNull()
                val eventID = it.getString(BOHDeepLink.ExtraData.EVENT_ID.key, null)?.toIntOrNull()
                val eventFilter = it.getString(BOHDeepLink.ExtraData.EVENT_FILTER.key, null)
                return StarterType.PushNotification(pushNotificationTarget, trailID, eventID, eventFilter)
            }
        }
        // A null bundle, or extras with neither key, gives no starter type.
        return null
    }
}
