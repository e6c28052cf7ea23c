package com.obdaren.JeepBOH.ui.main

import android.content.Context
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Back in the app, the update check is followed by a session refresh and the upload of what was cached. */
class SessionRefreshTest : AppTest() {

    @Test
    fun returningRenewsTheSessionAndUploadsACachedComment() {
        // A check-in kept on the device from out of coverage is sent when the session is renewed at the start.
        val me = backend.state.createUser("auth0|local-user")
        app.dataManager.checkinToTrail(me.userId, 1, false, true, {}) { error, _ -> throw AssertionError("$error") }
        val main = signInAs("auth0|local-user")
        waitFor("the cached check-in") { backend.state.checkIns(me.userId).size == 1 }
        click(R.id.textFeaturedTrailName)
        waitFor("the trail's comments") { screenViews().any { it.id == R.id.buttonTrailDetailsCommentsAddComment } }
        backend.failing += "POST Comment"
        click(R.id.buttonTrailDetailsCommentsAddComment)
        dialogs().last().findViewById<android.widget.EditText>(R.id.postCommentText).setText("Air down to 15 psi")
        click(R.id.buttonPostCommentSubmit)
        waitFor("the comment to fail") { backend.requests.any { it.path == "/api/Comment" } }
        settle()
        backend.failing.clear()

        // A day later the access token has expired.
        val tokens = app.getSharedPreferences("com.auth0.authentication.storage", Context.MODE_PRIVATE)
        val expired = tokens.getString("com.auth0.access_token", null)
        tokens.edit().putLong("com.auth0.expires_at", System.currentTimeMillis() - 1).commit()
        val before = backend.requests.size
        leaveAndReturn(main)

        waitFor("the cached comment") { backend.requests.count { it.method == "POST" && it.path == "/api/Comment" } == 2 }
        val after = backend.requests.drop(before)
        val refresh = after.indexOfFirst { it.method == "POST" && it.path == "/api/User" }
        assertTrue(after.indexOfFirst { it.path.endsWith("Configuration.json") } in 0 until refresh)
        assertNotEquals(expired, tokens.getString("com.auth0.access_token", null))
        assertEquals("auth0|local-user", backend.requests.last { it.path == "/api/User" }.subject)
        assertTrue(backend.requests.last { it.path == "/api/Comment" }.body.contains("Air down to 15 psi"))
    }
}
