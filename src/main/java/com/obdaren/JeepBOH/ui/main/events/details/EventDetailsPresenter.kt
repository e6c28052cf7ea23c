/*
 * Runs the detail screen for one event: when the router attaches, it warns the view about limited
 * connectivity and hands it the event, while calendar, directions and website taps go straight to
 * the router. The going switch records attendance through the data manager for a logged-in user
 * and sets the switch back if that fails. Check-in is a chain of suspending steps: a permission
 * request, the last known location, a distance check against the event, and then a server call on
 * the IO dispatcher. Its result is tracked for analytics and shown as a success or failure dialog
 * on the main dispatcher. userLocation is shared by these steps, so the attempt and result
 * analytics carry the same coordinates.
 */
package com.obdaren.JeepBOH.ui.main.events.details

import android.location.Location
import com.obdaren.JeepBOH.data.IDataManager
import com.obdaren.JeepBOH.data.exceptions.EventCheckInException
import com.obdaren.JeepBOH.data.models.AuthorizedUser
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.network.CheckInResultType
import com.obdaren.JeepBOH.data.network.EventCheckInError
import com.obdaren.JeepBOH.data.network.MixpanelEvent
import com.obdaren.JeepBOH.data.persistentStore.entities.BadgeType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppFailureType
import com.obdaren.JeepBOH.ui.common.templates.dialog.AppSuccessType
import com.obdaren.JeepBOH.ui.common.templates.dialog.CachedReason
import com.obdaren.JeepBOH.ui.common.templates.dialog.DialogType
import com.obdaren.JeepBOH.ui.common.templates.dialog.SuccessExtras
import com.obdaren.JeepBOH.ui.main.IMainRouter
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.BadgeRequestType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds one Event for its whole lifetime; onGoingSwitched writes the attending flag back into that
 * same instance.
 */
