package co.galvotor.kiosk

import android.app.job.JobService
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.galvotor.kiosk.testing.TestBackend
import co.galvotor.kiosk.tools.AppDriver
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The kiosk from its launcher to the fundraising screen, logged in as the stand-in's merchant owner,
 * and the device work that the platform would run for it (scheduled jobs, push broadcasts).
 */
object Kiosk {
    const val EMAIL = "owner@hope-kiosk.example"
    const val PASSWORD = "kiosk-pass-1"

    /**
     * Fails with a cast error if the test manifest names another application class.
     */
    val app: KioskApplication get() = RuntimeEnvironment.getApplication() as KioskApplication

    /**
     * skipUpdates: skip each update on offer (the start offers the stand-in's newer release);
     * without it the offer at the start is skipped once by hand.
     */
    fun atFundraising(skipUpdates: Boolean = true): AppDriver {
        TestBackend.start()
        TestBackend.reset()
        // The answered buttons are clicked when they appear, so the reader choice and connect
        // prompts never hold the run.
        val driver = AppDriver(print = false).answer("bluetoothButton", "connectButton")
        if (skipUpdates) driver.answer("skipUpdateButton")
        driver.start()
        // Only reached when updates are not answered; the start must offer one or this waits out
        // its 180 s.
        if (!skipUpdates) driver.runUntilShown("skipUpdateButton", 180_000).click("skipUpdateButton")
        driver.runUntilShown("galLoginButton", 180_000)
        driver.type("emailAddressInput", EMAIL).type("passwordInput", PASSWORD).click("galLoginButton")
        // Ends either on the payment-method button or once the app has left that screen, as a
        // payment method saved by an earlier login skips the choice.
        driver.runUntil(60_000, "a payment method") {
            driver.find("stripeCardReaderButton")?.isShown == true ||
                driver.activity.javaClass.simpleName != "SelectPaymentMethodActivity"
        }
        // Clicked only when shown, so both ways out of the wait above reach fundraising.
        driver.find("stripeCardReaderButton")?.takeIf { it.isShown }?.performClick()
        return driver.runUntilActivity("FundraisingActivity", 180_000)
    }

    /** Clicks the shown view with this text, or the list row that holds it. */
    fun clickText(driver: AppDriver, text: String) {
        // Hidden views are walked too but filtered out; first throws when no shown text matches
        // exactly.
        var view: View = views(driver.activity.window.decorView)
            .first { it.isShown && it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, as a list row rather than its text view takes
        // the click.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        check(view.performClick()) { "$text did not take the click" }
    }

    /**
     * Depth-first list of the view and every descendant, the root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The stand-in's record of this kiosk's device. */
    fun device(): JsonObject {
        // Fails when the app has no registered device yet, so call it only after login.
        val id = app.deviceService.getDevice()!!.id
        return TestBackend.state("devices").map { it.asJsonObject }.first { it.get("id").asString == id }
    }

    /** Delivers a push command as the push SDK does: the broadcast PushReceiver listens for. */
    fun push(command: String, vararg extras: Pair<String, String>) {
        // setPackage keeps the broadcast to this app's receivers, so only its own receiver gets
        // the command.
        val intent = Intent("pushy.me").setPackage(app.packageName).putExtra("command", command)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        app.sendBroadcast(intent)
    }

    /**
     * Runs a job service once as the job scheduler would, stepping the app until the job says it
     * has finished; returns whether it asked to be rescheduled.
     */
    fun <T : JobService> runJob(driver: AppDriver, job: Class<T>): Boolean {
        val service = Robolectric.buildService(job).create().get()
        // Null job parameters: a job run this way must not read them.
        service.onStartJob(null)
        driver.runUntil(30_000, "${job.simpleName} to finish") { shadowOf(service).isJobFinished }
        // Read only after the job has finished, as the reschedule flag is set by jobFinished.
        return shadowOf(service).isRescheduleNeeded
    }
}
