/*
 * Drives a card reader for donations through the SumUpAPI: login, reader setup and discovery,
 * checkout, and a periodic keep-alive. init must run first, since it stores the context and builds
 * the keep-alive runnable that connect, takePayment and responseReceived post or remove on
 * keepAliveHandler. Three timestamps work together: paymentInitiatedAt pauses keep-alives during a
 * payment, responseReceivedAt makes the next checkout wait after a response, and lastKeepAliveAt
 * makes it wait after a keep-alive. responseReceived restarts keep-alives if no new payment
 * follows within COMPLETION_DURATION.
 */
package co.galvotor.kiosk.terminal

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import co.galvotor.kiosk.domain.Device
import co.galvotor.kiosk.domain.campaign.Campaign
import co.galvotor.kiosk.util.after
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvevo.merchant.CoreState
import com.fenvevo.merchant.Models.UserModel
import com.fenvevo.merchant.api.SumUpAPI
import com.fenvevo.merchant.api.SumUpLogin
import com.fenvevo.merchant.api.SumUpPayment
import com.fenvevo.merchant.api.SumUpState
import com.fenvevo.merchant.controllers.PinPlusBTSmartDiscoveryController
import com.fenvevo.merchant.controllers.PinPlusSetupController
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity
import com.fenvevo.merchant.util.LoginUtils
import com.fenvevo.readerlib.CardReaderManager
import com.fenvevo.readerlib.model.ConnectionMode
import java.lang.System.currentTimeMillis
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

class SumUpTerminal : Terminal() {

    companion object {
        val TAG = SumUpTerminal::class.java.simpleName

        /**
         * Minimum time after a response before a payment is started.
         */
        const val COMPLETION_DURATION = 4000L

        /**
         * Keep alive period
         */
        const val KEEP_ALIVE_INTERVAL = (60L * 2 - 3) * 1000L

        /**
         * Minimum duration to keep alive for.
         */
        const val KEEP_ALIVE_DURATION = 3000L
    }

    lateinit var context: Context
    private lateinit var keepAliveRunnable: Runnable
    /**
     * Handler() binds to the looper of the thread that builds this object, and keepAlive runs
     * there.
     */
    private val crashlytics = FirebaseCrashlytics.getInstance()
    private val keepAliveHandler = Handler()
    /**
     * Zero means no payment is in progress; keepAlive only pings while it is zero, and
     * responseReceived resets it.
     */
    private var paymentInitiatedAt = 0L
    /**
     * Time of the last prepareForCheckout call; takePayment keeps checkout at least
     * KEEP_ALIVE_DURATION after it.
     */
    private var lastKeepAliveAt = 0L
    private var responseReceivedAt = 0L
    /**
     * Guards keepAlive against running twice at once; a second entry is reported, not run.
     */
    private val keepingAlive = AtomicBoolean(false)

    override fun configure(context: Context) {

        val intent = Intent(context, PinPlusSetupActivity::class.java)
        // The setup activity gets the reader type and connection mode currently held in CoreState.
        intent.putExtra("reader_type", CoreState.getReaderType())
        intent.putExtra("connection_mode", CoreState.getConnectionMode())

        context.startActivity(intent)
    }

    override fun getAccessToken(): String {
        return CoreState.Instance().get(UserModel::class.java).accessToken
    }

    override fun getCurrencyCode(): String {
        return CoreState.Instance().get(UserModel::class.java).serverCurrencyCode
    }

    override fun init(context: Context) {

        this.context = context

        SumUpState.init(context)

        keepAliveRunnable = object : Runnable {
            override fun run() {
                keepAlive()
            }
        }
    }

    override fun connect() {

        val readerType = CoreState.getReaderType()
        // Discovery always uses Bluetooth Smart, whatever mode CoreState holds.
        val connectionMode = ConnectionMode.BLUETOOTH_SMART

        readerType?.let {

            val deviceSearchController = PinPlusSetupController()

            deviceSearchController.setPinPlusBTSmartDiscoveryController(PinPlusBTSmartDiscoveryController.getInstance())

            try {
                deviceSearchController.startDeviceScan(
                        it,
                        connectionMode,
                        false)
            } catch (e: Exception) {
                Log.w(TAG, "Unable to scan for devices", e)
            }
        }

        // The first keep-alive runs 5 s after connecting; later ones are posted by
        // keepAlive itself and by responseReceived.
        postKeepAlive(5000L)
    }

