/*
 * Reaches the fundraising screen, adds a campaign from the campaign list, and checks through the
 * Robolectric shadow that the web view loaded the add-campaign admin page.
 */
package co.galvotor.kiosk.activity

import android.view.ViewGroup
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.view.XWebView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun addingACampaignOpensTheAdminPageWithTheAccountsToken() {
        val driver = Kiosk.atFundraising()
        driver.menu("nav_campaigns").runUntilActivity("CampaignListActivity").runUntilShown("addButton")

        driver.click("addButton").runUntilActivity("WebActivity").runFor(500)

        // The cast requires the XWebView to be the first child of the content frame.
        val web = shadowOf(driver.activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as XWebView)
        // runBlocking takes the first value the preferences flow emits, which holds the stored
        // access token.
        val token = runBlocking { Kiosk.app.prefs.userPreferencesFlow.first().accessToken }
        assertEquals("https://kiosk.example/admin/f/campaigns/add", web.lastLoadedUrl)
        // The request must carry that token as a Bearer Authorization header.
        assertEquals("Bearer $token", web.lastAdditionalHttpHeaders["Authorization"])
    }
}
