package co.galvotor.kiosk.service.notification

import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.service.task.BackgroundTaskJobService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushCommandTest {
    @Test
    fun setCampaignChangesTheCampaignThroughTheTaskQueue() {
        val driver = Kiosk.atFundraising()

        Kiosk.push("set-campaign", "campaignId" to "c-magic")
        // Lets the push be handled before the task queue's job runs.
        driver.runFor(500)
        val rescheduled = Kiosk.runJob(driver, BackgroundTaskJobService::class.java)

        // Not rescheduled means that the task went through and nothing is left to retry.
        assertFalse(rescheduled)
        assertEquals("c-magic", Kiosk.device().get("campaignId").asString)
        driver.runUntil(30_000, "the fundraising screen with the campaign") {
            driver.texts().contains("Glow")
        }
    }

    @Test
    fun aCampaignTheServerRefusesStaysQueuedForARetry() {
        val driver = Kiosk.atFundraising()

        Kiosk.push("set-campaign", "campaignId" to "c-none")
        driver.runFor(500)

        // True means that the job rescheduled itself, with the refused task still queued.
        assertTrue(Kiosk.runJob(driver, BackgroundTaskJobService::class.java))
    }

    @Test
    fun setCampaignTotalRaisedShowsTheNewTotalOnTheFundraisingScreen() {
        val driver = Kiosk.atFundraising()
        driver.menu("nav_campaigns").runUntil(30_000, "the campaigns") { driver.texts().contains("Magic Moments") }
        Kiosk.clickText(driver, "Magic Moments")
        driver.runUntilShown("useButton").click("useButton").runUntilActivity("FundraisingActivity")
        // The campaign's starting total, which contains 480, must show before the push, so that
        // the change can be seen.
        driver.runUntil(30_000, "the total raised") { driver.texts().any { "480" in it } }

        Kiosk.push("set-campaign-total-raised", "campaignId" to "c-magic", "totalRaised" to "1999.75")

        // The expected text is the whole-pound part, 1999, in the GBP format, not 1999.75.
        val total = getCurrencyFormat("GBP").format(1999.0)
        driver.runUntil(10_000, "the new total") { driver.texts().any { total in it } }
    }

    @Test
    fun lockMenuLocksTheMenuOnTheServer() {
        val driver = Kiosk.atFundraising()

        Kiosk.push("lock-menu")

        driver.runUntil(30_000, "the menu locked") { Kiosk.device().get("menuLocked").asBoolean }
        // The lock must also reach the first value of the local preferences flow.
        assertTrue(runBlocking { Kiosk.app.prefs.userPreferencesFlow.first() }.menuLocked)
    }

    @Test
    fun identifyShowsTheDeviceOnScreenForAWhile() {
        val driver = Kiosk.atFundraising()
        val deviceId = Kiosk.app.deviceService.getDeviceId()

        Kiosk.push("identify")

        driver.runUntil(5_000, "the device id on screen") { driver.texts().contains(deviceId) }
        // After nine more seconds the device id must be gone from the screen.
        driver.runFor(9_000)
        assertFalse(driver.texts().contains(deviceId))
    }

    @Test
    fun anUnknownCommandIsIgnored() {
        val driver = Kiosk.atFundraising()
        val before = Kiosk.device()

        Kiosk.push("format-disk")
        driver.runFor(1_000)

        // An unchanged version means that the backend's device record was not updated.
        assertEquals(before.get("version"), Kiosk.device().get("version"))
        assertEquals("FundraisingActivity", driver.activity.javaClass.simpleName)
    }
}
