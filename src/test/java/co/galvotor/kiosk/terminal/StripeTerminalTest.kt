/*
 * Checks the Stripe terminal path, with TestBackend started and cleared and SimulatedReader reset
 * before each test. The reader test goes through the loading checks with fundraisingWith, then
 * compares what pay returns: first element 1 with the default card, 2 once the card is DECLINED.
 * The second test builds PaymentViewModel directly, with no activity, and reads the text it
 * formats.
 */
package co.galvotor.kiosk.terminal

import android.os.Looper
import co.galvotor.kiosk.Kiosk
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.donation.Status
import co.galvotor.kiosk.terminal.stripe.activity.payment.PaymentViewModel
import co.galvotor.kiosk.terminal.stripe.service.PaymentMetadata
import co.galvotor.kiosk.terminal.stripe.service.StripeService
import co.galvotor.kiosk.testing.TestBackend
import com.stripe.stripeterminal.SimulatedReader
import java.math.BigDecimal
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Stripe: the loading checks discover and connect a reader; the payment screen collects the
 * donor's card and confirms it, a declined card coming back as a failure. The SDK's static state
 * outlives a test, so it runs in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.galvotor.kiosk.terminal.stripe.simulated"])
class StripeTerminalTest {
    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.reset()
        SimulatedReader.reset()
    }

    @Test
    fun readerPaysAndDeclines() {
        val app = fundraisingWith("stripeCardReaderButton", "connectButton")
        // The third element is blanked before the comparison, so only the first two are checked,
        // and the second must be null.
        assertEquals(Triple(1, null, null), pay(app, 10).copy(third = null))
        SimulatedReader.presentedCard = SimulatedReader.Card.DECLINED
        assertEquals(2, pay(app, 10).first)
    }

    @Test
    fun paymentScreenShowsTheAmountInTheLowercaseCurrencyStripeReports() {
        val app = Kiosk.app
        val donation = Donation(UUID.randomUUID().toString(), "GBP", BigDecimal(10), Status.AWAITING_PAYMENT)
        val metadata = PaymentMetadata(donation.id, "user", "device", "campaign-test", null)
        val model = PaymentViewModel(app.resources, donation, metadata, StripeService(app.prefs), app.connectivityMonitor)

        // Stripe gives the currency in lower case and the amount in minor units, so 1000 of gbp
        // must format as £10.00.
        model.displayAmount("gbp", 1000)
        // Idling runs the work the model queued on the main looper before the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("£10.00", model.formattedAmount.value)
    }
}
