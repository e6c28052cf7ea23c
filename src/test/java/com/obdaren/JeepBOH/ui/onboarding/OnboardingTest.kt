/*
 * Follows a fresh start from splash into onboarding, accepts the warning, pages through the
 * walkthrough and leaves for login. A second launch then checks that Skip on the first page also
 * leads to login. Accepting the warning is expected to set both stored flags at once.
 */
package com.obdaren.JeepBOH.ui.onboarding

import androidx.viewpager.widget.ViewPager
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import com.obdaren.JeepBOH.ui.login.LoginActivity
import com.obdaren.JeepBOH.ui.splash.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The off-road safety warning, then the walkthrough pages; Skip and Continue lead to login. */
class OnboardingTest : AppTest() {

    /**
     * One button per walkthrough page, in page order; the last page has Go instead of Skip.
     */
    private val pages = listOf(R.id.buttonOnboardingExploreTrailsSkip, R.id.buttonOnboardingPhotosSkip,
        R.id.buttonOnboardingEarnPointsSkip, R.id.buttonChallengesSkip, R.id.buttonOnboardingEssentialsGo)

    private fun shows(id: Int) = screenViews().any { it.id == id }

    @Test
    fun warningThenWalkthroughToLogin() {
        launch(SplashActivity::class.java)
        val onboarding = followStartedActivity() as OnboardingActivity
        assertTrue(shows(R.id.layoutOnboardingWarning) && !shows(R.id.walkthrough_view_pager))
        assertFalse(app.dataManager.walkthroughViewed)

        click(R.id.iAcceptButton)
        assertTrue(app.dataManager.initialWarningAccepted && app.dataManager.walkthroughViewed)
        val pager = onboarding.findViewById<ViewPager>(R.id.walkthrough_view_pager)
        // Pages are set on the pager directly and given time to settle before their button is
        // looked for.
        pages.forEachIndexed { page, button ->
            pager.currentItem = page
            settle(500)
            assertTrue("page $page", shows(button))
        }
        click(R.id.buttonOnboardingEssentialsGo)
        assertTrue(followStartedActivity() is LoginActivity)

        launch(OnboardingActivity::class.java)
        click(R.id.iAcceptButton)
        click(R.id.buttonOnboardingExploreTrailsSkip)
        assertTrue(followStartedActivity() is LoginActivity)
    }
}