class EventDetailsPresenter(private val dataManager: IDataManager, private val event: Event) :
    MvprPresenter<IEventDetailsView, IMainRouter>(), IEventDetailsPresenter 
{

    // Written by getUserLocation after a successful read and read by the check-in analytics; it
    // stays null until a location has been read.
    var userLocation: Location? = null

    override fun onAttachRouter(attachedRouter: IMainRouter)
    {
        super.onAttachRouter(attachedRouter)

        // Only a warning: the event details below are set whether or not the network is reachable.
        if (!dataManager.isNetworkReachable())
        {
            view?.limitedConnectivity()
        }

        // A guest sees the event too, with 0 for the user id, and is asked to log in to RSVP.
        view?.setEventDetails(event, dataManager.getCurrentUser()?.userId ?: 0)
    }

    override fun onCalendarClicked()
    {
        router?.addEventToUserCalendar(event)
    }

    override fun onDirectionsClicked()
    {
        // The coordinates go as strings with a one-line address, e.g. address1 "1 Main St", city
        // "Springfield", state "OH" and zip "45501" give "1 Main St, Springfield, OH, 45501".
        router?.presentDirections(event.latitude.toString(), event.longitude.toString(), event.address1 + ", " +
                event.city + ", " + event.state + ", " + event.zip)
    }

    override fun onWebsiteClicked()
    {
        val websiteURL = event.websiteURL
        // With no website URL the tap does nothing.
        if(websiteURL != null)
        {
            router?.openUrl(websiteURL)
        }
    }

    override fun onGoingSwitched(going: Boolean)
    {
        if(dataManager.getCurrentUser() == null)
        {
            //This is a guest, show Login dialog
            router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.GUEST_RSVP), {
                router?.showLogInView()
            })
            // The switch goes back to off, since a guest has no attendance to record.
            view?.setAttending(false)
        }
        else
        {
            // The first lambda runs on success and the second on failure; the failure lambda puts
            // the switch back to its previous position.
            dataManager.getCurrentUser()?.let {user ->

                dataManager.setEventAttendance(user.userId, event.eventId, going,
                {
                    // The event instance is updated, and the analytics event is tracked, only
                    // after the server accepts the change.
                    event.attending = going
                    view?.setAttending(going)
                    dataManager.trackEvent(MixpanelEvent.GoingToEvent(event.eventId, going))

                    // Instructions appear only when switching to going, not when cancelling.
                    if(going)
                    {
                        router?.showEventGoingInstructions()
                    }
                },
                {
                    view?.setAttending(!going)
                })
            }
        }
    }

    override fun onEventCheckIn() {
        // Each step can end the attempt early: denied permission, no location, or being out of
        // radius stops it before any server call.
        coroutineScope?.launch {

            val locationPermissionsGranted = checkLocationPermissions()

            // The check-in button state has already been set inside checkLocationPermissions.
            if (!locationPermissionsGranted) return@launch

            getUserLocation()?.let {
                userLocation = it
                //if user is not within the radius of event then do not perform check in
                userLocation?.let { location ->
                    if (!isDebugMode() && !isUserWithinEventRadius(location)) {
                        router?.showFailureView(AppFailureType.EVENT_NOT_CLOSE_ERROR)
                        return@launch
                    }
                }
            } ?: run {
                // With no location the button is disabled and no dialog is shown.
                view?.setEventCheckInButtonEnabled(false)
                return@launch
            }

            performEventCheckIn()
        }
    }

    private suspend fun checkLocationPermissions(): Boolean {
        // The lambda is handed to the data manager for when it must ask the user; it suspends
        // until the router's permission callback answers, turning that callback into a Boolean.
        val locationPermissionsResult = dataManager.checkAndRequestLocationPermission {
            suspendCancellableCoroutine { cancellableContinuation ->
                router?.requestLocationPermissions { permissionsGranted ->
                    cancellableContinuation.resume(permissionsGranted) { }
                }
            }
        }

        // A failed result counts as false, so only a successful true enables the button, e.g.
        // success(false) disables it and returns false.
        val isEnabled = locationPermissionsResult.getOrNull() ?: false
        view?.setEventCheckInButtonEnabled(isEnabled)

        return locationPermissionsResult.isSuccess && isEnabled
    }

    private suspend fun getUserLocation(): Location? {
        val locationResult = dataManager.getLastLocation()
        // A failed read returns null and leaves any earlier userLocation in place.
        if (!locationResult.isSuccess) return null

        userLocation = if (locationResult.isFailure) null else locationResult.getOrNull()
        return userLocation
    }

    // The distance rule lives in Event.canCheckIn; this only passes the location on.
    private fun isUserWithinEventRadius(userLocation: Location): Boolean {
        return event.canCheckIn(userLocation)
    }

    private fun performEventCheckIn() {
        dataManager.getCurrentUser()?.let {
            processEventCheckInForUser(it)
        } ?: run {
            // With no current user, the unknown-error dialog is shown and the server is not
            // called.
            showEventCheckInSuccessOrFailureScreen(event, 0, false, EventCheckInError.UNKNOWN)
        }
    }

    private fun processEventCheckInForUser(currentUser: AuthorizedUser) {
        // The attempt is tracked after the server call returns, using the location read earlier.
        coroutineScope?.launch(Dispatchers.IO) {
            val eventCheckInResult = dataManager.checkinToEvent(currentUser.userId, event.eventId)

            dataManager.trackEvent(MixpanelEvent.CheckInAttempt(BadgeType.EVENT, event.eventId,
                userLocation?.latitude, userLocation?.longitude))

            handleEventCheckInResult(eventCheckInResult)
        }
    }

    private suspend fun handleEventCheckInResult(
        eventCheckInResult: Result<CheckInResult>
    ) {
        // Analytics and dialogs switch to Dispatchers.Main because this coroutine was started on
        // IO.
        if (eventCheckInResult.isSuccess) {
            withContext(Dispatchers.Main) {
                eventCheckInResult.getOrNull()?.let{

                    // A CachedCheckIn is tracked as OFFLINE_CACHED instead of SUCCESS and leads to
                    // the cached success dialog, with NETWORK as the reason.
                    val cachedCheckIn = it is CheckInResult.CachedCheckIn

                    dataManager.trackEvent(
                        MixpanelEvent.CheckInResult(
                            BadgeType.EVENT,
                            event.eventId,
                            if (cachedCheckIn) CheckInResultType.OFFLINE_CACHED
                            else CheckInResultType.SUCCESS,
                            userLocation?.latitude,
                            userLocation?.longitude,
                            it.pointsAwarded
                        )
                    )

                    showEventCheckInSuccessOrFailureScreen(event, it.pointsAwarded, cachedCheckIn)
                }
            }
        } else {
            handleEventCheckInError(eventCheckInResult.exceptionOrNull())
        }
    }

    // For an EventCheckInException, the analytics message is the error type's errorCode, or a
    // fixed text when that is null, and the matching failure dialog follows.
    private suspend fun handleEventCheckInError(exception: Throwable?) {
        if (exception is EventCheckInException) {
            when (exception.errorType) {
                EventCheckInError.ALREADY_CHECKED_IN -> {
                    withContext(Dispatchers.Main) {
                        dataManager.trackEvent(
                            MixpanelEvent.CheckInResult(
                                BadgeType.EVENT,
                                event.eventId,
                                CheckInResultType.ERROR,
                                userLocation?.latitude,
                                userLocation?.longitude,
                                errorMsg = exception.errorType.errorCode
                                    ?: "User already checked in"
                            )
                        )
                        showEventCheckInSuccessOrFailureScreen(
                            event, 0, false,
                            EventCheckInError.ALREADY_CHECKED_IN
                        )
                    }
                }
                EventCheckInError.UNKNOWN -> {
                    withContext(Dispatchers.Main) {
                        dataManager.trackEvent(
                            MixpanelEvent.CheckInResult(
                                BadgeType.EVENT,
                                event.eventId,
                                CheckInResultType.ERROR,
                                userLocation?.latitude,
                                userLocation?.longitude,
                                errorMsg = exception.errorType.errorCode
                                    ?: "Unknown Error"
                            )
                        )
                        showEventCheckInSuccessOrFailureScreen(
                            event, 0, false,
                            EventCheckInError.UNKNOWN
                        )
                    }
                }
            }
        }
    }

    // A non-null error picks the failure dialog for that type; a null error shows the success
    // dialog, with the points and the event passed as extras.
    private fun showEventCheckInSuccessOrFailureScreen(
        checkedInEvent: Event,
        points: Int,
        isCachedCheckin: Boolean,
        eventCheckInError: EventCheckInError? = null
    ) {
        eventCheckInError?.let {
            when (it) {
                EventCheckInError.ALREADY_CHECKED_IN -> {
                    router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.CHECK_IN_ALREADY))
                }
                EventCheckInError.UNKNOWN -> {
                    router?.showDialogWithCallbacks(DialogType.AppFailure(AppFailureType.UNKNOWN))
                }
            }
        } ?: run {
            router?.showDialogWithCallbacks(
                DialogType.Success(
                    if (isCachedCheckin) AppSuccessType.EVENT_CHECK_IN_CACHED else AppSuccessType.EVENT_CHECK_IN,
                    SuccessExtras(
                        points = points,
                        event = event,
                        checkInCachedReason = if (isCachedCheckin) CachedReason.NETWORK else null
                    )
                ),
                {
                    // Leads to the badge request screen only for a check-in that was not cached,
                    // at an event that is not digital-only, e.g. a cached check-in closes the
                    // dialog without navigating.
                    if (!isCachedCheckin && router != null && !checkedInEvent.isDigitalOnly) {
                        router?.navigateToRequestBadge(checkedInEvent.eventId, BadgeRequestType.EVENT)
                    }
                },
                {
                    // The secondary and cancel callbacks only write a log line.
                    Timber.i("STZ - User clicked secondary button on event check-in success dialog")
                },
                {
                    Timber.i("STZ - User clicked cancel on event check-in success dialog")
                }
            )
        }
    }

    // Always false, so the radius check in onEventCheckIn is never skipped.
    private fun isDebugMode(): Boolean = false
}
