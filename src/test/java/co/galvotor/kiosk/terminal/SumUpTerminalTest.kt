package co.galvotor.kiosk.terminal

import co.galvotor.kiosk.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SumUp card reader: the loading checks sign in with the backend's provider token and connect
 * the reader; the SDK's checkout takes the payment (the stand-in reader approves even amounts).
 * The SDK's static state outlives a test, so it runs in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.galvotor.kiosk.terminal.reader"])
class SumUpTerminalTest {
    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.reset()
    }

    @Test
    fun cardReaderPaysAndDeclines() {
        // The reader setup action is answered during the loading checks.
        val app = fundraisingWith("sumUpCardReaderButton", "reader_setup_action")
        val (status, code, _) = pay(app, 10)
        assertEquals(1, status)
        assertTrue("transaction code $code", code!!.startsWith("T"))
        assertEquals(2, pay(app, 11).first)
    }
}
