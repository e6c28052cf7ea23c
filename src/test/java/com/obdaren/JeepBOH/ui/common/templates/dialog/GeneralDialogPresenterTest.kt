/*
 * A fake Dialog plays both the view and the router, recording every call the presenter makes. open
 * wires the fake in the same order as GeneralDialogFragment, and the tests read the recorded
 * DialogData, buttons, email cause and share arguments for each failure, info and success type.
 * The second test feeds it a trail and an event from the fake backend's state.
 */
package com.obdaren.JeepBOH.ui.common.templates.dialog

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.ErrorBodyResponse
import com.obdaren.JeepBOH.ui.main.social.ShareContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** GeneralDialogPresenter's mapping of failure, info and success types to what its dialog offers. */
class GeneralDialogPresenterTest : AppTest() {

    /** The dialog's side: what the presenter asks it to show and do. */
    private class Dialog : IGeneralDialogView, IGeneralDialogRouter {
        /**
         * data stays null until setDialogUI is called, so the !! in the helpers below asserts that
         * the presenter filled the dialog.
         */
        var data: DialogData? = null
        var serverResponse: ErrorBodyResponse? = null
        val results = mutableListOf<DialogResponse>()
        /**
         * The default Error marks startEmail as never called, keeping that case apart from a call
         * that passed a null cause.
         */
        var emailCause: Error? = Error("no email")
        /**
         * Each share is recorded as a five-element list in parameter order.
         */
        val shares = mutableListOf<List<Any>>()
        override fun setDialogUI(data: DialogData?) { this.data = data }
        override fun setDialogUIFromServerResponse(serverResponse: ErrorBodyResponse) { this.serverResponse = serverResponse }
        override fun setResult(dialogResponse: DialogResponse) { results += dialogResponse }
        override fun startEmail(supportCause: Error?) { emailCause = supportCause }
        override fun presentShareBadgeDialog(imageUrl: String, shareText: String, isLimited: Boolean, isDigital: Boolean, contentType: ShareContentType) {
            shares += listOf(imageUrl, shareText, isLimited, isDigital, contentType)
        }
    }

    private lateinit var presenter: GeneralDialogPresenter

    /** Opens the presenter as GeneralDialogFragment does: view first, then its host as the router. */
    private fun open(type: DialogType, description: String? = null) = Dialog().also {
        // Each open replaces presenter, so the calls made on it afterwards reach the newest
        // dialog.
        presenter = GeneralDialogPresenter(type, description)
        // The view is attached before the router, matching the fragment's order.
        presenter.onAttachView(it)
        presenter.onAttachRouter(it)
    }

    private fun failure(type: AppFailureType, code: String? = null) = open(DialogType.AppFailure(type, code)).data!!
    private fun success(type: AppSuccessType, extras: SuccessExtras = SuccessExtras()) = open(DialogType.Success(type, extras)).data!!

    @Test
    fun failuresAndInfoShareBuildersThatBranchOnTheType() {
        // Both report types share the try-again and close buttons and differ only in title.
        listOf(AppFailureType.COMMENT_REPORTED to R.string.failure_comment_report_title, AppFailureType.PHOTO_REPORTED to R.string.failure_photo_report_title)
            .forEach { (type, title) ->
                val report = failure(type)
                assertEquals(listOf(title, R.string.general_try_again_button, R.string.close), listOf(report.title, report.primaryButton, report.secondaryButton))
            }
        // Guests are offered the login, with the profile icon unless the type names one.
        assertEquals(listOf(R.drawable.profile_24, R.string.failure_generic_login_primary), failure(AppFailureType.GUEST_PROFILE).let { listOf(it.drawable, it.primaryButton) })
        assertEquals(R.drawable.map_pin_24, failure(AppFailureType.GUEST_CHECKIN).drawable)
        // Only the partial pending failure carries the server's code.
        assertEquals("E-42", failure(AppFailureType.PENDING_SOME, "E-42").customErrorCode)
        assertNull(failure(AppFailureType.PENDING_NONE, "E-42").customErrorCode)
        assertEquals(R.string.failure_generic_description, failure(AppFailureType.ONX_API_ERROR).body)
        // Blocking: failed, done, already.
        assertEquals(R.string.general_try_again_button, failure(AppFailureType.USER_BLOCKED).primaryButton)
        assertEquals(listOf(R.string.success_blocked_title, R.string.close), success(AppSuccessType.USER_BLOCKED).let { listOf(it.title, it.primaryButton) })
        assertEquals(R.string.failure_already_blocked_title, open(DialogType.Info(AppInfoType.BLOCKED_USER_ALREADY)).data!!.title)

        // Try again shows the caller's description; the login variant its own title and icon.
        assertEquals("The trail could not load.", open(DialogType.AppFailure(AppFailureType.TRY_AGAIN), "The trail could not load.").data!!.customDescription)
        assertEquals(listOf(R.string.try_again_login_title, R.drawable.no_connection_64), failure(AppFailureType.TRY_AGAIN_LOGIN).let { listOf(it.title, it.drawable) })

        // Only the login failure hands support its cause.
        open(DialogType.AppFailure(AppFailureType.OAUTH)).also { presenter.onEmailClicked() }.let { assertEquals("Login OAuth Error", it.emailCause?.message) }
        open(DialogType.AppFailure(AppFailureType.PROFILE_SAVE)).also { presenter.onEmailClicked() }.let { assertNull(it.emailCause) }

        // A server failure goes through setDialogUIFromServerResponse, so data stays null.
        val server = ErrorBodyResponse("06-02", "BadgeRequest.ALREADY_REQUESTED", "You've already requested this badge.", false, "Badge Already Requested")
        open(DialogType.ServerFailure(server)).let { assertEquals(server, it.serverResponse); assertNull(it.data) }
        // Primary, secondary and cancel are clicked in that order, and the results must equal
        // DialogResponse.entries in declaration order.
        open(DialogType.AppFailure(AppFailureType.UNKNOWN)).also {
            presenter.onPrimaryButtonClicked(); presenter.onSecondaryButtonClicked(); presenter.onCancelButtonClicked()
        }.let { assertEquals(DialogResponse.entries, it.results) }
    }

