package co.galvotor.kiosk.terminal

import android.app.Activity
import android.content.Intent
import android.os.Looper
import co.galvotor.kiosk.activity.fundraising.FundraisingActivity
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.domain.donation.Donation
import co.galvotor.kiosk.domain.donation.Status
import co.galvotor.kiosk.tools.AppDriver
import java.math.BigDecimal
import java.time.Duration
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Logs in with the given payment method button and goes through the loading checks to the
 * fundraising screen; the update on offer is skipped and the card reader found is connected.
 */
fun fundraisingWith(method: String, vararg answers: String): AppDriver =
    chooseMethod(method, *answers).runUntilActivity("FundraisingActivity", 180_000)

/** Logs in and clicks the given payment method button. */
fun chooseMethod(method: String, vararg answers: String): AppDriver {
    // The answers click those buttons when they show, skipping the update and connecting the
    // reader found.
    val app = AppDriver(print = false).answer("skipUpdateButton", "bluetoothButton", *answers).start()
    app.runUntilShown("galLoginButton", 180_000)
    app.type("emailAddressInput", "owner@hope-kiosk.example").type("passwordInput", "kiosk-pass-1")
        .click("galLoginButton")
    return app.runUntilShown(method, 60_000).click(method)
}

/**
 * Has the fundraising screen's terminal take a donation of the amount, runs the screen the
 * provider opens until it finishes, and hands its result to the terminal as the screen's
 * onActivityResult does: (status, transaction code, message). A screen that this one starts for a
 * result (another app's) runs too, the donor acting on it, and returns its result.
 */
fun pay(app: AppDriver, amount: Int, donor: (Activity) -> Unit = {}): Triple<Int, String?, String?> {
    val host = app.activity as FundraisingActivity
    val campaign = Campaign("campaign-test", "Food bank", "colour", "GBP", version = 1, items = arrayListOf())
    val donation = Donation(UUID.randomUUID().toString(), "GBP", BigDecimal(amount), Status.AWAITING_PAYMENT)
    // Screens started for a result before (the reader setup) are no payment.
    while (shadowOf(host).nextStartedActivityForResult != null) Unit
    host.terminal.takePayment(host, campaign, donation)
    // The terminal starts its payment screen for a result.
    val started = until("the payment screen") { shadowOf(host).nextStartedActivityForResult }
    // The request code must match the one the terminal gives, or the result would be routed
    // elsewhere.
    check(started.requestCode == host.terminal.getPaymentRequestCode()) { "request code ${started.requestCode}" }
    val payment = open(started.intent)
    until("the payment result") {
        // A screen opened from the payment screen runs to its end with the donor's action, and its
        // result goes back to the payment screen.
        shadowOf(payment).nextStartedActivityForResult?.let { inner ->
            val other = open(inner.intent).also(donor)
            until("the other app's result") { other.takeIf { it.isFinishing } }
            shadowOf(payment).receiveResult(inner.intent, shadowOf(other).resultCode, shadowOf(other).resultIntent)
        }
        // Polling goes on until the payment screen finishes.
        payment.takeIf { it.isFinishing }
    }
    return host.terminal.handlePaymentResponse(host.resources, donation, shadowOf(payment).resultIntent)
}

private fun open(intent: Intent): Activity {
    val app = RuntimeEnvironment.getApplication()
    // An explicit intent names its class; an implicit one is resolved through the package manager,
    // and the !! fails when nothing answers it.
    val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
    @Suppress("UNCHECKED_CAST")
    // A copy, since the activity's own intent gets its component: the one started routes the result.
    return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent(intent)).setup().get()
}

/**
 * Polls for up to 60 s, advancing the main looper 100 ms each round and sleeping 100 ms of real
 * time so background threads can progress.
 */
private fun <T> until(what: String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (true) {
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }
}
