package co.galvotor.kiosk.service.logging

import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.util.LogLevel
import co.galvotor.kiosk.util.remoteLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteLogTest {
    private fun logged(): List<String> = TestBackend.state("logs").map {
        it.asJsonObject.getAsJsonObject("entry").get("message").asString
    }

    @Test
    fun linesAtTheRemoteLevelReachTheDevicesLog() {
        val driver = Kiosk.atFundraising()
        Kiosk.push("set-remote-log-level", "remoteLogLevel" to "WARN")
        driver.runUntil(30_000, "the remote log level") { Kiosk.app.deviceService.getDevice()?.remoteLogLevel == "WARN" }

        driver.runFor(500)
        remoteLog("test", "kept below the level", LogLevel.INFO)
        remoteLog("test", "reader battery low", LogLevel.WARN)
        driver.runFor(1_000)
        // False means that the job finished without asking to be rescheduled.
        assertFalse(Kiosk.runJob(driver, RemoteLogJobService::class.java))

        assertEquals(listOf("reader battery low"), logged().filter { it.startsWith("reader") || it.startsWith("kept") })
    }
}
