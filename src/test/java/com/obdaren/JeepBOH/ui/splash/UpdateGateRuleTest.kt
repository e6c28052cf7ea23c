/*
 * Asks DataManager for the update status directly, with no dialog, while the test sets the served
 * config and the skipped version. The cases cover numeric version order, mandatory over
 * maintenance, and skipped versions below and above the offered one. They also cover the offline
 * case, where only a cached minimum decides.
 */
package com.obdaren.JeepBOH.ui.splash

import backend.BackendStub
import com.obdaren.JeepBOH.AppTest
import com.obdaren.JeepBOH.data.network.AppUpdateStatus
import com.obdaren.JeepBOH.data.network.AppUpdateStatus.IN_MAINTENANCE
import com.obdaren.JeepBOH.data.network.AppUpdateStatus.MANDATORY_UPDATE_REQUIRED
import com.obdaren.JeepBOH.data.network.AppUpdateStatus.OPTIONAL_UPDATE
import com.obdaren.JeepBOH.data.network.AppUpdateStatus.SKIPPED_BY_USER
import com.obdaren.JeepBOH.data.network.AppUpdateStatus.UP_TO_DATE
import com.obdaren.JeepBOH.data.network.models.AppUpdateResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The update gate's decision (DataManager.getAppUpdateStatus with AppVersionUtil) for the installed
 * 5.3.0, from the served config and the skipped version; SplashTest plays one case of each dialog.
 */
class UpdateGateRuleTest : AppTest() {

    /** The status (and offered version) for a config, or the error's name when none can be had. */
    private fun status(minimum: String = "5.0.0", current: String = "5.3.0", maintenance: Boolean = false): Any {
        // The last field is the check-in cooldown, read back as 45 below.
        backend.state.config = AppUpdateResponse(minimum, "5.0.0", current, "5.3.0", maintenance, 45)
        var result: Any? = null
        // Success stores (status, version) and failure stores the error's name, so a Pair versus a
        // String shows which callback ran.
        app.dataManager.getAppUpdateStatus({ result = it.status to it.version }, { result = it.name })
        waitFor("the update status") { result != null }
        return result!!
    }

    private fun gate(status: AppUpdateStatus, version: String? = null) = status to version

    @Test
    fun theGateWeighsMinimumMaintenanceAndSkippedVersions() {
        assertEquals("the minimum itself is supported", gate(UP_TO_DATE), status(minimum = "5.3.0"))
        // 5.10.0 must rank above 5.3.0; a text comparison would put it below.
        assertEquals("versions compare by number", gate(OPTIONAL_UPDATE, "5.10.0"), status(minimum = "5.2.10", current = "5.10.0"))
        assertEquals("a forced update outranks maintenance", gate(MANDATORY_UPDATE_REQUIRED), status(minimum = "5.3.1", maintenance = true))
        assertEquals(gate(IN_MAINTENANCE), status(current = "5.4.0", maintenance = true))
        assertEquals(45, app.dataManager.getCheckinCooldownMinutes())

        app.dataManager.setLatestAppUpdateVersionSkipped("5.3.5")
        assertEquals("an older skip offers the newer version", gate(OPTIONAL_UPDATE, "5.4.0"), status(current = "5.4.0"))
        // 5.5 ranks above 5.4.0, so that offer counts as skipped.
        app.dataManager.setLatestAppUpdateVersionSkipped("5.5")
        assertEquals("a newer skip covers it", gate(SKIPPED_BY_USER), status(current = "5.4.0"))
        assertEquals("a skip never waives a forced update", gate(MANDATORY_UPDATE_REQUIRED), status(minimum = "5.4.0", current = "5.4.0"))
    }

    @Test
    fun offlineTheLastKnownMinimumStillForces() {
        // The port is kept so each restarted stub answers at the same address the app uses.
        val port = backend.port
        status(minimum = "5.0.0")
        backend.stop()
        // Offline with a cached minimum of 5.0.0, the failure callback runs.
        assertTrue("with a supported minimum cached, the failure is handed on", status() !is Pair<*, *>)
        backend = BackendStub.start(port)
        status(minimum = "6.0.0")
        backend.stop()
        // With 6.0.0 cached as the minimum, the status is mandatory even offline.
        assertEquals(gate(MANDATORY_UPDATE_REQUIRED), status())
        backend = BackendStub.start(port)
    }
}
