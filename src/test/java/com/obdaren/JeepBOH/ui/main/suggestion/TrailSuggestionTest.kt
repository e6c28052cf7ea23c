/*
 * Walks the whole trail suggestion from the hamburger menu: the basic step, the additional step
 * with its difficulty dropdowns and map pin, then three submits against the stub backend. The
 * first submit is refused for the description's wording, and the second fails because the stub is
 * told to fail the POST. Only the third stores a suggestion, whose fields are then checked one by
 * one. The private helpers write straight into the form widgets' inner fields instead of typing
 * keys.
 */
package com.obdaren.JeepBOH.ui.main.suggestion

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.BoHEditText
import com.obdaren.JeepBOH.ui.common.input.BohDropdown
import com.obdaren.JeepBOH.ui.common.input.BohFormInput
import com.obdaren.JeepBOH.ui.main.suggestion.additional.TrailSuggestionAdditionalInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Suggesting a trail, basic info → additional info → map pin → POST TrailSuggestion, and its refusals. */
class TrailSuggestionTest : AppTest() {

    /**
     * Sets the inner edit field of a BohFormInput directly, then settles briefly so the form
     * reacts before the next read.
     */
    private fun type(input: Int, text: String) {
        (screenViews().first { it.id == input } as BohFormInput).viewBinding.editFormInputField.setText(text)
        settle(100)
    }

    private fun pick(dropdown: Int, choice: String) {
        (screenViews().first { it.id == dropdown } as BohDropdown).viewBinding.editDropDownField.performClick()
        settle()
        click(choice)
        settle()
    }

    @Test
    fun aSuggestionReachesTheBackendWithTheEnteredFields() {
        // The submitted coordinates are later expected within half a degree of this location.
        setLocation(36.2, -116.9)
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.buttonHamburgerSuggest)
        val suggestion = followStartedActivity() as TrailSuggestionActivity

        type(R.id.inputTrailSuggestionName, "Dusy Ershim")
        type(R.id.inputTrailSuggestionCity, "Shaver Lake")
        val next = screenViews().first { it.id == R.id.buttonTrailSuggestionBasicNext }
        // Name and city alone are not enough, and clicking the disabled button must not open the
        // additional step either.
        assertFalse("the state is required", next.isEnabled)
        next.performClick()
        settle()
        assertTrue(suggestion.supportFragmentManager.fragments.none { it is TrailSuggestionAdditionalInfoFragment })
        pick(R.id.dropdownTrailSuggestionState, "California")
        assertTrue(next.isEnabled)
        click(R.id.buttonTrailSuggestionBasicNext)
        settle()

        val description = screenViews().first { it.id == R.id.editTrailSuggestion2Description } as BoHEditText
        description.setText("Granite slabs, scumbag.")
        pick(R.id.dropdownTrailSuggestion2LowDifficulty, "9 - ")
        // A high of 6 under a low of 9 is expected to swap, so low shows 6 and high shows 9, and
        // the submit later carries 6 and 9.
        pick(R.id.dropdownTrailSuggestion2HighDifficulty, "6 - ")
        fun shown(dropdown: Int) = (screenViews().first { it.id == dropdown } as BohDropdown).text
        assertEquals("a high below the low swaps them", listOf("6 - Demanding", "9 - Very challenging"),
            listOf(shown(R.id.dropdownTrailSuggestion2LowDifficulty), shown(R.id.dropdownTrailSuggestion2HighDifficulty)))
        type(R.id.inputTrailSuggestion2Seasons, "July to October")
        type(R.id.inputTrailSuggestion2Website, "https://trails.example/dusy-ershim")
        click(R.id.buttonTrailSuggestion2Map)
        waitFor("the map's buttons") { screenViews().any { it.id == R.id.buttonSuggestionMapDone } }
        click(R.id.buttonSuggestionMapDone)
        settle()
        // Captured so the GPS text can be compared with the submitted "latitude, longitude".
        val gps = (screenViews().first { it.id == R.id.inputTrailSuggestion2GPS } as BohFormInput).text
        click(R.id.buttonTrailSuggestion2Submit)
        waitFor("the bad-word refusal") { shows(app.getString(R.string.failure_bad_words_title)) }
        click(R.id.buttonGeneralFragmentPrimary)
        description.setText("Granite slabs to Ershim Lake.")
        // Makes the stub fail this call; the failure dialog must show and no suggestion may be
        // stored.
        backend.failing += "POST TrailSuggestion"
        click(R.id.buttonTrailSuggestion2Submit)
        waitFor("the failure") { shows(app.getString(R.string.failure_suggest_trail_title)) }
        click(R.id.buttonGeneralFragmentPrimary)
        assertTrue(backend.state.trailSuggestions.isEmpty())

        backend.failing.clear()
        click(R.id.buttonTrailSuggestion2Submit)
        waitFor("the suggestion at the backend") { backend.state.trailSuggestions.isNotEmpty() }
        val sent = backend.state.trailSuggestions.single()
        // Picking "California" is sent as state "CA" with country "US".
        assertEquals(listOf("Dusy Ershim", "Shaver Lake", "CA", "US"), listOf(sent.trailName, sent.trailLocationCity, sent.trailLocationState, sent.trailLocationCountry))
        assertEquals(listOf(6, 9), listOf(sent.lowDifficulty, sent.highDifficulty))
        assertEquals("Granite slabs to Ershim Lake.", sent.description)
        assertEquals("July to October", sent.officeOpen)
        assertEquals("https://trails.example/dusy-ershim", sent.webSiteUrl)
        assertEquals(gps, "${sent.latitude}, ${sent.longitude}")
        assertEquals(36.2, sent.latitude!!, 0.5)
        assertEquals(-116.9, sent.longitude!!, 0.5)

        // Dismissing the success dialog finishes the suggestion activity.
        click(R.id.buttonGeneralFragmentPrimary)
        settle()
        assertTrue(suggestion.isFinishing)
    }
}
