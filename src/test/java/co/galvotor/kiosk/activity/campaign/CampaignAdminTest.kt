/*
 * Opens campaigns from the drawer's list and presses Use on them. A campaign the plan allows
 * becomes the device's campaignId in the backend record read through Kiosk.device, and the
 * fundraising screen shows its text. Gala Night instead raises the not-premium toast, keeps the
 * detail screen open and leaves campaignId unset.
 */
package co.galvotor.kiosk.activity.campaign

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.tools.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CampaignAdminTest {
    private fun openCampaign(driver: AppDriver, name: String) {
        // The list loads asynchronously, so the test waits for the name before looking for its
        // row.
        driver.menu("nav_campaigns").runUntil(30_000, "the campaign $name listed") { driver.texts().contains(name) }
        rowOf(driver, name).performClick()
        driver.runUntilActivity("CampaignDetailActivity").runUntilShown("useButton")
    }

    /**
     * Looks only at the RecyclerView's laid-out children, so the row must be on screen; first
     * throws NoSuchElementException when no row shows this name.
     */
    private fun rowOf(driver: AppDriver, text: String): View {
        var view: View = driver.find("campaignList")!!.let { list ->
            (list as RecyclerView).let { (0 until it.childCount).map(it::getChildAt) }
                .first { row -> row.findViewById<android.widget.TextView>(R.id.nameTextView).text == text }
        }
        return view
    }

    @Test
    fun campaignMadeActiveIsTheOneTheFundraisingScreenShows() {
        val driver = Kiosk.atFundraising()
        openCampaign(driver, "Winter Appeal")

        driver.click("useButton")

        driver.runUntil(60_000, "the fundraising screen with the campaign") {
            driver.activity.javaClass.simpleName == "FundraisingActivity" &&
                driver.texts().contains("Keep a family warm this winter")
        }
        // The backend's device record now holds this campaign's id.
        assertEquals("c-winter", Kiosk.device().get("campaignId").asString)
    }

    @Test
    fun campaignThePlanDoesNotAllowIsRefusedWithThePremiumMessage() {
        val driver = Kiosk.atFundraising()
        openCampaign(driver, "Gala Night")

        driver.click("useButton")

        val notPremium = driver.activity.getString(R.string.campaign_detail_update_active_not_premium)
        // The refusal shows as a toast, which ShadowToast records.
        driver.runUntil(30_000, "the not-premium message") { ShadowToast.getTextOfLatestToast() == notPremium }
        assertEquals("CampaignDetailActivity", driver.activity.javaClass.simpleName)
        // Passes when campaignId is absent (null, then true) or holds JSON null.
        assertTrue(Kiosk.device().get("campaignId")?.isJsonNull ?: true)
    }
}
