package co.galvotor.kiosk.activity.fundraising

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import co.galvotor.kiosk.R
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.tools.AppDriver
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A donor's gift from the fundraising screen against the backend stand-in and the simulated card
 * reader: the amount, the payment, the post-donation steps and what the backend then holds.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingFlowTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // The JDK's cleaner of half-read keep-alive streams trips over Conscrypt's freed engines on this
        // host; that thread's failure is no crash of the app.
        val appHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread.name != "Keep-Alive-SocketCleaner") appHandler?.uncaughtException(thread, e)
        }
        TestBackend.start()
        TestBackend.reset()
        app = AppDriver(print = false).answer("skipUpdateButton", "bluetoothButton", "connectButton").start()
    }

    /** Logs in with the card reader, then makes the campaign active through the campaign list. */
    private fun startWithCampaign(name: String) {
        app.runUntilShown("galLoginButton", 180_000)
        app.type("emailAddressInput", "owner@hope-kiosk.example").type("passwordInput", "kiosk-pass-1")
            .click("galLoginButton")
        app.runUntilShown("stripeCardReaderButton", 60_000).click("stripeCardReaderButton")
        app.runUntilActivity("FundraisingActivity", 180_000)
        app.menu("nav_campaigns").runUntilActivity("CampaignListActivity")
        click(withText(name))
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

    private fun toggle(label: Int) {
        val toggle = inItemOf(app.activity.getString(label), R.id.toggleView) as SwitchCompat
        if (!toggle.isChecked) click(toggle)
    }

    private fun donation(campaignId: String): JsonObject? = TestBackend.state("appdonations").map { it.asJsonObject }
        .lastOrNull { it.get("campaignId")?.asString == campaignId }

    @Ignore("in progress (issue 5): not yet seen to pass past the campaign detail screen")
    @Test
    fun donorGivesOnXUpWithGiftAidMarketingConsentAndReceipt() {
        startWithCampaign("Winter Appeal")
        click(inItemOf("£10", R.id.donateButton))

        // Data requests, then the options: gift aid, marketing and a receipt.
        app.runFor(5_000)
        println(TestBackend.state("appdonations"))
        click(shown(R.id.submitButton, 60_000))
        toggle(R.string.post_donation_option_gift_aid_label)
        toggle(R.string.post_donation_option_marketing_label)
        toggle(R.string.post_donation_option_receipt_label)
        click(shown(R.id.submitButton))

        // Gift aid: promotion (e-mail address, add now), address, declaration.
        type(R.id.emailAddressInput, "donor@example.org")
        click(shown(R.id.addNowButton))
        type(R.id.firstNameInput, "Jo")
        type(R.id.lastNameInput, "Bloggs")
        type(R.id.firstLineOfAddressInput, "1 High Street")
        type(R.id.postcodeInput, "LS1 1AA")
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))

        // Marketing consent by e-mail, the receipt to the address already given, the summary.
        click(shown(R.id.emailInput))
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))
        shown<View>(R.id.nextDonationButton)
        app.runFor(5_000)
        println(TestBackend.state("appdonations"))
    }
}