    @Test
    fun checkInSuccessesFollowTheBadgeTheEventAndTheCache() {
        // The trail and event come from the fake backend's seeded state.
        val trail = backend.state.trail(1)!!
        val event = backend.state.events.first()

        // An earned badge on a trail check-in offers the badges button, remind-me-later and
        // sharing, and shows 200 points.
        val badge = success(AppSuccessType.CHECK_IN, SuccessExtras(points = 200, earnedBadge = true, trail = trail))
        assertEquals(listOf(R.string.badges_available_cta, R.string.remind_me_later, 200), listOf(badge.primaryButton, badge.secondaryButton, badge.pointsEarned))
        assertTrue(badge.showShareButton && badge.earnedBadge && badge.showCondensedTextButtonLayout == false)
        // Without a badge, the check-in shows no buttons at all.
        val plain = success(AppSuccessType.CHECK_IN, SuccessExtras(points = 50))
        assertEquals(listOf(R.string.success_check_in_title, null, null), listOf(plain.title, plain.primaryButton, plain.secondaryButton))

        // A cached check-in uses the connectivity body and hides sharing even when a badge was
        // earned.
        val cached = success(AppSuccessType.CHECK_IN_CACHED, SuccessExtras(earnedBadge = true, trail = trail))
        assertEquals(R.string.check_in_success_cached_body_connectivity, cached.body)
        assertTrue(cached.wasCachedSuccess && !cached.showShareButton)

        // A digital-only event drops both buttons, while the regular event below keeps
        // remind-me-later.
        val digital = success(AppSuccessType.EVENT_CHECK_IN, SuccessExtras(earnedBadge = true, event = event.copy(isDigitalOnly = true)))
        assertEquals(listOf(R.string.success_check_in_badge_title, R.string.success_check_in_body, null, null),
            listOf(digital.title, digital.body, digital.primaryButton, digital.secondaryButton))
        assertEquals(R.string.remind_me_later, success(AppSuccessType.EVENT_CHECK_IN, SuccessExtras(earnedBadge = true, event = event)).secondaryButton)

        // Sharing names the trail's badge before the event's; without either there is nothing to share.
        open(DialogType.Success(AppSuccessType.CHECK_IN, SuccessExtras(trail = trail, event = event))).also { presenter.onShareClicked() }
            .let { assertEquals(listOf(listOf(trail.badgeIconUrl, trail.title, trail.isLimited, trail.isDigitalOnly, ShareContentType.BADGE)), it.shares) }
        // A null event badge URL is shared as the empty string and is not limited.
        open(DialogType.Success(AppSuccessType.EVENT_CHECK_IN, SuccessExtras(event = event.copy(badgeIconUrl = null)))).also { presenter.onShareClicked() }
            .let { assertEquals(listOf("", event.title, false), it.shares.single().take(3)) }
        // A failure type offers nothing to share, so the click records nothing.
        open(DialogType.AppFailure(AppFailureType.CHECK_IN_TOO_FAR)).also { presenter.onShareClicked() }.let { assertFalse(it.shares.isNotEmpty()) }
    }
}
