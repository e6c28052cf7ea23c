/*
 * Exercises the badge request form's validation and failure handling. It opens the form straight
 * through navigateToRequestBadge, skipping the hub. Values are typed into the seven text inputs in
 * the order of fields, and each input's error state is read back. The single test submits bad
 * values to see which fields get flagged, then fixes them and makes the backend fail the POST once
 * to reach the try-again dialog. It then retries and checks the values the backend stored.
 */
package com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.input.BohDropdown
import com.obdaren.JeepBOH.ui.common.input.BohFormInput
import com.obdaren.JeepBOH.ui.main.profile.badges.requestBadge.confirmAddress.ConfirmAddressDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The badge request form's field rules (BadgeRequest.fieldsWithErrors through RequestBadgePresenter)
 * and a failure without the server's explanation; BadgesTest plays the missing state and the 409.
 */
class RequestBadgeRulesTest : AppTest() {

    /**
     * fill consumes its values in this order, and flagged returns ids in the same order, which the
     * list comparison after the first submit relies on.
     */
    private val fields = listOf(R.id.badge_request_vin, R.id.badge_request_first_name, R.id.badge_request_last_name,
        R.id.badge_request_address, R.id.badge_request_city, R.id.badge_request_zip, R.id.badge_request_email)

    private fun input(id: Int) = screenViews().first { it.id == id } as BohFormInput

    /**
     * zip stops at the shorter list, so passing fewer values leaves the later fields as they are.
     */
    private fun fill(vararg values: String) = fields.zip(values).forEach { (id, text) -> input(id).viewBinding.editFormInputField.setText(text) }

    private fun flagged() = fields.filter { input(it).isInErrorState }

    private fun submitAndConfirm() {
        click(R.id.badge_request_submit_button)
        waitFor("the address confirmation") { dialogFragments().any { it is ConfirmAddressDialogFragment } }
        click(R.id.buttonConfirmAddressConfirm)
    }

    @Test
    fun everyBadFieldIsFlaggedAtOnceAndAPlainFailureOffersTryAgain() {
        signIn().navigateToRequestBadge(2, BadgeRequestType.TRAIL)
        waitFor("the request form") { screenViews().any { it.id == R.id.badge_request_submit_button } }
        // Every value except the address breaks a rule: a 15-character VIN, a one-letter first
        // name, a last name with &, a blank city, a 4-digit ZIP and an email without a domain.
        fill("1C4HJXEN5MW1234", "J", "Reed & Sons", "12 Main St", " ", "8142", "jordan@")
        click(R.id.badge_request_submit_button)
        settle(500)
        assertEquals(fields - R.id.badge_request_address, flagged())
        // The state dropdown shows its own error label as well, since no state has been picked.
        assertTrue((screenViews().first { it.id == R.id.badge_request_state } as BohDropdown).viewBinding.textDropDownErrorLabel.isShown)
        input(R.id.badge_request_first_name).viewBinding.editFormInputField.setText("Jo")
        // Six fields were flagged; editing the first name clears only its flag, leaving 5.
        assertEquals("typing clears that field's flag only", 5, flagged().size)

        // A 13-character VIN (older vehicles) and a ZIP+4 pass.
        fill("1C4HJXEN5MW12", "Jordan", "Reed", "12 Main St", "Ouray", "81427-1234", "jordan@example.com")
        (screenViews().first { it.id == R.id.badge_request_state } as BohDropdown).viewBinding.editDropDownField.performClick()
        waitFor("the state picker") { shows("Colorado") }
        click("Colorado")
        // Without this pause, the next submit could fall inside the window in which the button
        // ignores taps.
        settle(1000) // the submit button takes no second tap within 0.6 s
        // The entry, keyed by method and path, makes the backend fail that POST until it is
        // removed.
        backend.failing += "POST Badge/BadgeRequest"
        submitAndConfirm()
        waitFor("the try-again dialog") { shows(app.getString(R.string.general_try_again_button)) }
        // A server failure flags no field, and nothing was stored.
        assertTrue(flagged().isEmpty() && backend.state.badgeRequests.isEmpty())

        backend.failing.clear()
        // The try-again button resubmits from the address confirmation, so the flow resumes there
        // instead of at the form.
        click(R.id.buttonGeneralFragmentPrimary)
        waitFor("the address confirmation again") { dialogFragments().any { it is ConfirmAddressDialogFragment } }
        click(R.id.buttonConfirmAddressConfirm)
        waitFor("the request at the backend") { backend.state.badgeRequests.isNotEmpty() }
        // The stored values equal those typed, with the state stored as the code CO and the
        // 13-character VIN and ZIP+4 kept intact.
        assertEquals(listOf("1C4HJXEN5MW12", "CO", "81427-1234"), backend.state.badgeRequests.single().request.let { listOf(it.vin, it.state, it.zip) })
    }
}
