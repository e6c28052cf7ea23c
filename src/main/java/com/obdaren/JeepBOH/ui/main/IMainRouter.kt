/*
 * Lists the operations a presenter can ask of the main screen: moving between screens and tabs,
 * opening dialogs, overlays and editors, showing loading, toast and failure states, and handing
 * URLs, directions and calendar events outward. It also extends the cached-success, base activity,
 * general dialog and report-content router contracts, so an implementation must cover those too.
 * Every method here returns Unit, so any result of user interaction comes back through a lambda
 * parameter.
 */
package com.obdaren.JeepBOH.ui.main

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import com.obdaren.JeepBOH.core.base.IBaseActivityRouter
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.NativeLand
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.data.network.models.BadgeOrderStatusResponse
import com.obdaren.JeepBOH.data.network.models.UserProfile
import com.obdaren.JeepBOH.domain.models.MapDestinationType
import com.obdaren.JeepBOH.ui.common.IShowCachedSuccessRouter
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppInfoType
import com.obdaren.JeepBOH.ui.common.templates.dialog.IGeneralDialogRouter
import com.obdaren.JeepBOH.ui.main.hamburger.HamburgerContentType
import com.obdaren.JeepBOH.ui.main.hamburger.offroading.OffroadingContentType
import com.obdaren.JeepBOH.ui.main.map.DestinationStatusType
import com.obdaren.JeepBOH.ui.main.profile.badges.models.BadgeListItemData
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress.ConfirmAddressDialogResponseType
import com.obdaren.JeepBOH.ui.main.report.IReportContentRouter

/**
 * Default argument values declared in this interface carry over to every implementation, and
 * Kotlin forbids overriding methods from restating them, so a default can be changed only here.
 */
interface IMainRouter : IShowCachedSuccessRouter, IBaseActivityRouter, IGeneralDialogRouter, IReportContentRouter {

    fun navigateToTutorial()

    fun navigateToEditVehicle()
    fun navigateHomeToEditVehicle()
    fun navigateToCreateTrailReview(trail: Trail, initialRating: Int? = null)
    fun navigateToAllTrailReviews(trail: Trail, reviewId: Int? = null)

    fun navigateToProfile()

    fun navigateToHome(tab: Int, trail: Trail? = null)

    fun navigateToTrails()

    fun navigateToEditProfile()

    fun navigateToEventDetails(event: Event)

    fun navigateToEditModifications()

    fun navigateToAvailableBadgeList(availableBadges: ArrayList<BadgeListItemData>)
    fun navigateToSubmittedBadgeList(submittedBadges: ArrayList<BadgeListItemData>)
    fun navigateToRequestBadge(id: Int, type: BadgeRequestType? = null)

    fun navigateToChallengesDetail(id: Int)

    fun pushToPhotos(trailId: Int?)
    fun navigateToPhotos(trailId: Int?, myPhotosTabSelected: Boolean = false)
    fun navigateToUserPhotos(userId: Int, isMyProfile: Boolean)
    fun navigateToUsersProfile(userId: Int)

    fun navigateToBadgeStatus(trailId: Int)

    fun navigateToPointsTable(showAsDialog: Boolean)
    fun navigateToRanksTable(showAsDialog: Boolean)

    fun navigateToOffroading(showAsDialog: Boolean)

    fun navigateToOffroadingContent(showAsDialog: Boolean, offroadingContent: OffroadingContentType)

    fun showToast(toast: Int, length: Int)

    fun showLoading()
    fun hideLoading()
    fun hideLoadingAfterMinimum(minDisplayTime: Int, callback: (() -> Unit)? = null)

    fun showSignOutConfirmationView()
    fun showAnnouncementsDialog()

    fun navigateToDestinationDetail(id: Int, type: MapDestinationType)

    fun navigateToTrailsView()

    fun onBackPressed()

    fun showNativeLandDetails(nativeLand: NativeLand)
    fun showAllNativeLands(trail: Trail)

    fun openURLInExternalBrowser(url: String)

    fun showHamburgerMenuView()
    fun showHamburgerMenuContentView(contentType: HamburgerContentType)

    /**
     * The map is passed on unchanged to the presenter, whose values are String.
     */
    fun handleDeepLink(deepLinkKey: String, deepLinkParametersMap: Map<String, String>? = null)
    /**
     * Because trailId has a default but comes before a required parameter, a caller that omits it
     * must pass destinationStatusType by name, as in
     * navigateToTrailFromIntent(destinationStatusType = status), which sends trailId 0.
     */
    fun navigateToTrailFromIntent(trailId: Int = 0, destinationStatusType: DestinationStatusType)

    fun showLeftBarButton(barButton: LeftBarButtons?, callback: ((view: View) -> Unit)? = null)
    /**
     * The type allows null for barButton; alpha defaults to 1.0f, which is fully opaque, and the
     * click callback defaults to null.
     */
    fun showRightBarButton(barButton: RightBarButtons?, alpha: Float = 1.0f, callback: ((view: View) -> Unit)? = null)

