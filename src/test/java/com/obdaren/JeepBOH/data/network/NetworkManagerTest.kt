/*
 * Runs NetworkManager, its Retrofit APIs and the auth interceptor, as the application builds them,
 * against an HttpServer started by this class. The server's address goes into the boh.api_base_url
 * property. The status field picks the reply code for each call, and seen records every request so
 * tests can check headers and confirm that refused calls never went out. The answer helper pumps
 * the Robolectric main looper until a callback reports.
 */
package com.obdaren.JeepBOH.data.network

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.auth0.android.result.Credentials
import com.obdaren.JeepBOH.BadgeOfHonorApp
import com.obdaren.JeepBOH.data.DataManager
import com.obdaren.JeepBOH.data.DataManagerError.AUTHENTICATED_CALLS_NOT_ALLOWED
import com.obdaren.JeepBOH.data.DataManagerError.BAD_REQUEST
import com.obdaren.JeepBOH.data.DataManagerError.BAD_WORD_ERROR
import com.obdaren.JeepBOH.data.DataManagerError.FORBIDDEN
import com.obdaren.JeepBOH.data.DataManagerError.NO_NETWORK_CONNECTION
import com.obdaren.JeepBOH.data.DataManagerError.SERVER_ERROR
import com.obdaren.JeepBOH.data.DataManagerError.TIMEOUT
import com.obdaren.JeepBOH.data.DataManagerError.UNAUTHORIZED
import com.obdaren.JeepBOH.data.DataManagerError.UNKNOWN_SERVER_ERROR
import com.obdaren.JeepBOH.data.models.AchievementType
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's NetworkManager, Retrofit APIs and AuthInterceptor (as BadgeOfHonorApp builds
 * them) against a small server in the test that answers the status it is told.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    /**
     * The server and its settings are shared by every test in the class.
     */
    companion object {
        private lateinit var server: HttpServer
        /**
         * Volatile because the server's handler thread reads status while the test thread changes
         * it.
         */
        @Volatile private var status = 200
        /** "METHOD path Authorization" of each request the server saw. */
        private val seen = CopyOnWriteArrayList<String>()
        /**
         * Bodies are sent only on a 200 reply; other paths get an empty body.
         */
        private val bodies = mapOf(
            "/api/AchievementTypes" to """[{"achievementTypeId":1,"points":200,"title":"Check in","isTrail":true}]""",
            "/api/Ranks" to """[{"rankID":2,"milestone":800,"title":"Explorer"}]""",
        )

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free loopback port, which is read back below.
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.path
                seen += "${exchange.requestMethod} $path ${exchange.requestHeaders.getFirst("Authorization")}"
                val body = (if (status == 200) bodies[path] ?: "" else "").toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // A length of -1 tells HttpServer the reply has no body.
                exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            // Set before any test runs, so each test's application is built pointing at this
            // server.
            System.setProperty("boh.api_base_url", "http://127.0.0.1:${server.address.port}/api/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop(0)
            // Clearing the property keeps later test classes from using a stopped server.
            System.clearProperty("boh.api_base_url")
        }
    }

    /**
     * Read on each use, since Robolectric builds a new application for each test.
     */
    private val dataManager get() = ApplicationProvider.getApplicationContext<BadgeOfHonorApp>().dataManager as DataManager
    private val network get() = dataManager.networkManager

    /** Runs the main thread, where Retrofit answers, until [call] reports. */
    private fun answer(call: ((Any) -> Unit) -> Unit): Any {
        var result: Any? = null
        call { result = it }
        val end = System.currentTimeMillis() + 5_000
        while (result == null) {
            check(System.currentTimeMillis() < end) { "no answer" }
            // idle runs the tasks queued on the main looper, where Retrofit delivers callbacks;
            // the short sleep gives the network thread time, up to five seconds in all.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    /**
     * The same done serves both success and failure, so the result is either the parsed list or an
     * error value.
     */
    private fun achievementTypes() = answer { done -> network.getAchievementTypes(done, done) }

    @Test
    fun callbackAndSuspendCallsParseTheirAnswers() {
        @Suppress("UNCHECKED_CAST")
        val types = achievementTypes() as List<AchievementType>
        assertEquals(listOf("Check in" to 200), types.map { it.title to it.points })

        val ranks = runBlocking { network.getRankTypes() }.getOrThrow()
        assertEquals(listOf("Explorer" to 800), ranks.map { it.title to it.milestone })
    }

    @Test
    fun errorStatusesAndAnUnknownHostMapToTheirErrors() {
        val expected = mapOf(400 to BAD_REQUEST, 401 to UNAUTHORIZED, 403 to FORBIDDEN, 422 to BAD_WORD_ERROR,
            500 to SERVER_ERROR, 504 to TIMEOUT, 404 to UNKNOWN_SERVER_ERROR)
        try {
            // Each status is set before its call; 404 has no mapping of its own and becomes
            // UNKNOWN_SERVER_ERROR.
            assertEquals(expected, expected.keys.associateWith { status = it; achievementTypes() })
        } finally {
            // status is shared, so it is reset even if the assertion fails.
            status = 200
        }

        // A client whose DNS lookup always throws UnknownHostException, decoding with the app's
        // own Moshi.
        val unknownHost = Retrofit.Builder().baseUrl("http://backend.invalid/")
            .client(OkHttpClient.Builder().dns(object : Dns { override fun lookup(hostname: String) = throw UnknownHostException(hostname) }).build())
            .addConverterFactory(MoshiConverterFactory.create((network as NetworkManager).moshi))
            .build().create(BoHUnauthorizedApi::class.java)
        // The failed lookup reaches the error callback as NO_NETWORK_CONNECTION.
        assertEquals(NO_NETWORK_CONNECTION, answer { done -> unknownHost.getAchievementTypes().enqueue({ done(it!!) }, done) })
    }

    @Test
    fun authorizedCallsAreSignedAndRefusedWhileSuspended() {
        // The interceptor must send this token as "Bearer token-1".
        dataManager.authClient.authInterceptor.credentials = Credentials("token-1", null, Date())
        dataManager.authClient.allowAuthenticatedCalls(true)
        // The suspend form goes through the authorized API.
        assertTrue(runBlocking { network.getAchievementTypes() }.isSuccess)
        assertEquals("GET /api/AchievementTypes Bearer token-1", seen.last())

        dataManager.authClient.allowAuthenticatedCalls(false)
        // The request count before suspension, used to show that the refused calls below send
        // nothing.
        val sent = seen.size
        // With authenticated calls off, the callback form reports AUTHENTICATED_CALLS_NOT_ALLOWED
        // and the suspend form fails with AuthCallSuspendedException.
        assertEquals(AUTHENTICATED_CALLS_NOT_ALLOWED, answer { done -> network.getUserInfo(1, done, done) })
        assertTrue(runBlocking { network.getAchievementTypes() }.exceptionOrNull() is AuthCallSuspendedException)
        assertEquals(sent, seen.size)
    }
}
