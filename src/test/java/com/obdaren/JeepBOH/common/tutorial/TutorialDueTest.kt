/*
 * Checks when the check-in tutorial counts as due. It is due on a fresh start and still due after
 * a view while no interval is stored. A recent view holds it back once an interval is set, it is
 * due again once that interval has passed, and it is never due after do-not-show.
 */
package com.obdaren.JeepBOH.common.tutorial

import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.data.DataManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When the check-in tutorial is due (DataManager.isShowTrailCheckInTutorial): its interval since the last view, and do-not-show. */
class TutorialDueTest : AppTest() {

    private val dataManager get() = app.dataManager as DataManager
    private val store get() = dataManager.persistentStoreManager
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun dueAgainOnceItsIntervalHasPassedUnlessNeverAgain() {
        assertTrue(dataManager.isShowTrailCheckInTutorial())
        dataManager.checkInTrailTutorialLastViewed()
        assertTrue("without an interval a view does not hold it back", dataManager.isShowTrailCheckInTutorial())

        // The interval is stored as a string of milliseconds, here 86,400,000 for one day.
        store.setScheduleCheckInTrailTutorial(day.toString())
        assertFalse("viewed just now", dataManager.isShowTrailCheckInTutorial())
        // Moving the last view two days back makes it older than the one-day interval.
        store.setCheckInTrailTutorialLastViewed((System.currentTimeMillis() - 2 * day).toString())
        assertTrue("viewed two days ago", dataManager.isShowTrailCheckInTutorial())

        dataManager.setCheckInInstructionsDoNotShow(true)
        assertFalse(dataManager.isShowTrailCheckInTutorial())
    }
}
