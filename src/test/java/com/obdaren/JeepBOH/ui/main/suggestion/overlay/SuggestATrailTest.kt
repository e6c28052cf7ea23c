/*
 * Counts visits to the map tab: two full round trips show no prompt, the third selection of the
 * tab shows the suggest-a-trail dialog, and its button starts the suggestion form.
 */
package com.obdaren.JeepBOH.ui.main.suggestion.overlay

import com.google.android.material.tabs.TabLayout
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.main.suggestion.TrailSuggestionActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The suggest-a-trail prompt on the third signed-in visit to the map. */
class SuggestATrailTest : AppTest() {

    /**
     * One visit selects the map tab (index 1), then goes back to tab 0, so the next selection
     * counts as a new visit.
     */
    private fun visitTheMap() {
        current.findViewById<TabLayout>(R.id.tabLayoutMainBottomNav).getTabAt(1)!!.view.performClick()
        settle()
        current.findViewById<TabLayout>(R.id.tabLayoutMainBottomNav).getTabAt(0)!!.view.performClick()
        settle()
    }

    @Test
    fun theThirdMapVisitPromptsASuggestionThatOpensTheForm() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        visitTheMap()
        visitTheMap()
        assertFalse(dialogFragments().any { it is SuggestATrailDialogFragment })
        current.findViewById<TabLayout>(R.id.tabLayoutMainBottomNav).getTabAt(1)!!.view.performClick()
        settle()
        assertTrue(dialogFragments().any { it is SuggestATrailDialogFragment })
        click(R.id.buttonSuggestTrail)
        assertTrue(followStartedActivity() is TrailSuggestionActivity)
    }
}
