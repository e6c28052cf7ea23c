/*
 * Opens the suggestion form directly, picks a state first, then changes name and city in turn,
 * reading whether Next is enabled after each change.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.basic

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.common.input.BohDropdown
import com.obdaren.JeepBOH.ui.common.input.BohFormInput
import com.obdaren.JeepBOH.ui.main.suggestion.TrailSuggestionActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The trail suggestion's first step: Next needs a name, a city and a state, none of them blank (TrailSuggestionTest plays a missing state). */
class SuggestionRequiredFieldsTest : AppTest() {

    private fun type(input: Int, text: String) {
        (screenViews().first { it.id == input } as BohFormInput).viewBinding.editFormInputField.setText(text)
        settle(100)
    }

    /**
     * Looks the button up fresh each time, so the value reflects the latest change.
     */
    private fun nextEnabled() = screenViews().first { it.id == R.id.buttonTrailSuggestionBasicNext }.isEnabled

    @Test
    fun blankNamesAndCitiesKeepNextDisabled() {
        signIn()
        launch(TrailSuggestionActivity::class.java)
        (screenViews().first { it.id == R.id.dropdownTrailSuggestionState } as BohDropdown).viewBinding.editDropDownField.performClick()
        settle()
        click("Colorado")
        settle()
        val steps = listOf(
            R.id.inputTrailSuggestionCity to "Ouray",
            R.id.inputTrailSuggestionName to "   ",
            R.id.inputTrailSuggestionName to "Imogene Pass",
            R.id.inputTrailSuggestionCity to "",
            R.id.inputTrailSuggestionCity to "Ouray",
        )
        // Trace: city only gives false, a name of spaces gives false, "Imogene Pass" gives true,
        // an emptied city gives false, and the city restored gives true. Each entry is typed and
        // read before the next, so the order matters.
        assertEquals(listOf(false, false, true, false, true), steps.map { (input, text) -> type(input, text); nextEnabled() })
    }
}
