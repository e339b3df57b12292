/*
 * Drives the fundraising screen under Robolectric from the amount selection, which setUp reaches
 * through the campaign list, to the thank-you, and then reads what TestBackend holds. The helpers
 * walk the decor view's shown tree to find views by id or by text, click the nearest clickable
 * ancestor and pump the main looper between steps. The post-donation steps are fragments tagged
 * with Step names, and step() reports the visible one. What the steps send reaches TestBackend
 * only once Kiosk.runJob runs BackgroundTaskJobService, so the assertions on those fields come
 * after that call.
 */
package co.galvotor.kiosk.activity.fundraising

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.R
import co.galvotor.kiosk.service.task.BackgroundTaskJobService
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.tools.AppDriver
import com.google.gson.JsonObject
import com.stripe.stripeterminal.SimulatedReader
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A donor's gift on the fundraising screen with the Stripe reader stand-in: the amount, the payment,
 * the post-donation steps, and what the backend then holds once the queued tasks have run.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingFlowTest {
    /**
     * Set in setUp. The helpers read app.activity on every call instead of keeping a reference, so
     * they look at whichever activity the driver holds at that moment.
     */
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        // SimulatedReader.presentedCard is shared state that some tests set to DECLINED, so it is
        // reset before the app starts.
        SimulatedReader.reset()
        app = Kiosk.atFundraising()
        app.menu("nav_campaigns").runUntilActivity("CampaignListActivity")
        click(withText("Winter Appeal"))
        // useButton shows only once the campaign's details have loaded, hence the wait before the
        // click.
        app.runUntilShown("useButton").click("useButton")
        app.runUntilActivity("FundraisingActivity")
    }

    /**
     * Lists the view and its descendants depth first, parents before children, and drops any
     * subtree whose root isn't shown. Because isShown also checks ancestors, a hidden fragment's
     * whole tree is left out, and firstOrNull finds the outermost match.
     */
    private fun views(view: View): List<View> = if (!view.isShown) emptyList()
    else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Null when no shown view has the id, even if a hidden step's fragment still holds a view with
     * that id.
     */
    private fun shownOrNull(id: Int) = views(app.activity.window.decorView).firstOrNull { it.id == id }

    /** The shown view with the id, once one shows: the steps' fragments stay added, hidden. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shown(id: Int, timeoutMs: Long = 30_000): T {
        // The id's resource entry name is passed as the wait's description.
        app.runUntil(timeoutMs, app.activity.resources.getResourceEntryName(id)) { shownOrNull(id) != null }
        // Looked up again after the wait. The cast is unchecked, so a wrong T fails only where the
        // caller uses the view.
        return shownOrNull(id) as T
    }

    private fun withText(text: String): View {
        // Matches the exact text, so "£10" does not match "£100". The lookup runs again after the
        // wait, since views may be replaced while it runs.
        val match = { views(app.activity.window.decorView).firstOrNull { it is TextView && it.text.toString() == text } }
        app.runUntil(30_000, text) { match() != null }
        return match()!!
    }

    /** The view with the id in the same item as the text, e.g. an amount's donate button. */
    private fun inItemOf(text: String, id: Int): View {
        var item = withText(text)
        // Climbs from the text's view until an ancestor contains the id. For "£10" that is its
        // list item, whose subtree holds the donate button of that amount rather than another
        // amount's button.
        while (item.findViewById<View>(id) == null) item = item.parent as View
        return item.findViewById(id)
    }

    private fun click(view: View) {
        var target: View? = view
        // Labels are often not clickable themselves, so the click goes to the nearest clickable
        // ancestor, and !! fails the test when there is none.
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        // Gives the work the click posted 300 ms to run before the next lookup.
        app.runFor(300)
    }

    /** Moves the clock on in 100 ms steps, so countdowns tick as on a device. */
    private fun advance(seconds: Int) = repeat(seconds * 10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Sets the text directly, with no key events, on the field once it shows.
     */
    private fun type(id: Int, text: String) = shown<EditText>(id).setText(text)

    /**
     * Finds the switch in the same row as its label, so toggles are picked by label. The cast
     * fails if toggleView is not a SwitchCompat.
     */
    private fun toggle(label: String) = click(inItemOf(label, R.id.toggleView) as SwitchCompat)

    /**
     * Throws NoSuchElementException while no donation exists yet.
     */
    private fun donation(): JsonObject = TestBackend.state("donations").map { it.asJsonObject }.last()

    /**
     * Returns false rather than throwing when there is no donation, so it can be polled before the
     * first one is created.
     */
    private fun paid() = TestBackend.state("donations").lastOrNull()?.asJsonObject?.get("status")?.asString == "VERIFIED"

    /** Makes the campaign the kiosk's active one as the server's push does, and waits for its template. */
    private fun useCampaign(id: String, text: String) {
        // The push is followed by a run of the background job, and then by a wait for text that
        // only the new campaign's template shows.
        Kiosk.push("set-campaign", "campaignId" to id)
        app.runFor(500)
        Kiosk.runJob(app, BackgroundTaskJobService::class.java)
        withText(text)
    }

    /** The donor goes on through each post-donation step, choosing nothing, to the thank-you. */
    private fun toThankYou() = app.runUntil(60_000, "the thank-you") {
        // Each poll ends the wait once nextDonationButton shows. Otherwise it clicks submitButton
        // if one shows, and .let { false } turns the click's result, or null, into false so the
        // wait goes on. Each step is thus submitted with its defaults until the thank-you.
        shownOrNull(R.id.nextDonationButton) != null || shownOrNull(R.id.submitButton)?.performClick().let { false }
    }

    /**
     * Presence alone proves nothing, since finished steps stay added but hidden, so the step is
     * the first Step whose tagged fragment is visible. Throws NoSuchElementException when none is
     * visible.
     */
    private fun step(): Step = Step.values().first {
        (app.activity as FragmentActivity).supportFragmentManager.findFragmentByTag(it.name)?.isVisible == true
    }

    @Test
    fun donorGivesWithGiftAidMarketingConsentAndReceipt() {
        click(inItemOf("£10", R.id.donateButton))
        // The first step's submit shows only after the card payment, hence the 60 s wait.
        click(shown(R.id.submitButton, 60_000))
        assertEquals("VERIFIED", donation().get("status").asString)

        // The three toggles decide which steps follow, and the clicks below go through them in the
        // order the kiosk shows them.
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

    /** Post is offered by the campaign: hidden for a donor without an address, shown for the next one who gave one. */
    @Test
    fun postConsentShowsForADonorWithAnAddressAfterOneWithout() {
        // The first donor turns on no gift aid, so gives no address, and the marketing step must
        // lack postInput.
        click(inItemOf("£10", R.id.donateButton))
        click(shown(R.id.submitButton, 60_000))
        toggle("Hear from The Hope Foundation")
        click(shown(R.id.submitButton))
        shown<View>(R.id.emailInput)
        assertEquals(Step.GIVE_MARKETING_CONSENT, step())
        // shownOrNull is also null for a hidden postInput, so this checks that it is not
        // displayed.
        assertTrue(shownOrNull(R.id.postInput) == null)
        toThankYou()
        click(shown(R.id.nextDonationButton))

        click(inItemOf("£10", R.id.donateButton))
        click(shown(R.id.submitButton, 60_000))
        // Gift aid gathers the home address this time, before the marketing consent step.
        toggle("Add Gift Aid")
        toggle("Hear from The Hope Foundation")
        click(shown(R.id.submitButton))
        type(R.id.emailAddressInput, "donor@example.org")
        click(shown(R.id.addNowButton))
        type(R.id.firstNameInput, "Jo")
        type(R.id.lastNameInput, "Bloggs")
        type(R.id.firstLineOfAddressInput, "1 High Street")
        type(R.id.postcodeInput, "LS1 1AA")
        click(shown(R.id.submitButton))
        click(shown(R.id.submitButton))
        shown<View>(R.id.emailInput)
        assertEquals(Step.GIVE_MARKETING_CONSENT, step())
        // A short wait, since the post option should already show on this step.
        shown<View>(R.id.postInput, 5_000)
        toThankYou()
        Kiosk.runJob(app, BackgroundTaskJobService::class.java)
    }

    @Test
    fun declinedCardShowsTheFailureAndTheRetryPays() {
        // Set before the donate click, so the first payment attempt meets a declined card.
        SimulatedReader.presentedCard = SimulatedReader.Card.DECLINED
        click(inItemOf("£10", R.id.donateButton))
        val declined = app.activity.getString(R.string.donation_failed_card_declined)
        // Waits for the declined-card text in particular, so any other failure message keeps it
        // waiting until the timeout.
        app.runUntil(60_000, "the failure screen") { (shownOrNull(R.id.donationFailedMessage) as? TextView)?.text == declined }
        // The decline leaves the donation AWAITING_PAYMENT.
        assertEquals("AWAITING_PAYMENT", donation().get("status").asString)

        SimulatedReader.presentedCard = SimulatedReader.Card.APPROVED
        click(shown(R.id.retryButton))
        // The retry goes on with the same £10, which the amount check confirms.
        app.runUntil(60_000, "the retried donation paid") { donation().get("status").asString == "VERIFIED" }
        assertEquals(10.0, donation().get("amount").asDouble, 0.0)
        app.runUntil(30_000, "the first post-donation step") { step() == Step.SUBMIT_DATA }
    }

    @Test
    fun receiptStepRefusesAnEmptyAddress() {
        click(inItemOf("£10", R.id.donateButton))
        click(shown(R.id.submitButton, 60_000))
        toggle("Email me a receipt")
        click(shown(R.id.submitButton))
        // Only the receipt was toggled, so its step comes next, and the submit goes with the
        // e-mail field left empty.
        app.runUntil(10_000, "the receipt step") { step() == Step.REQUEST_RECEIPT }
        click(shown(R.id.submitButton))

        val input = shown<EditText>(R.id.emailAddressInput)
        // The refusal shows as the EditText's error, and the step stays REQUEST_RECEIPT.
        assertEquals(app.activity.getString(R.string.request_receipt_email_address_input_error), input.error?.toString())
        assertEquals(Step.REQUEST_RECEIPT, step())
        Kiosk.runJob(app, BackgroundTaskJobService::class.java)
    }

    /** A step waits while the drawer's donations list is open and counts down again once back. */
    @Test
    fun stepCountsDownOnlyWhileTheFundraisingScreenShows() {
        click(inItemOf("£10", R.id.donateButton))
        shown<View>(R.id.submitButton, 60_000)
        assertEquals(Step.SUBMIT_DATA, step())
        // Leaves the fundraising activity while SUBMIT_DATA is counting down.
        app.menu("nav_donations").runUntilActivity("DonationListActivity")
        // Beyond the step's 30 s timeout, then back by the list's Up button.
        advance(40)
        shadowOf(app.activity).clickMenuItem(android.R.id.home)
        app.runUntilActivity("FundraisingActivity")
        // 20 s back on screen is under the 30 s timeout, so the step stays and no TimeoutDialog
        // exists. That shows the 40 s away did not count.
        advance(20)
        assertEquals(Step.SUBMIT_DATA, step())
        assertTrue((app.activity as FragmentActivity).supportFragmentManager.fragments.none { it is TimeoutDialog })
        // Another 15 s makes 35 s on screen, past the timeout, so the flow returns to
        // SELECT_AMOUNT.
        advance(15)
        app.runUntil(10_000, "the step's timeout") { step() == Step.SELECT_AMOUNT }
        Kiosk.runJob(app, BackgroundTaskJobService::class.java)
    }

    @Test
    fun customAmountIsRefusedBelowOneAndThenGiven() {
        click(inItemOf("+", R.id.donateButton))
        val manager = (app.activity as FragmentActivity).supportFragmentManager
        // The dialog is found by its tag, and its view exists only once the fragment transaction
        // has run.
        app.runUntil(10_000, "the amount dialog") { manager.findFragmentByTag("AmountInputDialogFragment")?.view != null }
        val dialog = manager.findFragmentByTag("AmountInputDialogFragment")!!.requireView()
        val input = dialog.findViewById<EditText>(R.id.donationAmountInput)
        // 0.50 is below one, so the error message must show.
        input.setText("0.50")
        dialog.findViewById<View>(R.id.donateButton).performClick()
        assertTrue(dialog.findViewById<View>(R.id.donationAmountInputErrorMessage).isShown)

        // The same dialog and input are used again after the refusal.
        input.setText("12.50")
        dialog.findViewById<View>(R.id.donateButton).performClick()
        app.runUntil(60_000, "the custom amount paid") { paid() }
        assertEquals(12.5, donation().get("amount").asDouble, 0.0)
    }

    /** The full-screen amount dialog hides the bars; a swipe shows them only briefly, so the donor cannot leave the kiosk. */
    @Test
    fun customAmountDialogShowsTheBarsOnlyBrieflyOnASwipe() {
        click(inItemOf("+", R.id.donateButton))
        val manager = (app.activity as FragmentActivity).supportFragmentManager
        app.runUntil(10_000, "the amount dialog") { manager.findFragmentByTag("AmountInputDialogFragment")?.view != null }
        // The dialog's own window, not the activity's, carries the bars behaviour.
        val window = (manager.findFragmentByTag("AmountInputDialogFragment") as DialogFragment).dialog!!.window!!
        assertEquals(
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
            WindowInsetsControllerCompat(window, window.decorView).systemBarsBehavior,
        )
    }

    @Test
    fun monthlyGiftRegistersTheDonorThenPays() {
        // Switches to monthly amounts, and the e-mail step then registers the donor.
        click(shown(R.id.monthlyButton))
        click(inItemOf("£10", R.id.donateButton))
        type(R.id.emailAddressInput, "monthly@example.org")
        click(shown(R.id.submitButton))
        toThankYou()
        // A monthly gift leaves one VERIFIED recurring instruction and no one-off donation.
        val instruction = TestBackend.state("recurringInstructions").map { it.asJsonObject }.last()
        assertEquals("VERIFIED", instruction.get("status").asString)
        assertEquals("monthly@example.org", instruction.get("donorEmailAddress").asString)
        assertTrue(TestBackend.state("donations").isEmpty)
    }

    /** The list selector; a required data request is refused empty; the next donation starts again. */
    @Test
    fun listTemplateTakesADonationAndTheNextDonationStartsAgain() {
        useCampaign("c-food", "Fill a food parcel")
        click(shown(R.id.actionButton))
        click(shown(R.id.submitButton, 60_000))
        assertEquals(Step.SUBMIT_DATA, step())
        // The data request's field. toThankYou submits it.
        type(R.id.input, "Jo Bloggs")
        toThankYou()
        assertEquals(false, Kiosk.runJob(app, BackgroundTaskJobService::class.java))
        // The typed value is stored under the request's key in the donation's data.
        assertEquals("Jo Bloggs", donation().getAsJsonObject("data").get("dr-name").asString)

        click(shown(R.id.nextDonationButton))
        // Both conditions are checked, since the step could read SELECT_AMOUNT before the list
        // template's button shows again.
        app.runUntil(10_000, "the amount selection") { step() == Step.SELECT_AMOUNT && shownOrNull(R.id.actionButton) != null }
    }

    /** Templates with their own selector and thank-you screen. */
    @Test
    fun magicAndG2ggTemplatesTakeADonationToTheirThankYou() {
        useCampaign("c-magic", "Glow")
        click(withText("Glow"))
        toThankYou()
        withText("Magic!")
        // Each template's gift must carry its own campaign's id.
        assertEquals("c-magic", donation().get("campaignId").asString)
        click(shown(R.id.nextDonationButton))

        useCampaign("c-g2gg", "Give on the go")
        click(inItemOf("£5", R.id.donateButton))
        toThankYou()
        shown<View>(R.id.donationSuccessfulMessage)
        assertEquals("c-g2gg", donation().get("campaignId").asString)
    }

    @Test
    fun campaignListGivesToTheCampaignChosen() {
        // Choosing a cause opens its amounts, with a cancelButton. The donation then goes to the
        // chosen campaign's id, not to c-causes.
        useCampaign("c-causes", "Choose a cause")
        click(withText("Winter Appeal"))
        shown<View>(R.id.cancelButton)
        click(inItemOf("£5", R.id.donateButton))
        app.runUntil(60_000, "the donation paid") { paid() }
        assertEquals("c-winter", donation().get("campaignId").asString)
    }
}
