/*
 * Opens About from the fundraising screen and waits until the list shows this device's id. It then
 * checks the version line, taps the admin URL row and checks that the web view loaded
 * BuildConfig.ADMIN_URL.
 */
package co.galvotor.kiosk.activity.about

import co.galvotor.kiosk.BuildConfig
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.view.XWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutShowsTheVersionAndDeviceAndOpensTheAdminSite() {
        val driver = Kiosk.atFundraising()
        driver.menu("nav_about").runUntilActivity("AboutActivity")
        driver.runUntil(30_000, "the about list") { driver.texts().contains(Kiosk.app.deviceService.getDeviceId()) }
        assertTrue(driver.texts().contains("2.13.0-partner-core (462)"))

        // clickText climbs from the text view to its nearest clickable parent, so the row takes
        // the tap.
        Kiosk.clickText(driver, BuildConfig.ADMIN_URL)
        driver.runUntilShown("webView")

        val webView = driver.activity.findViewById<XWebView>(R.id.webView)
        assertEquals(BuildConfig.ADMIN_URL, shadowOf(webView).lastLoadedUrl)
    }
}
