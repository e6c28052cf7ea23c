/*
 * Turns a DialogType into the content of a general-purpose dialog and passes the user's taps back
 * through the view. When the router attaches, onAttachRouter branches on the DialogType subtype.
 * App failures, successes and info cases each map an enum value to a DialogData from one private
 * builder, store it in currentData and hand it to the view through setDialogUI. Server failures
 * skip DialogData and give the raw server response to the view. Button callbacks only report a
 * DialogResponse, the email callback forwards the cause recorded by the OAuth builder, and the
 * share callback asks the router for a badge share dialog.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.Event
import com.obdaren.JeepBOH.data.models.Trail
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import com.solbelia.internal.mvp.base.mvpr.MvprPresenter

/**
 * dialogType is a constructor val and never reassigned, so every attach builds the same content.
 * customDescription is read only by handleTryAgainFailure; every other builder either passes null
 * or leaves it out.
 */
class GeneralDialogPresenter(
    private val dialogType: DialogType,
    private val customDescription: String?
) : MvprPresenter<IGeneralDialogView, IGeneralDialogRouter>(), IGeneralDialogPresenter {

    companion object {
        /**
         * handleOAuthFailure wraps this message in an Error and stores it in supportCause, so it
         * reaches the view through startEmail when the user taps email.
         */
        private const val OAUTH_ERROR = "Login OAuth Error"

        // 24 hours in milliseconds
        private const val DAY = 1000 * 60 * 60 * 24L
    }

    /**
     * Stays null unless handleOAuthFailure has run. It is never cleared afterwards, so
     * onEmailClicked passes null for every other dialog type.
     */
    private var supportCause: Error? = null
    /**
     * Written by handleAppFailure, handleSuccess and handleInfo, and then read only to pass it to
     * setDialogUI. handleServerFailure never writes it, so it stays null for server failures.
     */
    private var currentData: DialogData? = null

    /**
     * The dialog content is chosen here, once per router attach. Each branch calls a handler that
     * casts dialogType back to the matching subtype, and the cast holds because each handler is
     * reached only from its own branch. The view is called with ?., so if no view is attached at
     * this point the content is dropped, and nothing in this class sends it again later.
     */
    override fun onAttachRouter(router: IGeneralDialogRouter) {
        super.onAttachRouter(router)
        when (dialogType) {
            is DialogType.AppFailure -> handleAppFailure()
            is DialogType.ServerFailure -> handleServerFailure()
            is DialogType.Success -> handleSuccess()
            is DialogType.Info -> handleInfo()
        }
    }

    /**
     * The three button callbacks only hand a DialogResponse to the view and do nothing else. The
     * labels a user sees on those buttons come from the DialogData chosen at attach time. For
     * example, in the UGC overview the primary button is ugc_overview_primary_button_title, and in
     * a report failure it is general_try_again_button.
     */
    override fun onPrimaryButtonClicked() {
        view?.setResult(DialogResponse.PRIMARY_BUTTON_SELECTED)
    }

    override fun onSecondaryButtonClicked() {
        view?.setResult(DialogResponse.SECONDARY_BUTTON_SELECTED)
    }

    override fun onCancelButtonClicked() {
        view?.setResult(DialogResponse.CANCEL_BUTTON_SELECTED)
    }

    /**
     * Sends supportCause, which is an Error carrying OAUTH_ERROR after an OAuth failure and null
     * for every other dialog type.
     */
    override fun onEmailClicked() {
        view?.startEmail(supportCause)
    }

    /**
     * as? gives null for any dialogType that is not Success, so extras is null and neither branch
     * of the when below matches. In that case no share dialog is opened. If the success has
     * neither a trail nor an event, nothing happens either.
     */
    override fun onShareClicked() {
        val success = dialogType as? DialogType.Success

        val extras = success?.extras

        when {
            // The trail is checked first, so when a success carries both a trail and an event, the
            // trail's badge is the one that gets shared.
            extras?.trail != null -> {
                // The smart cast on extras.trail is what allows its properties to be read here
                // without null checks.
                with(extras.trail) {
                    router?.presentShareBadgeDialog(
                        imageUrl = this.badgeIconUrl,
                        shareText = this.title,
                        isLimited = this.isLimited,
                        isDigital = this.isDigitalOnly,
                        contentType = ShareContentType.BADGE
                    )
                }
            }

            // Unlike the trail branch, the event's badge URL is nullable and goes through
            // orEmpty(). isLimited is always false for events because Event supplies no such flag
            // here.
            extras?.event != null -> {
                with(extras.event) {
                    router?.presentShareBadgeDialog(
                        imageUrl = this.badgeIconUrl.orEmpty(),
                        shareText = this.title,
                        isLimited = false,
                        isDigital = this.isDigitalOnly,
                        contentType = ShareContentType.BADGE
                    )
                }
            }
        }
    }

    /**
     * Maps every AppFailureType to one DialogData builder, stores the result and pushes it to the
     * view. Several types share a builder and differ only in the arguments, for example the guest
     * cases pass a body string and sometimes an icon.
     */
    private fun handleAppFailure() {
        // This cast is reached only from the AppFailure branch of onAttachRouter.
        val failureType = dialogType as DialogType.AppFailure

        // This when has an else branch, so an AppFailureType with no branch of its own falls back
        // to the generic unknown-failure dialog instead of failing to compile.
        currentData = when (failureType.type) {
            // All five report types share one builder, which picks the title and body from the
            // type. This is why the type is passed through.
            AppFailureType.USER_REPORTED,
            AppFailureType.COMMENT_REPORTED,
            AppFailureType.REVIEW_REPORTED,
            AppFailureType.PHOTO_REPORTED,
            AppFailureType.PHOTO_CAPTION_REPORTED -> handleReportFailure(failureType.type)
            // Guest builders default to the profile icon. Only the calls that pass a drawable,
            // such as map_pin_24, comment_64 or social_64, change it.
            AppFailureType.GUEST_PROFILE -> handleGuestFailure(R.string.failure_guest_profile_description)
            AppFailureType.GUEST_USER_PROFILES -> handleGuestFailure(R.string.failure_guest_users_profiles_description)
            AppFailureType.GUEST_SUGGEST -> handleGuestFailure(
                R.string.failure_guest_suggest_description,
                R.drawable.map_pin_24
            )
            AppFailureType.GUEST_CHECKIN -> handleGuestFailure(
                R.string.failure_guest_checkin_description,
                R.drawable.map_pin_24
            )
            AppFailureType.GUEST_COMMENT -> handleGuestFailure(
                R.string.failure_guest_comment_description,
                R.drawable.comment_64
            )
            AppFailureType.GUEST_LIKE -> handleGuestFailure(
                R.string.failure_guest_like_description,
                R.drawable.social_64
            )
            AppFailureType.GUEST_FAVORITE -> handleGuestFailure(
                R.string.failure_guest_favorite_description,
                R.drawable.map_pin_24
            )
            AppFailureType.GUEST_RATE -> handleGuestFailure(
                R.string.failure_guest_rate_description,
                R.drawable.map_pin_24
            )
            AppFailureType.GUEST_PHOTO_UPLOAD -> handleGuestFailure(R.string.failure_guest_upload_photo_description)
            AppFailureType.GUEST_RSVP -> handleGuestFailure(R.string.failure_guest_rsvp_description)
            AppFailureType.GUEST_GENERIC -> handleGuestFailure(R.string.failure_guest_generic_description)
            AppFailureType.GUEST_REVIEW -> handleGuestFailure(
                R.string.failure_guest_review_description,
                R.drawable.comment_64
            )
            AppFailureType.GUEST_RATE_REVIEW -> handleGuestFailure(
                R.string.failure_guest_rate_review_description,
                R.drawable.map_pin_24
            )
            AppFailureType.GUEST_LIKE_REVIEW -> handleGuestFailure(
                R.string.failure_guest_like_review_description,
                R.drawable.social_64
            )
            // Uses the same login and close buttons as the guest failures, but has its own builder
            // because it uses the report flag icon.
            AppFailureType.GUEST_REPORT_BLOCK -> handleGuestReportBlock()
            AppFailureType.CHECKED_IN_TODAY -> handleCheckedInTodayFailure()
            AppFailureType.CHECK_IN_TOO_FAR -> handleCheckInTooFarFailure()
            AppFailureType.CHECK_IN_COOL_DOWN -> handleCheckInCoolDownFailure()
            AppFailureType.SAVE_JEEP_CHANGES -> handleSaveJeepChangesFailure()
            AppFailureType.PROFILE_SAVE -> handleProfileSaveFailure()
            AppFailureType.CHECK_IN_NO_LOCATION -> handleCheckInNoLocationFailure()
            AppFailureType.BAD_WORD -> handleBadWordFailure()
            AppFailureType.SHARED_STORAGE -> handleShareStorageFailure()
            AppFailureType.REVIEW -> handleReviewFailure()
            AppFailureType.BADGE_REQUEST_OFFLINE -> handleBadgeRequestOfflineFailure()
            AppFailureType.CLEAR_ATTENDANCE -> handleClearAttendanceFailure()
            AppFailureType.BADGE_ORDER_STATUS_UNAVAILABLE -> handleBadgeOrderStatusUnavailableFailure()
            AppFailureType.SUGGEST_TRAIL -> handleSuggestTrailFailure()
            AppFailureType.CLOSED_TRAIL,
            AppFailureType.INACTIVE_TRAIL,
            AppFailureType.RETIRED_TRAIL,
            AppFailureType.NOT_FOUND_TRAIL -> handleTrailFailure(failureType.type)
            AppFailureType.TRY_AGAIN -> handleTryAgainFailure()
            // Shares the try-again builder with TRY_AGAIN but overrides the title and
            // icon.
            AppFailureType.TRY_AGAIN_LOGIN -> handleTryAgainFailure(R.string.try_again_login_title, R.drawable.no_connection_64)
            // PENDING_NONE passes no error code, so customErrorCode falls back to its default of
            // null. Only PENDING_SOME forwards failureType.customErrorCode.
            AppFailureType.PENDING_NONE -> handlePendingFailure(false)
            AppFailureType.PENDING_SOME -> handlePendingFailure(true, failureType.customErrorCode)
            AppFailureType.USER_BLOCKED -> handleBlocked(false)
            AppFailureType.UNKNOWN -> handleUnknownFailure()
            // This builder also sets supportCause, so it must run before the email button can be
            // used. It does, because it runs here before setDialogUI.
            AppFailureType.OAUTH -> handleOAuthFailure()
            AppFailureType.OAUTH_POST_USER_TIMEOUT -> handleOAuthPostUserTimeOut()
            AppFailureType.BUG -> handleBugFailure()
            AppFailureType.CHECK_IN_ALREADY -> handleCheckInAlreadyFailure()
            AppFailureType.EVENT_NOT_CLOSE_ERROR -> handleEventNotCloseError()
            // OAUTH_POST_USER_TIMEOUT uses its own builder and is not handled by the OAuth one, so
            // it leaves supportCause null.
            AppFailureType.OFFLINE_PROFILE -> handleOfflineEmailFailure(
                R.string.profile_not_available_title,
                R.string.profile_not_available_body
            )
            // These four OFFLINE_* failures differ only in their body string.
            AppFailureType.OFFLINE_RATE -> handleOfflineFailure(R.string.failure_offline_rate_description)
            AppFailureType.OFFLINE_FAVORITE -> handleOfflineFailure(R.string.failure_offline_favorite_description)
            AppFailureType.OFFLINE_LIKE -> handleOfflineFailure(R.string.failure_offline_like_description)
            AppFailureType.OFFLINE_PRIVACY -> handleOfflineFailure(R.string.failure_offline_privacy_description)
            AppFailureType.AUTH_BLOCKED_USER -> handleAuthBlockedUserFailure()
            else -> handleUnknownFailure()
        }
        // Sends the built data even when the view is missing, in which case the ?. call simply
        // does nothing.
        view?.setDialogUI(currentData)
    }

    /**
     * Shows the sorry title with the logo and a close button, but no action buttons.
     */
    private fun handleAuthBlockedUserFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.profile_24,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.P03,
            body = R.string.failure_auth_blocked_user_description,
            showLogo = true,
            closeButton = true
        )
    }

    /**
     * Builds the report-failure dialog from two parallel lookups. For example, REVIEW_REPORTED
     * gives failure_review_report_title and failure_review_report_description, with Try Again as
     * primary, Close as secondary and a close button.
     */
    private fun handleReportFailure(failureType: AppFailureType): DialogData {
        // PHOTO_REPORTED has no branch of its own and gets the photo strings through else. The
        // title and body lookups must be changed together, or a type could get one type's title
        // with another's body.
        val title = when (failureType) {
            AppFailureType.COMMENT_REPORTED -> R.string.failure_comment_report_title
            AppFailureType.REVIEW_REPORTED -> R.string.failure_review_report_title
            AppFailureType.PHOTO_CAPTION_REPORTED -> R.string.failure_photo_and_caption_report_title
            AppFailureType.USER_REPORTED -> R.string.failure_user_report_title
            else -> R.string.failure_photo_report_title
        }
        val body = when (failureType) {
            AppFailureType.COMMENT_REPORTED -> R.string.failure_comment_report_description
            AppFailureType.REVIEW_REPORTED -> R.string.failure_review_report_description
            AppFailureType.PHOTO_CAPTION_REPORTED -> R.string.failure_photo_and_caption_report_description
            AppFailureType.USER_REPORTED -> R.string.failure_user_report_description
            else -> R.string.failure_photo_report_description
        }
        return DialogData(
            drawable = R.drawable.ic_report_flag,
            title = title,
            body = body,
            primaryButton = R.string.general_try_again_button,
            secondaryButton = R.string.close,
            closeButton = true
        )
    }

    /**
     * Reached only from the REPORTED_USER_ALREADY info case. It has a single Close primary button
     * and sets no closeButton flag.
     */
    private fun handleAlreadyReported(): DialogData {
        return DialogData(
            drawable = R.drawable.ic_report_flag,
            titleColor = R.color.P03,
            title = R.string.already_reported_user_title,
            body = R.string.already_reported_user_description,
            primaryButton = R.string.close
        )
    }

    /**
     * One tri-state flag drives three dialogs: true is a block that succeeded, false is a block
     * that failed, null is the "already blocked" info dialog. Only false gets Try Again plus Close
     * and a close button. Only true uses the condensed button layout. Passing false for
     * USER_BLOCKED gives the failed-block dialog, not the null one.
     */
    private fun handleBlocked(isSuccess: Boolean?): DialogData {
        // Worked case: BLOCKED_USER_ALREADY calls this with null, giving the already-blocked title
        // and body, Close as the only button, closeButton false and the normal button layout.
        // USER_BLOCKED success passes true, giving the success strings, Close alone and the
        // condensed layout.
        return DialogData(
            drawable = R.drawable.ic_blocked,
            titleColor = R.color.P03,
            title = when (isSuccess) {
                true -> R.string.success_blocked_title
                false -> R.string.failure_user_block_title
                else -> R.string.failure_already_blocked_title
            },
            body = when (isSuccess) {
                true -> R.string.success_blocked_description
                false -> R.string.failure_user_block_description
                else -> R.string.failure_already_blocked_description
            },
            primaryButton = when (isSuccess) {
                false -> R.string.general_try_again_button
                else -> R.string.close
            },
            secondaryButton = when (isSuccess) {
                false -> R.string.close
                else -> null
            },
            closeButton = when (isSuccess) {
                false -> true
                else -> false
            },
            showCondensedTextButtonLayout = when (isSuccess) {
                true -> true
                else -> false
            }
        )
    }

    /**
     * partial switches the title, body and error-code message together. The custom error code is
     * only passed in for PENDING_SOME; the plain connectivity case leaves it
     * null. There are no buttons and no close button, and wasCachedSuccess is true in both cases.
     */
    private fun handlePendingFailure(partial: Boolean, customErrorCode: String? = null): DialogData {
        // Worked case: PENDING_SOME with a code gives the generic sorry title, the partial body,
        // pending_checkins_partial_error_code as the message override and that code. PENDING_NONE
        // gives the pending header, the connectivity body, the no-network override and a null
        // code.
        return DialogData(
            drawable = R.drawable.no_connection_64,
            title = if (partial) R.string.failure_generic_sorry_title else R.string.pending_checkin_failure_header,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = if (partial) R.string.pending_checkin_failure_body_partial
            else R.string.pending_checkin_failure_connectivity,
            customDescription = null,
            showLogo = true,
            messageDescriptionOverride = if (partial) R.string.pending_checkins_partial_error_code
            else R.string.pending_checkins_no_network_error_code,
            customErrorCode = customErrorCode,
            closeButton = false,
            wasCachedSuccess = true
        )
    }

    /**
     * The title and description come in as plain Ints. Its one caller, OFFLINE_PROFILE, passes the
     * profile-not-available strings, so the dialog shows the profile icon, the logo and a close
     * button, but no action buttons.
     */
    private fun handleOfflineEmailFailure(title: Int, description: Int): DialogData {
        return DialogData(
            drawable = R.drawable.profile_24,
            title = title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = description,
            customDescription = null,
            showLogo = true,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * Only the four trail types are routed here from handleAppFailure, so the else branches below
     * are not reached from that dispatch.
     */
    private fun handleTrailFailure(failureType: AppFailureType): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = when (failureType) {
                AppFailureType.CLOSED_TRAIL -> R.string.closed_trail_title
                AppFailureType.INACTIVE_TRAIL -> R.string.inactive_trail_title
                AppFailureType.RETIRED_TRAIL -> R.string.retired_trail_title
                // NOT_FOUND_TRAIL is the only trail case that uses the generic sorry title, but it
                // still has its own invalid_trail_body.
                AppFailureType.NOT_FOUND_TRAIL -> R.string.failure_generic_sorry_title
                else -> 0
            },
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = when (failureType) {
                AppFailureType.CLOSED_TRAIL -> R.string.closed_trail_body
                AppFailureType.INACTIVE_TRAIL -> R.string.inactive_trail_body
                AppFailureType.RETIRED_TRAIL -> R.string.retired_trail_body
                AppFailureType.NOT_FOUND_TRAIL -> R.string.invalid_trail_body
                else -> 0
            },
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * This is the only builder that shows the customDescription given to the constructor; it sets
     * no body resource. The defaults give the generic sorry title with no icon, which is what
     * TRY_AGAIN uses. TRY_AGAIN_LOGIN replaces both the title and the icon.
     */
    private fun handleTryAgainFailure(
        title: Int = R.string.failure_generic_sorry_title,
        icon: Int? = null
    ): DialogData {
        // TRY_AGAIN passes no arguments, so it shows the generic sorry title with no icon.
        // TRY_AGAIN_LOGIN swaps in try_again_login_title and no_connection_64. Both get Try Again
        // and Cancel, the N14 title color and closeButton null, and the body text comes from
        // customDescription instead of a resource.
        return DialogData(
            drawable = icon,
            title = title,
            titleColor = R.color.N14,
            primaryButton = R.string.general_try_again_button,
            secondaryButton = R.string.general_cancel_button,
            situation = null,
            body = null,
            customDescription = customDescription,
            showLogo = true,
            messageDescriptionOverride = null,
            closeButton = null
        )
    }

    /**
     * This is one of the failure builders that pass titleColor = null, along with share storage,
     * bad word and save-changes.
     */
    private fun handleSuggestTrailFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.failure_suggest_trail_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_suggest_trail_description,
            showLogo = true,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * The badge order status and clear attendance builders match field for field except for the
     * body string. They have no buttons, no logo flag and closeButton null.
     */
    private fun handleBadgeOrderStatusUnavailableFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.no_connection_64,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.N14,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_badge_order_status_unavailable_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = null
        )
    }

    private fun handleClearAttendanceFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.no_connection_64,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.N14,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_clear_attendance_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = null
        )
    }

    /**
     * Passes only four fields, so everything else comes from the DialogData defaults.
     */
    private fun handleBadgeRequestOfflineFailure(): DialogData {

        return DialogData(
            drawable = R.drawable.no_connection_64,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.N14,
            body = R.string.failure_badge_request_offline_description
        )
    }

    /**
     * Gives the comment icon, the sorry title and a close button. titleColor is not passed, so it
     * falls back to the DialogData default.
     */
    private fun handleReviewFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.comment_64,
            title = R.string.failure_generic_sorry_title,
            body = R.string.failure_review_description,
            closeButton = true
        )
    }

    /**
     * request_64 appears only in this builder. The body explains the shared-storage failure, and
     * only the close button is offered.
     */
    private fun handleShareStorageFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.request_64,
            title = R.string.failure_generic_sorry_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_share_storage_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * This is the only failure that uses the bad-words title, and it has comment_64 and a close
     * button.
     */
    private fun handleBadWordFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.comment_64,
            title = R.string.failure_bad_words_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_bad_words_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * Unlike the other check-in failures, this one keeps the generic sorry title and relies on its
     * body to explain that no location was available.
     */
    private fun handleCheckInNoLocationFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_check_in_no_location_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * This is the profile-icon failure with the logo shown and a close button, and it has no
     * action buttons.
     */
    private fun handleProfileSaveFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.profile_24,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_profile_save_description,
            showLogo = true,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * This is the only failure using vehicle_64. It has its own save-mods title and body, and
     * shows the logo.
     */
    private fun handleSaveJeepChangesFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.vehicle_64,
            title = R.string.failure_save_mods_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_save_mods_description,
            showLogo = true,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * The cool-down, too-far and checked-in-today builders all share the map pin, the P03 title
     * color and a close button. Only the title and body strings differ, and too-far uses the
     * generic sorry title.
     */
    private fun handleCheckInCoolDownFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.failure_check_in_cool_down_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_check_in_cool_down_description,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    private fun handleCheckInTooFarFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.failure_generic_sorry_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_check_in_too_far_description,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    private fun handleCheckedInTodayFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.failure_checked_in_today_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.failure_checked_in_today_description,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * This is reached both by UNKNOWN and by the else fallback in handleAppFailure, so any
     * AppFailureType without its own branch ends up with this generic dialog.
     */
    private fun handleUnknownFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.no_connection_64,
            titleColor = R.color.N14,
            title = R.string.failure_generic_sorry_title,
            body = R.string.failure_generic_description
        )
    }

    /**
     * Matches the unknown failure except for the bug icon and the failure_generic_description_bug
     * body.
     */
    private fun handleBugFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.ic_bug,
            titleColor = R.color.N14,
            title = R.string.failure_generic_sorry_title,
            body = R.string.failure_generic_description_bug
        )
    }

    /**
     * Shared by the four OFFLINE_* types. All of them show the no-connection icon and the sorry
     * title, with only the body changing.
     */
    private fun handleOfflineFailure(@StringRes descr: Int): DialogData {
        return DialogData(
            drawable = R.drawable.no_connection_64,
            titleColor = R.color.N14,
            title = R.string.failure_generic_sorry_title,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = descr,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = null
        )
    }

    /**
     * Worked case: GUEST_REPORT_BLOCK gives the report flag icon, the sorry title, the guest
     * report-block body, the login primary button, Close as secondary and a close button.
     */
    private fun handleGuestReportBlock(): DialogData {
        return DialogData(
            drawable = R.drawable.ic_report_flag,
            title = R.string.failure_generic_sorry_title,
            primaryButton = R.string.failure_generic_login_primary,
            secondaryButton = R.string.close,
            body = R.string.failure_guest_report_block_description,
            closeButton = true
        )
    }

    /**
     * Worked case: GUEST_COMMENT passes comment_64, which replaces the default. GUEST_PROFILE
     * passes no drawable, so drawable ?: falls back to profile_24. Every guest dialog offers the
     * login button, Close and a close button.
     */
    private fun handleGuestFailure(@StringRes descr: Int, @DrawableRes drawable: Int? = null): DialogData {
        return DialogData(
            drawable = drawable ?: R.drawable.profile_24,
            title = R.string.failure_generic_sorry_title,
            primaryButton = R.string.failure_generic_login_primary,
            secondaryButton = R.string.close,
            situation = null,
            body = descr,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * Maps every AppSuccessType to a builder, passing whichever extras that builder needs, and
     * then pushes the result to the view.
     */
    private fun handleSuccess() {
        val successType = dialogType as DialogType.Success

        // This when is used as a value and has no else, so Kotlin requires it to cover every
        // AppSuccessType. Adding a constant will not compile until it gets a branch here.
        currentData = when (successType.type) {
            // Live and cached trail check-ins take the same four extras. They differ in the
            // builder chosen, which controls the share button, the icon and the cached flag.
            AppSuccessType.CHECK_IN -> handleCheckInSuccess(
                successType.extras.earnedBadge,
                successType.extras.points,
                successType.extras.isEvCheckIn,
                successType.extras.trail
            )
            AppSuccessType.CHECK_IN_CACHED -> handleCachedCheckInSuccess(
                successType.extras.earnedBadge,
                successType.extras.points,
                successType.extras.isEvCheckIn,
                successType.extras.trail
            )
            AppSuccessType.EVENT_CHECK_IN -> handleEventCheckInSuccess(
                successType.extras.earnedBadge,
                successType.extras.points,
                successType.extras.event
            )
            // Cached event check-ins are given no points, and their builder sets pointsEarned to
            // null.
            AppSuccessType.EVENT_CHECK_IN_CACHED -> handleCachedEventCheckInSuccess(
                successType.extras.earnedBadge,
                successType.extras.event
            )
            // The boolean picks between the uploaded and the offline-cached title and plural text.
            AppSuccessType.PHOTO -> handlePhotoSuccess(successType.extras.photos, false)
            AppSuccessType.PHOTO_CACHED -> handlePhotoSuccess(successType.extras.photos, true)
            AppSuccessType.USER_REPORTED,
            AppSuccessType.COMMENT_REPORTED,
            AppSuccessType.REVIEW_REPORTED,
            AppSuccessType.PHOTO_REPORTED,
            AppSuccessType.PHOTO_CAPTION_REPORTED -> reportSuccessful(successType.type)
            AppSuccessType.PENDING_SUCCESS -> handlePendingCheckinSuccess()
            AppSuccessType.MODS_SAVED -> handleModsSavedSuccess()
            AppSuccessType.REQUEST_BADGE -> handleRequestBadgeSuccess()
            AppSuccessType.TRAIL_REVIEW_WITH_ACHIEVEMENT -> handleTrailReviewWithAchievementSuccess(successType.extras.points)
            AppSuccessType.TRAIL_REVIEW -> handleTrailReviewSuccess()
            AppSuccessType.POST_COMMENT_CACHED -> handlePostCommentCachedSuccess()
            AppSuccessType.POST_COMMENT -> handlePostCommentSuccess(successType.extras.points)
            AppSuccessType.ACCOUNT_DELETED -> handleAccountDeletedSuccess()
            AppSuccessType.TRAIL_SUGGESTION -> handleTrailSuggestionSuccess()
            AppSuccessType.PROFILE_SAVED -> handleProfileSaveSuccess()
            // Reuses the block dialog builder with true, so a successful block looks like the
            // other block dialogs, with the success strings.
            AppSuccessType.USER_BLOCKED -> handleBlocked(true)
        }
        view?.setDialogUI(currentData)
    }

    /**
     * Mirrors handleReportFailure with the success strings. For example, USER_REPORTED gives
     * success_user_reported_title and description, with Close as the only button and the condensed
     * layout. PHOTO_REPORTED again falls to else.
     */
    private fun reportSuccessful(type: AppSuccessType): DialogData {
        val title = when (type) {
            AppSuccessType.COMMENT_REPORTED -> R.string.success_comment_reported_title
            AppSuccessType.REVIEW_REPORTED -> R.string.success_review_reported_title
            AppSuccessType.PHOTO_CAPTION_REPORTED -> R.string.success_photo_caption_reported_title
            AppSuccessType.USER_REPORTED -> R.string.success_user_reported_title
            else -> R.string.success_photo_reported_title
        }
        val body = when (type) {
            AppSuccessType.COMMENT_REPORTED -> R.string.success_comment_reported_description
            AppSuccessType.REVIEW_REPORTED -> R.string.success_review_reported_description
            AppSuccessType.PHOTO_CAPTION_REPORTED -> R.string.success_photo_and_caption_reported_description
            AppSuccessType.USER_REPORTED -> R.string.success_user_reported_description
            else -> R.string.success_photo_reported_description
        }
        return DialogData(
            drawable = R.drawable.ic_report_flag,
            title = title,
            body = body,
            primaryButton = R.string.close,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * The badge title is shown only when a badge was earned. The body is always the connectivity
     * text, the share button is off and wasCachedSuccess is true. The points and trail are passed
     * through unchanged.
     */
    private fun handleCachedCheckInSuccess(
        earnedBadge: Boolean,
        points: Int?,
        isEvCheckIn: Boolean,
        trail: Trail? = null
    ): DialogData {
        return DialogData(
            drawable = R.drawable.no_connection_64,
            title = if (earnedBadge) R.string.success_check_in_badge_title else R.string.success_check_in_cached_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            body = R.string.check_in_success_cached_body_connectivity,
            pointsEarned = points,
            earnedBadge = earnedBadge,
            showCondensedTextButtonLayout = false,
            showShareButton = false,
            isEvCheckIn = isEvCheckIn,
            wasCachedSuccess = true,
            badgeTrail = trail
        )
    }

    /**
     * Worked case: earnedBadge true gives no icon, the badge title and body, badges_available_cta
     * and remind_me_later, and the normal layout. earnedBadge false gives the map pin, the plain
     * title and body, no buttons and the condensed layout. Share is on in both cases.
     */
    private fun handleCheckInSuccess(
        earnedBadge: Boolean,
        points: Int?,
        isEvCheckIn: Boolean,
        trail: Trail? = null
    ): DialogData {
        return DialogData(
            drawable = if (earnedBadge) null else R.drawable.map_pin_24,
            title = if (earnedBadge) R.string.success_check_in_badge_title else R.string.success_check_in_title,
            titleColor = R.color.P03,
            body = if (earnedBadge) R.string.success_check_in_badge_body else R.string.success_check_in_body,
            pointsEarned = points,
            showCondensedTextButtonLayout = !earnedBadge,
            showShareButton = true,
            earnedBadge = earnedBadge,
            isEvCheckIn = isEvCheckIn,
            primaryButton = if (earnedBadge) R.string.badges_available_cta else null,
            secondaryButton = if (earnedBadge) R.string.remind_me_later else null,
            badgeTrail = trail
        )
    }

    private fun handleEventCheckInSuccess(earnedBadge: Boolean, points: Int?, event: Event?): DialogData {
        // Worked case: a digital-only event with an earned badge shows the plain body and no
        // buttons. A non-digital event without a badge shows the plain body, the badges CTA and no
        // remind button. A null event counts as not digital-only, because the checks compare with
        // == true and != true.
        return DialogData(
            drawable = null,
            title = if (earnedBadge) R.string.success_check_in_badge_title else R.string.success_check_in_title,
            titleColor = R.color.P03,
            body = if (event?.isDigitalOnly != true && earnedBadge) R.string.success_check_in_badge_body
            else R.string.success_check_in_body,
            primaryButton = if (event?.isDigitalOnly == true) null else R.string.badges_available_cta,
            secondaryButton = if (event?.isDigitalOnly == true || !earnedBadge) null else R.string.remind_me_later,
            pointsEarned = points,
            showCondensedTextButtonLayout = !earnedBadge,
            showShareButton = true,
            earnedBadge = true,
            badgeEvent = event
        )
    }

    /**
     * Like the cached trail check-in, this has the connectivity body, no share button and
     * wasCachedSuccess true, and it carries the event for display.
     */
    private fun handleCachedEventCheckInSuccess(earnedBadge: Boolean, event: Event?): DialogData {
        return DialogData(
            drawable = R.drawable.no_connection_64,
            title = if (earnedBadge) R.string.success_check_in_badge_title else R.string.success_check_in_cached_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            body = R.string.check_in_success_cached_body_connectivity,
            pointsEarned = null,
            showCondensedTextButtonLayout = false,
            showShareButton = false,
            earnedBadge = true,
            wasCachedSuccess = true,
            badgeEvent = event
        )
    }

    /**
     * This is the only builder that sets bodyPlural instead of body, and it passes the photo URIs
     * along to the view. It keeps the condensed layout for both the uploaded and the cached case.
     */
    private fun handlePhotoSuccess(photoUris: List<Uri>?, cached: Boolean): DialogData {
        return DialogData(
            drawable = R.drawable.ic_vertical_photos,
            title = if (!cached) R.string.success_generic_success_title else R.string.success_photo_cache_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            bodyPlural = if (!cached) R.plurals.result_uploads_approval else R.plurals.result_photo_explanation_offline,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = null,
            closeButton = null,
            showCondensedTextButtonLayout = true,
            photoUris = photoUris
        )
    }

    /**
     * Shown after queued check-ins go through. It uses the generic success title and the pending
     * success body in the condensed layout.
     */
    private fun handlePendingCheckinSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.success_generic_success_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.pending_checkin_success_body,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * This is the success counterpart of the save-changes failure, with the same vehicle icon and
     * the condensed layout.
     */
    private fun handleModsSavedSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.vehicle_64,
            title = R.string.success_mods_saved_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.success_mods_saved_description,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * This is the only success with no body resource. Its text comes from the situation string
     * instead.
     */
    private fun handleRequestBadgeSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.ic_email,
            title = R.string.success_badge_request_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = R.string.success_badge_request_situation,
            body = null,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * Unlike the plain trail review success, this one sets a situation string and passes points to
     * pointsEarned.
     */
    private fun handleTrailReviewWithAchievementSuccess(points: Int?): DialogData {
        return DialogData(
            drawable = R.drawable.comment_64,
            title = R.string.success_generic_success_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = R.string.success_trail_review_with_achievement_situation,
            body = R.string.success_trail_review_with_achievement_description,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = points,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    private fun handleTrailReviewSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.comment_64,
            title = R.string.success_generic_success_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = R.string.success_trail_review_situation,
            body = R.string.success_trail_review_description,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * This is the cached post-comment success. It uses its own title and body and passes no
     * points, while the live version passes its points through.
     */
    private fun handlePostCommentCachedSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.comment_64,
            title = R.string.success_post_comment_cached_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.success_post_comment_cached_description,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    private fun handlePostCommentSuccess(points: Int?): DialogData {
        return DialogData(
            drawable = R.drawable.comment_64,
            title = R.string.success_generic_success_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = R.string.success_post_comment_situation,
            body = R.string.success_post_comment_description,
            showLogo = null,
            messageDescriptionOverride = null,
            pointsEarned = points,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * This is the only success builder with closeButton true, and it passes null for the condensed
     * layout flag.
     */
    private fun handleAccountDeletedSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.account_64,
            title = R.string.success_account_deleted_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.success_account_deleted_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = true,
            showCondensedTextButtonLayout = null
        )
    }

    /**
     * Shows the trail suggestion title and body with the map pin and the P03 color in the
     * condensed layout.
     */
    private fun handleTrailSuggestionSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.map_pin_24,
            title = R.string.success_trail_suggestion_title,
            titleColor = R.color.P03,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.success_trail_suggestion_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * This is the success counterpart of handleProfileSaveFailure, using the profile icon and the
     * condensed layout.
     */
    private fun handleProfileSaveSuccess(): DialogData {
        return DialogData(
            drawable = R.drawable.profile_24,
            title = R.string.success_profile_saved_title,
            titleColor = null,
            primaryButton = null,
            secondaryButton = null,
            situation = null,
            body = R.string.success_profile_saved_description,
            showLogo = null,
            messageDescriptionOverride = null,
            closeButton = null,
            showCondensedTextButtonLayout = true
        )
    }

    /**
     * This is the only builder with a side effect: it records supportCause before returning, so a
     * later email tap carries the OAuth error.
     */
    private fun handleOAuthFailure(): DialogData {
        supportCause = Error(OAUTH_ERROR)
        return DialogData(
            drawable = R.drawable.profile_24,
            title = R.string.failure_oauth_title,
            titleColor = R.color.P03,
            body = R.string.failure_oauth_description,
            showLogo = true,
            closeButton = true
        )
    }

    /**
     * This is the only builder that passes showLogo = false. It offers Try Again and Cancel plus a
     * close button.
     */
    private fun handleOAuthPostUserTimeOut(): DialogData {

        return DialogData(
            drawable = R.drawable.profile_24,
            title = R.string.failure_oauth_post_user_timeout_title,
            titleColor = R.color.P03,
            body = R.string.failure_oauth_post_user_timeout_description,
            primaryButton = R.string.general_try_again_button,
            secondaryButton = R.string.general_cancel_button,
            situation = null,
            showLogo = false,
            messageDescriptionOverride = null,
            closeButton = true
        )
    }

    /**
     * The already-checked-in and not-close event failures share the events icon, the P03 color and
     * a close button, and differ only in their title and body.
     */
    private fun handleCheckInAlreadyFailure(): DialogData {
        return DialogData(
            drawable = R.drawable.events_24,
            title = R.string.failure_already_checked_in_event_title,
            titleColor = R.color.P03,
            body = R.string.failure_already_checked_in_event_description,
            closeButton = true
        )
    }

    private fun handleEventNotCloseError(): DialogData {
        return DialogData(
            drawable = R.drawable.events_24,
            title = R.string.failure_event_not_close_title,
            titleColor = R.color.P03,
            body = R.string.failure_event_not_close_description,
            closeButton = true
        )
    }

    /**
     * Server failures build no DialogData and leave currentData untouched. The view renders
     * serverResponse directly.
     */
    private fun handleServerFailure() {
        val failureType = dialogType as DialogType.ServerFailure
        view?.setDialogUIFromServerResponse(failureType.serverResponse)
    }

    /**
     * Like handleSuccess, this when has no else and is used as a value, so every AppInfoType needs
     * a branch here.
     */
    private fun handleInfo() {
        val failureType = dialogType as DialogType.Info

        currentData = when (failureType.status) {
            AppInfoType.REPORTED_USER_ALREADY -> handleAlreadyReported()
            AppInfoType.BLOCKED_USER_ALREADY -> handleBlocked(null)
            AppInfoType.UGC_OVERVIEW -> handleUGCOverview()
        }

        view?.setDialogUI(currentData)
    }

    /**
     * This is the only info case with two action buttons. Their taps go through
     * onPrimaryButtonClicked and onSecondaryButtonClicked, so the result reaches the caller only
     * as a DialogResponse.
     */
    private fun handleUGCOverview(): DialogData {

        return DialogData(
            drawable = R.drawable.report_24,
            titleColor = R.color.P03,
            title = R.string.ugc_overview_title,
            primaryButton = R.string.ugc_overview_primary_button_title,
            secondaryButton = R.string.ugc_overview_secondary_button_title,
            body = R.string.ugc_overview_description
        )
    }
}
