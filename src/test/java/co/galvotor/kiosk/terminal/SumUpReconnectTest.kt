package co.galvotor.kiosk.terminal

import co.galvotor.kiosk.R
import co.galvotor.kiosk.testing.TestBackend
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A SumUp integration the owner disconnected after the kiosk chose it: the backend refuses the
 * provider token with 409, and the loading checks ask for it to be reconnected and offer to log
 * out. Its own sandbox, as the card reader's SDK state outlives a test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["co.galvotor.kiosk.terminal.reconnect"])
class SumUpReconnectTest {
    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.reset()
    }

    @Test
    fun refusedProviderTokenAsksToReconnect() {
        // The fundraising screen is never reached here, so the test stops at choosing the method.
        val app = chooseMethod("sumUpCardReaderButton")
        // Deactivated after the choice, so the backend refuses the token during the loading
        // checks.
        TestBackend.deactivate("sumup")
        val reconnect = RuntimeEnvironment.getApplication().getString(R.string.authenticate_terminal_reconnect)
        app.runUntil(180_000, "the reconnect message") { reconnect in app.texts() }
        // The call to action logs out, back to the login screen.
        app.click("ctaButton").runUntilShown("galLoginButton", 60_000)
    }
}