    fun showServerFailureView(serverResponse: ErrorBodyResponse)
    fun showFailureView(type: AppFailureType)

    fun showMyDataView(bool: Boolean, callback: (() -> Unit)? = null)
    fun showProfileView(userId: Int)

    fun showPendingCheckinsView()
    fun showProfileUnAvailable(callBack: (() -> Unit)?)

    fun showEventsView(filter: String? = null)
    fun showHomeView(showLeaderboard: Boolean = false, trail: Trail? = null)

    /**
     * showMyPhotos is nullable with a default of false, so an explicit null is a third value,
     * distinct from false.
     */
    fun showPhotosView(trailId: Int? = null, showMyPhotos: Boolean? = false)
    fun showTrailsView()
    fun showTrailSuggestion()

    fun openUrl(url: String)
    /**
     * This overloads the String version, and the call is resolved by argument type, so an Int
     * argument never reaches the String overload.
     */
    fun openUrl(url: Int)

    fun openInTrailsOffroad(trailsOffroadId: String)
    fun showTrailsOffroadNotification(callback: (() -> Unit)? = null)
    fun openTrailsOffroadAppOrWebpage()

    /**
     * The chosen photos come back through the callback as a List of Uri; forTrailId defaults to
     * null.
     */
    fun uploadPhoto(forTrailId: Int? = null, callback: (List<Uri>) -> Unit)
    fun addEventToUserCalendar(event: Event)
    fun presentAddComment(trailId: Int)
    /**
     * The coordinates are passed as Strings rather than numbers, and the address may be null.
     */
    fun presentDirections(latitude: String, longitude: String, address: String?)

    fun navigateToTrailDetails(trail: Trail)
    fun showTrailSuggestionOverlay()
    fun pressedTrailCheckin(trail: Trail, callback: () -> Unit, reEnableCheckingButton: () -> Unit)

    /**
     * completion receives an Int?, so it must handle a null rating.
     */
    fun presentRateTrail(
        trail: Trail, currentRating: Int?, showReviews: Boolean,
        submitRatingOnDone: Boolean, completion: (Int?) -> Unit
    )

    fun showUserProfile(userId: Int, userProfile: UserProfile)
    fun addMapViewToMapFragment()

    /**
     * The address arrives as five separate strings, and the outcome reaches the listener as a
     * ConfirmAddressDialogResponseType value.
     */
    fun confirmBadgeRequestAddress(
        address: String,
        city: String,
        state: String,
        zip: String,
        country: String,
        listener: (responseType: ConfirmAddressDialogResponseType) -> Unit
    )

    fun navigateToTrailDetailsById(trailId: Int)

    fun dismissAllDialogs()

    /**
     * The callback receives an Int id instead of a return value.
     */
    fun shareImage(name: String, image: Bitmap, callback: (id: Int) -> Unit)

    fun showInfoView(type: AppInfoType)

    fun showProgramFaqsView()
    fun showOffroadingFaqsView()

    fun showDeleteAccountDialog()
    fun showDeleteAccountSuccessDialog()

    /**
     * The permission outcome reaches the caller only through locationPermissionCallback, as a
     * Boolean.
     */
    fun requestLocationPermissions(locationPermissionCallback: (granted: Boolean) -> Unit)

    fun showEventGoingInstructions()

    fun navigateToShowAllActivity(userId: Int, isMyActivity: Boolean)
    fun navigateToShowAllFavorites(userId: Int, isMyFavorites: Boolean)

    /**
     * callback defaults to an empty lambda, so callers that ignore the overflow choice can leave
     * it out.
     */
    fun showFullScreenImage(imageUrl: String, showOverflow: Boolean, callback: (shouldShowOverflow: Boolean) -> Unit = {})

    fun showGenericDialog(icon: Int, title: Int, body: Int, showCloseButton: Boolean, dismissCallback: () -> Unit)

    fun navigateToTrailComments(trailId: Int)

    fun navigateToBadges(trailId: Int? = null, scrollToAvailableBadges: Boolean? = null)

    /**
     * receiveNotifications is nullable while isProfilePrivate is not, so completion must handle a
     * missing notification choice.
     */
    fun showProfilePrivacyView(completion: (isProfilePrivate: Boolean, receiveNotifications: Boolean?) -> Unit)
    fun showProfilePhotoEditor(updateProfilePhoto: (croppedProfilePhoto: Bitmap, originalPhotoUri: Uri) -> Unit)

    fun showMyJeepPhotoEditor(updateMyJeepProfilePhoto: (croppedProfilePhoto: Bitmap, originalPhotoUri: Uri) -> Unit)

    fun navigateToTopOfCurrentStack()

    /**
     * tab is nullable with a default of 0, so omitting it gives 0, while passing null explicitly
     * gives null.
     */
    fun navigateToEventsView(tab: Int? = 0, filter: String? = null)

    fun showBadgeStatusDialog(
        badgeListItemData: BadgeListItemData,
        badgeOrderStatusResponse: BadgeOrderStatusResponse
    )

}
