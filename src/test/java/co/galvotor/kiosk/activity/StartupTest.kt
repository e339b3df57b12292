package co.galvotor.kiosk.activity

import co.galvotor.kiosk.R
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.tools.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app from its launcher against the backend stand-in: the startup checks, logging in, the
 * loading checks and logging out.
 */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private lateinit var app: AppDriver

    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.reset()
        // The update on offer is skipped and the first card reader found is connected.
        app = AppDriver(print = false).answer("skipUpdateButton", "bluetoothButton", "connectButton").start()
    }

    private fun logIn(password: String) {
        // Startup checks can run long, hence the 180 s wait for the form.
        app.runUntilShown("galLoginButton", 180_000)
        app.type("emailAddressInput", "owner@hope-kiosk.example").type("passwordInput", password)
            .click("galLoginButton")
    }

    private fun logInToFundraising() {
        logIn("kiosk-pass-1")
        // The payment method is chosen by hand here, unlike Kiosk.atFundraising which accepts
        // either path.
        app.runUntilShown("stripeCardReaderButton", 60_000).click("stripeCardReaderButton")
        app.runUntilActivity("FundraisingActivity", 180_000)
    }

    @Test
    fun launcherRunsItsChecksThenAsksForTheLogin() {
        app.runUntilShown("galLoginButton", 180_000)
        // Logged out, the login form sits on the payment method screen.
        assertEquals("SelectPaymentMethodActivity", app.activity.javaClass.simpleName)
    }

    @Test
    fun goodLoginChoosesThePaymentMethodAndPassesTheLoadingChecks() {
        logInToFundraising()
        val devices = TestBackend.state("devices")
        // A good login registers exactly one device with the backend.
        assertEquals(1, devices.size())
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStays() {
        logIn("wrong-password")
        val error = app.activity.getString(R.string.login_error)
        app.runUntil(30_000, "the login error") { app.texts().contains(error) }
        // Waits a further second so a late move off the screen would still show in the checks
        // below.
        app.runFor(1_000)
        assertEquals("SelectPaymentMethodActivity", app.activity.javaClass.simpleName)
        assertTrue(app.find("galLoginButton")!!.isShown)
    }

    @Test
    fun logoutReturnsToTheLauncher() {
        logInToFundraising()
        app.menu("nav_logout").runUntilActivity("PreloadingActivity", 30_000)
        // The session is gone: the launcher's checks end at the login form again.
        app.runUntilShown("galLoginButton", 180_000)
    }
}
