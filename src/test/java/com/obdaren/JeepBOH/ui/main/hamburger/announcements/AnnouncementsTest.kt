/*
 * Opens the announcements from the menu and checks how news is split into New and Previous groups,
 * that a web link leaves for the browser, and that categories still load when their request fails.
 * The second visit in the first test depends on the first visit, because viewing marks every
 * existing item as seen.
 */
package com.obdaren.JeepBOH.ui.main.hamburger.announcements

import android.content.Intent
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.data.models.AnnouncementCategory
import com.obdaren.JeepBOH.util.DateUtil
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The announcements from GET News and News/Categories. */
@Config(qualifiers = "h2500dp") // a tall screen, so the whole list is laid out
class AnnouncementsTest : AppTest() {

    private fun openAnnouncements() {
        click(R.id.buttonToolbarMainHamburger)
        click(R.id.layoutHamburgerAnnouncements)
        // Waits for one headline so that the list is loaded before any texts are read.
        waitFor("the announcements") { shows("Slickrock Safari sign-ups are open") }
    }

    @Test
    fun newsAreGroupedNewAndPreviousAndALinkOpens() {
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        openAnnouncements()
        // Before any view every item counts as new, so only the New header shows.
        assertTrue(screenTexts().contains("New"))
        assertFalse(screenTexts().contains("Previous"))
        click(R.id.buttonAnnouncementsToolbarBack)
        click(R.id.buttonHamburgerClose)

        // Timestamps count whole seconds, so a minute ahead is surely newer than the last view.
        val newer = DateUtil.bohApiDateFormat.format(Date(System.currentTimeMillis() + 60_000))
        // Inserted at the front with a timestamp a minute ahead, so it is newer than the view just
        // recorded.
        backend.state.news.add(0, backend.state.news[0].copy(newsId = 4, title = "Fordyce opens", newsTimestamp = newer))
        openAnnouncements()
        val texts = screenTexts()
        // The order in screenTexts() shows the grouping: the new item sits between the two
        // headers, and older items come after Previous.
        assertTrue(texts.indexOf("New") < texts.indexOf("Fordyce opens"))
        assertTrue(texts.indexOf("Fordyce opens") < texts.indexOf("Previous"))
        assertTrue(texts.indexOf("Previous") < texts.indexOf("Slickrock Safari sign-ups are open"))

        // A web link leaves as an ACTION_VIEW intent and closes the announcements dialog.
        click("Learn more")
        val browser = outsideIntent("the browser")
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://events.example/slickrock-safari", browser.dataString)
        assertFalse(dialogFragments().any { it is AnnouncementsFragment })
    }

    @Test
    fun theBuiltInCategoriesServeWhenCategoriesFail() {
        // The categories request fails from the start, yet the news list still shows.
        backend.failing += "GET News/Categories"
        signIn()
        click(R.id.textTrailsOffroadDismissTextButton)
        openAnnouncements()
        assertTrue(shows("Black Bear Pass opens for the season"))
        var categories: List<AnnouncementCategory>? = null
        app.dataManager.getAnnouncementCategories { categories = it }
        waitFor("the categories") { categories != null }
        // The fallback list holds these four titles in this order.
        assertEquals(listOf("Event News", "Feature Launch/Update", "General Announcement", "Trail News"), categories!!.map { it.title })
        assertTrue(categories!!.all { it.pictureUrl.startsWith("https://assets.example/") })
    }
}
