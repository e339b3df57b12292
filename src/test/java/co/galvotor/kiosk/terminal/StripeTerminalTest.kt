package co.galvotor.kiosk.terminal

import co.galvotor.kiosk.testing.TestBackend
import com.stripe.stripeterminal.SimulatedReader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Stripe: the loading checks discover and connect a reader; the payment screen collects the
 * donor's card and confirms it, a declined card coming back as a failure.
 */
@RunWith(RobolectricTestRunner::class)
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
        assertEquals(Triple(1, null, null), pay(app, 10).copy(third = null))
        SimulatedReader.presentedCard = SimulatedReader.Card.DECLINED
        assertEquals(2, pay(app, 10).first)
    }
}
