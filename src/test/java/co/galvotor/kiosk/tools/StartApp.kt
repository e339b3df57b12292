package co.galvotor.kiosk.tools

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: runs the app from its launcher with the backend stand-in and prints
 * each screen as it changes. It logs in with -Demail/-Dpassword, picks the payment method button
 * -Dmethod where the app offers a choice, skips the update on offer, connects the first card
 * reader found (closing the SumUp reader's setup once connected) and goes on to the fundraising screen; -Dlogout=true then logs out from the
 * drawer. Kept out of `mvn test` by surefire's tools exclude.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // The defaults are the account the backend's starting data holds.
        val email = System.getProperty("email", "owner@hope-kiosk.example")
        val password = System.getProperty("password", "kiosk-pass-1")
        val method = System.getProperty("method", "stripeCardReaderButton")

        // Skips the update on offer and connects the first card reader found.
        val app = AppDriver().answer("skipUpdateButton", "bluetoothButton", "connectButton", "reader_setup_action").start()
        app.runUntilShown("galLoginButton", 180_000)
        app.type("emailAddressInput", email).type("passwordInput", password).click("galLoginButton")
        // Waits until the app leaves the method screen, offers the chosen button, or shows the
        // login error.
        app.runUntil(60_000, "the next screen") {
            app.activity.javaClass.simpleName != "SelectPaymentMethodActivity" ||
                app.find(method)?.isShown == true || app.texts().any { it == app.activity.getString(LOGIN_ERROR) }
        }
        if (app.find(method)?.isShown == true) {
            app.click(method)
        }
        // Still on the method screen with the login button shown means the login failed; the run
        // stops after a second more.
        if (app.activity.javaClass.simpleName == "SelectPaymentMethodActivity" && app.find("galLoginButton")?.isShown == true) {
            app.runFor(1_000)
            return
        }
        // Two more seconds let the fundraising screen settle and print.
        app.runUntilActivity("FundraisingActivity", 180_000).runFor(2_000)
        if (System.getProperty("logout") == "true") {
            app.menu("nav_logout").runUntilActivity("PreloadingActivity", 30_000).runFor(2_000)
        }
    }

    companion object {
        private val LOGIN_ERROR = co.galvotor.kiosk.R.string.login_error
    }
}
