package co.galvotor.kiosk.activity

import co.galvotor.kiosk.R
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.tools.AppDriver
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A login whose merchant has no card reader connected: the screen says so and "Start over" goes
 * back to the login. A class of its own, as a login of StartupTest leaves its payment method saved.
 */
@RunWith(RobolectricTestRunner::class)
class NoPaymentIntegrationTest {
    @Before
    fun setUp() {
        TestBackend.start()
        TestBackend.reset()
    }

    @Test
    fun loginWithoutCardReaderSaysSoAndStartsOver() {
        // Both integrations are cut before the app starts, so the login finds no card reader.
        TestBackend.disconnect("sumup")
        TestBackend.disconnect("stripe")
        // Only the update offer is answered; no reader prompt is expected without an integration.
        val app = AppDriver(print = false).answer("skipUpdateButton").start()
        app.runUntilShown("galLoginButton", 180_000)
        app.type("emailAddressInput", "owner@hope-kiosk.example").type("passwordInput", "kiosk-pass-1")
            .click("galLoginButton")
        // Read from resources, so the test follows the string's wording and locale.
        val message = app.activity.getString(R.string.no_payment_integration)
        app.runUntil(60_000, "the no-integration message") { message in app.texts() }
        // Start over must land back on the login form within 30 s.
        app.click("startOverButton").runUntilShown("galLoginButton", 30_000)
    }
}
