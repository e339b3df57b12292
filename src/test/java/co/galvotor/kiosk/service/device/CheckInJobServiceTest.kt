/*
 * Runs CheckInJobService and reads the device record the backend holds. A version higher than the
 * one read before shows that a check-in landed.
 */
package co.galvotor.kiosk.service.device

import co.galvotor.kiosk.Kiosk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInJobServiceTest {
    @Test
    fun checkInSendsTheDevicesMetadata() {
        val driver = Kiosk.atFundraising()
        val before = Kiosk.device().get("version").asLong

        assertFalse(Kiosk.runJob(driver, CheckInJobService::class.java))

        val device = Kiosk.device()
        assertTrue(device.get("version").asLong > before)
        // The metadata carries the Build.MODEL that Robolectric reports.
        assertEquals(android.os.Build.MODEL, device.getAsJsonObject("metadata").get("model").asString)
    }

    @Test
    fun checkInRunsAgainAfterTheJobWasStopped() {
        val driver = Kiosk.atFundraising()
        val service = Robolectric.buildService(CheckInJobService::class.java).create().get()

        // The scheduler stops the running job, then starts it again on the same service.
        service.onStartJob(null)
        service.onStopJob(null)
        driver.runFor(2_000)
        val before = Kiosk.device().get("version").asLong
        service.onStartJob(null)

        driver.runUntil(30_000, "the check-in after the stop") { Kiosk.device().get("version").asLong > before }
    }
}