    override fun isConnected(): Boolean {
        // -- check if we have a connected device
        val hasConnectedDevice = CardReaderManager.getInstance().device != null

        return hasConnectedDevice
    }

    override fun login(activity: Activity) {

        CoreState.Instance().get(UserModel::class.java).clearAccessToken()

        SumUpAPI.openLoginActivity(activity,
                SumUpLogin.builder("YOUR_SUMUP_AFFILIATE_KEY").build(),
                101)
    }

    override fun logout() {
        SumUpAPI.logout()
    }

    override fun canLoginImmediately(): Boolean {

        var canLoginImmediately = false

        try {
            // Any exception from the check counts as not being able to log in at once.
            canLoginImmediately = LoginUtils.canLogInImmediately()
        } catch (e: Exception) {
            Log.i(TAG, "Exception checking if user can login automatically, e = $e")
        }

        return canLoginImmediately
    }

    override fun takePayment(activity: Activity, device: Device, campaign: Campaign, amount: BigDecimal) {

        // Drops any pending keep-alive, and setting paymentInitiatedAt below stops keepAlive from
        // rescheduling until responseReceived clears it.
        keepAliveHandler.removeCallbacks(keepAliveRunnable)

        paymentInitiatedAt = currentTimeMillis()

        // Waits out whichever gap is longer. With a response 1000 ms ago and a keep-alive 500 ms
        // ago, max(4000 - 1000, 3000 - 500) = 3000 ms. When both are long past, both terms go
        // negative and the floor of 1 ms applies.
        val delay = max(max(COMPLETION_DURATION - (currentTimeMillis() - responseReceivedAt), KEEP_ALIVE_DURATION - (currentTimeMillis() - lastKeepAliveAt)),1L)

        after(delay) {

            var builder = SumUpPayment.builder()
                    .title("Donation: " + campaign.name)
                    .addAdditionalInfo("campaignId", campaign.id)
                    .addAdditionalInfo("deviceId", device.id)
                    .total(amount)

            // valueOf throws IllegalArgumentException if the server currency code is not a
            // SumUpPayment.Currency name.
            builder = builder.currency(SumUpPayment.Currency.valueOf(getCurrencyCode()))
                    // skip the success screen
                    .skipSuccessScreen()

            SumUpAPI.checkout(activity, builder.build(), 201)
        }
    }

    override fun responseReceived() {

        val delay = COMPLETION_DURATION.coerceAtLeast(1L)

        responseReceivedAt = currentTimeMillis()

        // After 4000 ms the check runs; a takePayment in that window sets paymentInitiatedAt past
        // responseReceivedAt and skips the reset.
        after(delay) {

            if (paymentInitiatedAt < responseReceivedAt) {

                Log.d(TAG, "No payment initiated since response, resetting flag")

                paymentInitiatedAt = 0L

                // Zero delay pings at once, starting a new keep-alive cycle.
                postKeepAlive(0)
            }
        }
    }

    /**
     * Removing first keeps at most one keep-alive pending, so repeated calls reschedule it, not
     * stack it.
     */
    private fun postKeepAlive(delay: Long = KEEP_ALIVE_INTERVAL) {
        keepAliveHandler.removeCallbacks(keepAliveRunnable)
        keepAliveHandler.postDelayed(keepAliveRunnable, delay)
    }

    private fun keepAlive() {

        // The flag is reset afterwards whether or not a ping happened.
        if (keepingAlive.compareAndSet(false, true)) {

            if (paymentInitiatedAt == 0L) {
                Log.d(TAG, "Keeping alive")

                lastKeepAliveAt = currentTimeMillis()

                SumUpAPI.prepareForCheckout()

                // Schedules the next ping after KEEP_ALIVE_INTERVAL, (120 - 3) * 1000 = 117000 ms;
                // while a payment is active no next ping is posted.
                postKeepAlive()
            }

            keepingAlive.set(false)
        } else {

            crashlytics.recordException(IllegalStateException("keepAlive already running"))
        }
    }
}
