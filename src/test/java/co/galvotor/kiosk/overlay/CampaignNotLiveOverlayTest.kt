/*
 * Checks CampaignNotLiveOverlay.shouldRender, which the tests expect to be true only when a
 * campaign's dates leave out today. Campaigns get dates offset in whole days from now, and today()
 * gives times on the current date for the boundary cases.
 */
package co.galvotor.kiosk.overlay

import android.app.Application
import co.galvotor.kiosk.domain.campaign.Campaign
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignNotLiveOverlayTest {
    private val day = TimeUnit.DAYS.toMillis(1)

    private fun campaign(startInDays: Int?, endInDays: Int?) = Campaign("c", "Campaign", "banner", "GBP", version = 1, items = arrayListOf()).apply {
        // Negative offsets lie in the past, so -2 is two days ago; null leaves the date unset.
        startDate = startInDays?.let { Date(System.currentTimeMillis() + it * day) }
        endDate = endInDays?.let { Date(System.currentTimeMillis() + it * day) }
    }

    /**
     * Only the hour and minute change, to times on today's date; seconds and milliseconds keep
     * their current values.
     */
    private fun today(hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.time

    @Test
    fun aCampaignOutsideItsDatesIsNotLive() {
        assertTrue(CampaignNotLiveOverlay.shouldRender(campaign(startInDays = 2, endInDays = 9)))
        assertTrue(CampaignNotLiveOverlay.shouldRender(campaign(startInDays = -9, endInDays = -2)))
    }

    @Test
    fun aCampaignIsLiveWithinItsDatesOnBothOfThemAndWithoutDates() {
        assertFalse(CampaignNotLiveOverlay.shouldRender(campaign(startInDays = -2, endInDays = 2)))
        // The start and end days count whole, whatever the hour.
        assertFalse(CampaignNotLiveOverlay.shouldRender(campaign(startInDays = null, endInDays = 9).apply { startDate = today(23, 59) }))
        // An end at 00:00 today still leaves the rest of today live.
        assertFalse(CampaignNotLiveOverlay.shouldRender(campaign(startInDays = -9, endInDays = null).apply { endDate = today(0, 0) }))
        // With neither date set there is no limit, and a null campaign renders no overlay either.
        assertFalse(CampaignNotLiveOverlay.shouldRender(campaign(startInDays = null, endInDays = null)))
        assertFalse(CampaignNotLiveOverlay.shouldRender(null))
    }
}
