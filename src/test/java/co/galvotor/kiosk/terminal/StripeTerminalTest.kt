package co.galvotor.kiosk.terminal

import co.galvotor.kiosk.testing.TestBackend
import com.stripe.stripeterminal.SimulatedReader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        // Puts the simulated reader back to its default card, so a declined card from earlier does
        // not carry over.
        SimulatedReader.reset()
    }

    @Test
    fun readerPaysAndDeclines() {
        val app = fundraisingWith("stripeCardReaderButton", "connectButton")
        // Only status and code are compared; a Stripe payment carries no transaction code.
        assertEquals(Triple(1, null, null), pay(app, 10).copy(third = null))
        // The next payment's card is declined.
        SimulatedReader.presentedCard = SimulatedReader.Card.DECLINED
        assertEquals(2, pay(app, 10).first)
    }
}
