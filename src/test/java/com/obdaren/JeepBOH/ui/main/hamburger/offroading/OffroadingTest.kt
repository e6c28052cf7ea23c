/*
 * Drives the hamburger menu's off-roading screens through the UI. Each 101 section is opened from
 * its container, its titles are checked, and it is closed with the dialog toolbar's back button
 * before the next one opens. The FAQ parts are checked by the intents they hand to an outside app.
 * The program FAQ test registers a mail activity before anything else, so a mailto intent has an
 * activity to resolve to.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.offroading

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ExpandableListView
import android.widget.TextView
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The off-roading 101 sections with their FAQ, and the program FAQs. */
class OffroadingTest : AppTest() {

    /**
     * Must run first in each test: the promo is dismissed before the hamburger button is clicked,
     * and the settle runs before any menu button is tapped.
     */
    private fun openMenu() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        click(R.id.buttonToolbarMainHamburger)
        settle()
    }

    /**
     * Each title is asserted with a message naming it, so a failure says which title was missing;
     * with no titles it only opens the section.
     */
    private fun openSection(container: Int, vararg titles: String) {
        click(container)
        settle()
        titles.forEach { assertTrue("$it shows", shows(it)) }
    }

    /** Taps the list row that shows [text], as a finger on an expandable list does. */
    private fun tapRow(text: String) {
        // When more than one expandable list is found on screen, the last one is used.
        val list = screenViews().filterIsInstance<ExpandableListView>().last()
        // Only rows currently laid out as children are searched, so the row must be on screen;
        // first throws NoSuchElementException when no TextView descendant matches the text
        // exactly.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.descendants().any { it is TextView && it.text.toString() == text } }
        // getPositionForView turns the child view into the list's flat position, which
        // performItemClick needs to resolve the group; the id passed is 0.
        list.performItemClick(row, list.getPositionForView(row), 0)
        settle(500)
    }

    @Test
    fun offroading101SectionsAndTheirFaq() {
        openMenu()
        click(R.id.buttonHamburgerOffRoading)
        settle()
        // The last expected text comes from the string resource, so the test follows its wording.
        openSection(R.id.layoutOffroadingTrailDifficultyContainer, "Offroading trail difficulty", "1-2 Easy", "3-5 Moderate", "6-7 Demanding",
            "8-9 Very challenging", "10 Most difficult", app.getString(R.string.offroading_difficulty_most_difficult_description))
        // Guards against a missing value rendered as the literal text null.
        assertFalse(shows("null"))
        click(R.id.buttonOffroadingDialogToolbarBack)
        openSection(R.id.layoutOffroadingSafetyContainer, "Offroading safety", "Check your vehicle")
        // A title from the difficulty section must not linger once the safety section is shown.
        assertFalse(shows("1-2 Easy"))
        click(R.id.buttonOffroadingDialogToolbarBack)
        openSection(R.id.layoutOffroadingHistoryContainer, "Offroading history", "Early trails")
        click(R.id.buttonOffroadingDialogToolbarBack)
        openSection(R.id.layoutOffroadingElementsContainer, "Offroading elements", "Rocks")
        click(R.id.buttonOffroadingDialogToolbarBack)
        openSection(R.id.layoutOffroadingVehiclesContainer, "Offroading vehicles", "Tires")
        click(R.id.offroading_general_link)
        assertEquals("https://www.example.com/offroading", outsideIntent("the browser").dataString)
        click(R.id.buttonOffroadingDialogToolbarBack)

        // Unlike the 101 sections, the FAQ container opens a dialog fragment, and the newest one
        // must be the off-roading FAQ.
        click(R.id.layoutOffroadingFaqsContainer)
        settle()
        assertTrue(dialogFragments().last() is OffRoadingFAQFragment)
        click(R.id.layoutOffroadingFAQLink)
        val faq = outsideIntent("the browser")
        assertEquals(Intent.ACTION_VIEW, faq.action)
        assertEquals("https://www.example.com/offroading/faqs", faq.dataString)
    }

    @Test
    fun programFaqsExpandOneAtATimeAndTheEmailAnswerWritesToSupport() {
        val mailApp = ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        // The filter matches ACTION_SENDTO with the mailto scheme in the default category, so the
        // email link's intent has a registered activity.
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        openMenu()
        click(R.id.buttonHamburgerFaqs)
        settle()
        assertTrue(shows("Program question 1"))
        tapRow("Program question 1")
        assertTrue(shows("Answer to program question 1."))
        tapRow("Program question 2")
        assertTrue(shows("Answer to program question 2."))
        // Opening question 2 must collapse question 1, so only one answer shows at a time.
        assertFalse(shows("Answer to program question 1."))

        // Question 18 is group index 17; selecting it brings its row on screen, because tapRow
        // only searches laid-out rows.
        screenViews().filterIsInstance<ExpandableListView>().last().setSelectedGroup(17)
        settle()
        tapRow("Program question 18")
        val answer = screenViews().filterIsInstance<TextView>().first { it.text.startsWith("Questions? Email us") }
        // The answer must carry exactly one ClickableSpan; single throws otherwise.
        val link = (answer.text as Spanned).getSpans(0, answer.text.length, ClickableSpan::class.java).single()
        // The span must cover just the support address inside the answer text.
        assertEquals("help.desk@example.com", answer.text.subSequence((answer.text as Spanned).getSpanStart(link), (answer.text as Spanned).getSpanEnd(link)).toString())
        // Calling onClick directly runs the span's action as a tap would; the resulting intent's
        // EXTRA_EMAIL must hold only that address.
        link.onClick(answer)
        assertEquals(listOf("help.desk@example.com"), outsideIntent("the mail app").getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
