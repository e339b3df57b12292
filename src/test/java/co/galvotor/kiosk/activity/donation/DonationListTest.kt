package co.galvotor.kiosk.activity.donation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.donation.Status
import co.galvotor.kiosk.getCurrencyFormat
import co.galvotor.kiosk.terminal.PendingDonations
import co.galvotor.kiosk.util.DeviceUnlockMonitor
import com.google.android.material.navigation.NavigationView
import com.stripe.stripeterminal.SimulatedReader
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The drawer's donations list: today's donations from the backend and those a reader took offline, which wait on
 * the device (their count on the drawer's entry).
 */
@RunWith(RobolectricTestRunner::class)
class DonationListTest {
    /**
     * Hidden subtrees are skipped whole, so a hidden donate button is never found.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theListShowsTodaysDonationAndThePendingOne() {
        // Clears reader state another test may have left, such as the presented card.
        SimulatedReader.reset()
        val app = Kiosk.atFundraising()
        app.menu("nav_campaigns").runUntilActivity("CampaignListActivity")
        app.runUntil(30_000, "the campaigns") { app.texts().contains("Winter Appeal") }
        Kiosk.clickText(app, "Winter Appeal")
        app.runUntilShown("useButton").click("useButton").runUntilActivity("FundraisingActivity")
        // A £10 gift paid at the reader.
        app.runUntil(30_000, "the amounts") { app.texts().contains("£10") }
        var donate = views(app.activity.window.decorView).first { it is TextView && it.text.toString() == "£10" }
        // Climbs from the amount text to the item that holds its donate button.
        while (donate.findViewById<View>(R.id.donateButton) == null) donate = donate.parent as View
        donate.findViewById<View>(R.id.donateButton).performClick()
        // The donor skips the steps after the payment, and the screen is back at the amounts.
        val shown = { id: Int -> views(app.activity.window.decorView).firstOrNull { it.id == id } }
        app.runUntil(90_000, "the thank-you") {
            // Each pass clicks any shown submit button, skipping the post-payment steps, and gives
            // the click 300 ms to act.
            shown(R.id.submitButton)?.let { it.performClick(); app.runFor(300) }
            shown(R.id.nextDonationButton) != null
        }
        shown(R.id.nextDonationButton)!!.performClick()
        app.runUntil(30_000, "the amounts") { app.texts().contains("£10") }
        // A £5 gift the reader took offline waits on the device, as the terminal keeps it.
        runBlocking {
            // Added straight to the device's pending store, as an offline payment would be,
            // without going through the reader.
            PendingDonations(Kiosk.app, DeviceUnlockMonitor(Kiosk.app))
                .add(Donation("d-offline", "GBP", BigDecimal("5.00"), Status.AWAITING_PAYMENT))
        }
        val navigation = app.activity.findViewById<NavigationView>(R.id.nav_view)
        val badge = navigation.menu.findItem(R.id.nav_donations).actionView as TextView
        // The drawer badge counts pending donations; one is added above, so it must read 1.
        app.runUntil(10_000, "the pending count") { badge.text.toString() == "1" }

        app.menu("nav_donations").runUntilActivity("DonationListActivity")
        app.runUntil(30_000, "the pending list") { app.texts().containsAll(listOf("Pending donations", "£5.00")) }
        // Today's donations follow, below the pending ones.
        val list = app.find("transaction_list") as RecyclerView
        app.runUntil(30_000, "the completed list") {
            // The list only binds rows on screen, so scrolling to the last brings the completed
            // rows in.
            list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
            app.texts().contains("£10.00")
        }
        // Each list has its heading: pending heading and row, completed heading and row.
        assertEquals(4, list.adapter!!.itemCount)
        // The pending total stands in the bar while any wait.
        val pending = app.activity.getString(R.string.transaction_list_amount_pending, getCurrencyFormat("GBP").format(BigDecimal("5.00")))
        // The full text list is the message, to show what the bar held on failure.
        assertTrue(app.texts().toString(), app.texts().contains(pending))
    }
}
