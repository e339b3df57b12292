package co.galvotor.kiosk.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import com.evnera.HeadwindMDM
import com.evnera.MDMException

/**
 * Restarts the Bluetooth adapter, either by toggling it directly or by asking
 * the MDM to do it, while Bluetooth is hidden from the payment SDK.
 * Afterwards the adapter is brought back on if it stayed off.
 */
class BluetoothRestarter(private val context: Context) {
    companion object {
        private const val TAG = "BluetoothRestarter"

        // give up waiting some time after this, and make sure Bluetooth is back on
        const val RESTART_TIMEOUT_MS: Long = 15000

        // ...and if the adapter never goes down at all, don't hang around pretending
        private const val RESTART_START_TIMEOUT_MS: Long = 3000

        const val RESTART_BUFFER = 10000

        @Volatile
        private var lastRestart: Long = 0

        // Set to false once the platform refuses a restart, so later calls skip it.
        @Volatile
        private var restartSupported: Boolean = true

        @JvmStatic
        val isRestarting: Boolean
            get() = BluetoothMask.isRestarting
    }

    lateinit var callback: () -> Unit

    private fun doRestart() {
        Log.d(TAG, "doRestart")
        // This is stamped before the attempt, so a failed restart still counts for the
        // RESTART_BUFFER throttle.
        lastRestart = System.currentTimeMillis()

        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        val handler = Handler(Looper.getMainLooper())
        var finished = false
        var receiver: BroadcastReceiver? = null
        lateinit var timeoutRunnable: Runnable

        // Both the delayed STATE_ON step and the timeout can reach this. The finished flag makes
        // sure the cleanup and the callback happen only once.
        fun done() {
            if (finished) return
            finished = true

            stopMasking()
            handler.removeCallbacks(timeoutRunnable)
            unregisterReceiver(context, receiver)

            this.callback.invoke()
        }

        timeoutRunnable = Runnable {
            // safety hatch: never leave the app stuck in "Bluetooth is off"
            if (BluetoothMask.isRestarting) {
                Log.w(TAG, "Bluetooth restart timeout after ${RESTART_TIMEOUT_MS / 1000} seconds")
                remoteLog("bluetooth", "Restart timeout - forcing callback", LogLevel.INFO)
                recoverIfStillOff("restart timeout")
                done()
            }
        }

        if (bluetooth != null) {
            if (!BluetoothRecovery.hasBluetoothPermission(context)) {
                Log.d(TAG, "Missing Bluetooth permission, skipping restart")

                // A missing permission disables restarts for the rest of the process, because
                // restartSupported is never set back to true.
                restartSupported = false
                done()
                return
            }

            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Log.d(TAG, intent.action ?: "none")

                    if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                        val state =
                            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)
                        when (state) {
                            BluetoothAdapter.STATE_OFF -> {
                                // the adapter went down, turn it back on
                                bluetooth.enable()
                            }
                            BluetoothAdapter.STATE_ON -> {
                                // give it a few seconds to wake up or something
                                handler.postDelayed({ done() }, 2000)
                            }
                            // Int.MIN_VALUE is the default used when the broadcast has no
                            // EXTRA_STATE. The current enabled state then decides whether to
                            // finish or to enable again.
                            Int.MIN_VALUE -> {
                                remoteLog(
                                    "bluetooth",
                                    "ERROR restarting bluetooth, enabled: ${bluetooth.isEnabled}",
                                    LogLevel.ERROR
                                )
                                if (bluetooth.isEnabled) {
                                    done()
                                } else {
                                    bluetooth.enable()
                                }
                            }
                        }
                    }
                }
            }
            // The receiver is registered and masking is started before the toggle, so the first
            // state broadcast is not missed. The timeout is then armed to end masking whatever
            // happens.
            context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            startMasking("adapter toggle")
            handler.postDelayed(timeoutRunnable, RESTART_TIMEOUT_MS)

            Log.d(TAG, "doing restart")
            // proceed to restart bluetooth adapter
            val result = try {
                // A disabled adapter is simply enabled. An enabled one is disabled, and the
                // receiver turns it back on when STATE_OFF arrives.
                if (bluetooth.isEnabled) {
                    @Suppress("DEPRECATION")
                    bluetooth.disable()
                } else {
                    @Suppress("DEPRECATION")
                    bluetooth.enable()
                }
            } catch (e: Exception) {
                remoteLog("bluetooth", "Exception restarting bluetooth: ${e.message}", LogLevel.ERROR)
                false
            }
            Log.d(TAG, "restart success = $result")
            if (!result) {
                // the platform refused the toggle
                restartSupported = false
                done()
            }
        } else {
            // With no adapter there is nothing to mask or wait for, so the callback runs directly.
            callback.invoke()
        }
    }

    private fun recoverIfStillOff(reason: String) {
        // With no adapter, or one that is already on, there is nothing to recover.
        val bluetooth = BluetoothAdapter.getDefaultAdapter() ?: return
        if (bluetooth.isEnabled) return

        remoteLog("bluetooth", "Bluetooth still off after $reason", LogLevel.WARN)
        BluetoothRecovery.recover(context, reason)
    }

    private fun startMasking(reason: String) {
        BluetoothMask.restartStarted()
        remoteLog(
            "bluetooth",
            "Restarting Bluetooth, hiding it from the payment SDK ($reason)",
            LogLevel.DEBUG
        )
    }

    private fun stopMasking() {
        // The guard makes a second call harmless, so stopMasking pairs with only one
        // restartStarted.
        if (!BluetoothMask.isRestarting) return

        BluetoothMask.restartFinished()
        remoteLog(
            "bluetooth",
            "Bluetooth restart over (${BluetoothMask.describe()})",
            LogLevel.DEBUG
        )
    }

    private fun unregisterReceiver(context: Context, receiver: BroadcastReceiver?) {
        if (receiver != null)
            // unregisterReceiver throws if the receiver is not registered, which is why the
            // exception is swallowed.
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                // we don't really care if something goes wrong
            }
    }

    /**
     * After the MDM was asked to restart Bluetooth, waits until the adapter
     * has gone down and come back on. Gives up after a timeout, or early if
     * the adapter never goes down at all.
     */
    private fun waitForAdapter() {
        val bluetooth = BluetoothAdapter.getDefaultAdapter()
        val handler = Handler(Looper.getMainLooper())
        var receiver: BroadcastReceiver? = null
        var finished = false
        lateinit var timeoutRunnable: Runnable
        lateinit var notStartedRunnable: Runnable
        // Count the adapter as already down unless it is currently on.
        var wentDown = bluetooth == null || bluetooth.state != BluetoothAdapter.STATE_ON

        // The adapter-back step, the timeout and the never-started step can all reach this. The
        // finished flag makes sure the callback runs only once.
        fun done(reason: String) {
            if (finished) return
            finished = true

            Log.d(TAG, "MDM Bluetooth restart finished ($reason)")
            stopMasking()
            handler.removeCallbacks(timeoutRunnable)
            handler.removeCallbacks(notStartedRunnable)
            unregisterReceiver(context, receiver)

            this.callback.invoke()
        }

        timeoutRunnable = Runnable {
            remoteLog("bluetooth", "MDM restart timeout - forcing callback", LogLevel.INFO)
            recoverIfStillOff("MDM restart timeout")
            done("timed out")
        }

        notStartedRunnable = Runnable {
            recoverIfStillOff("MDM restart that never started")
            done("adapter never went down")
        }

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return

                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                    BluetoothAdapter.STATE_TURNING_OFF,
                    BluetoothAdapter.STATE_OFF -> {
                        wentDown = true
                        // Once the adapter has gone down, only the full timeout can end the wait
                        // early. The short never-started check is cancelled.
                        handler.removeCallbacks(notStartedRunnable)
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // An ON broadcast before any down state belongs to the state from before
                        // the MDM acted, so it is ignored.
                        if (!wentDown) return

                        // give it a few more seconds to wake up or something
                        handler.postDelayed({ done("adapter back") }, 2000)
                    }
                }
            }
        }
        context.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        handler.postDelayed(timeoutRunnable, RESTART_TIMEOUT_MS)
        handler.postDelayed(notStartedRunnable, RESTART_START_TIMEOUT_MS)
    }

    fun restart(callback: () -> Unit) {
        Log.d(TAG, "restart")
        // Each call replaces the stored callback, and every path below ends by invoking it.
        this.callback = callback

        // Calls less than RESTART_BUFFER ms after the last attempt are skipped. For example, a
        // restart 9,999 ms after the previous one gets its callback at once and touches nothing. A
        // failed or refused platform restart keeps every later call on this path.
        if (!restartSupported || System.currentTimeMillis() - lastRestart < RESTART_BUFFER) {
            Log.d(TAG, "not supported or skipping")
            callback.invoke()
            return
        }

        // When the MDM is connected, let it restart the adapter.
        if (HeadwindMDM.getInstance().mdmConnected) {
            // This is stamped before the MDM call, so a refused or throwing MDM request still
            // throttles the next call.
            lastRestart = System.currentTimeMillis()
            startMasking("MDM restart")

            val restarted = try {
                // throws when there is no MDM API or the remote call fails
                val api = HeadwindMDM.getInstance().api ?: throw MDMException(4)
                try {
                    api.restartBluetooth()
                } catch (e: RemoteException) {
                    throw MDMException(6)
                }
            } catch (e: Exception) {
                remoteLog("bluetooth", "MDM Bluetooth restart threw: ${e.message}", LogLevel.ERROR)
                false
            }

            if (restarted) {
                waitForAdapter()
            } else {
                // the MDM threw or refused the restart
                remoteLog("bluetooth", "MDM refused to restart Bluetooth", LogLevel.WARN)
                // Masking ends before recovery, so the payment SDK sees Bluetooth again even
                // though the restart never happened.
                stopMasking()
                BluetoothRecovery.recover(context, "MDM restart refused")
                callback.invoke()
            }
            return
        }

        // On Android 11 and later, the direct toggle is only tried when the app is a system app.
        // Otherwise the caller just gets its callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !BluetoothRecovery.isSystemApp(context)) {
            remoteLog("bluetooth", "Skipping Bluetooth restart - no privileges", LogLevel.DEBUG)
            callback.invoke()
            return
        }

        // proceed to restart bluetooth adapter
        doRestart()
    }
}
