package co.galvotor.kiosk.activity.fundraising

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.service.task.BackgroundTaskJobService
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.tools.AppDriver
import com.google.gson.JsonObject
import com.stripe.stripeterminal.SimulatedReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A donor's gift on the fundraising screen with the Stripe reader stand-in: the amount, the payment,
 * the post-donation steps, and what the backend then holds once the queued tasks have run.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingFlowTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        SimulatedReader.reset()
        app = Kiosk.atFundraising()
        app.menu("nav_campaigns").runUntilActivity("CampaignListActivity")
        click(withText("Winter Appeal"))
        app.runUntilShown("useButton").click("useButton")
        app.runUntilActivity("FundraisingActivity")
    }

    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shownOrNull(id: Int) = views(app.activity.window.decorView).firstOrNull { it.id == id }

    /** The shown view with the id, once one shows: the steps' fragments stay added, hidden. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shown(id: Int, timeoutMs: Long = 30_000): T {
        app.runUntil(timeoutMs, app.activity.resources.getResourceEntryName(id)) { shownOrNull(id) != null }
        return shownOrNull(id) as T
    }

    private fun withText(text: String): View {
        val match = { views(app.activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text } }
        app.runUntil(30_000, text) { match() != null }
        return match()!!
    }

    /** The view with the id in the same item as the text, e.g. an amount's donate button. */
    private fun inItemOf(text: String, id: Int): View {
        var item = withText(text)
        while (item.findViewById<View>(id) == null) item = item.parent as View
        return item.findViewById(id)
    }

    private fun click(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        app.runFor(300)
    }

    private fun type(id: Int, text: String) = shown<EditText>(id).setText(text)

    private fun toggle(label: String) = click(inItemOf(label, R.id.toggleView) as SwitchCompat)

    private fun donation(): JsonObject = TestBackend.state("donations").map { it.asJsonObject }.last()

    @Test
    fun donorGivesWithGiftAidMarketingConsentAndReceipt() {
        click(inItemOf("£10", R.id.donateButton))
        click(shown(R.id.submitButton, 60_000))
        assertEquals("VERIFIED", donation().get("status").asString)

        toggle("Add Gift Aid")
        toggle("Hear from The Hope Foundation")
        toggle("Email me a receipt")
        click(shown(R.id.submitButton))
        // Gift aid: the e-mail address, the home address and the declaration.
        type(R.id.emailAddressInput, "donor@example.org")
        click(shown(R.id.addNowButton))
        type(R.id.firstNameInput, "Jo")
        type(R.id.lastNameInput, "Bloggs")
        type(R.id.firstLineOfAddressInput, "1 High Street")
        type(R.id.postcodeInput, "LS1 1AA")
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))
        // Marketing consent by e-mail, the receipt to the address given, the summary.
        click(shown(R.id.emailInput))
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))
        shown<View>(R.id.nextDonationButton)

        // The steps reach the backend through the task queue.
        assertEquals(false, Kiosk.runJob(app, BackgroundTaskJobService::class.java))
        val donation = donation()
        assertEquals("donor@example.org", donation.get("donorEmailAddress").asString)
        assertEquals("Bloggs", donation.getAsJsonObject("taxSchemeDeclaration").get("lastName").asString)
        assertTrue(donation.get("newTaxSchemeApplied").asBoolean)
        assertTrue(donation.get("newMarketingConsentGiven").asBoolean)
        assertTrue(donation.get("receiptRequested").asBoolean)
    }

    @Test
    fun declinedCardShowsTheFailureAndNoDonationIsMade() {
        SimulatedReader.presentedCard = SimulatedReader.Card.DECLINED
        click(inItemOf("£10", R.id.donateButton))
        val declined = app.activity.getString(R.string.donation_failed_card_declined)
        app.runUntil(60_000, "the failure screen") { (shownOrNull(R.id.donationFailedMessage) as? TextView)?.text == declined }
        assertEquals("AWAITING_PAYMENT", donation().get("status").asString)
    }
}
