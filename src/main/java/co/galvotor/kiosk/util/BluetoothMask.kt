package co.galvotor.kiosk.util

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat

object BluetoothMask {
    private const val TAG = "BluetoothMask"

    // How long after the adapter turns back on before it is treated as visible to the payment SDK.
    const val SETTLE_MS = 2_000L

    // Upper bound on how long to wait for the settle.
    const val WAIT_CAP_MS = 15_000L

    // How long the adapter may be off outside a kiosk-initiated restart before we attempt recovery.
    private const val RECOVERY_GRACE_MS = 5_000L

    // After a recovery attempt, how long to wait before re-checking whether it took effect.
    private const val RECOVERY_RECHECK_MS = 60_000L

    @Volatile private var started = false
    @Volatile private var appContext: Context? = null

    // Set while the app itself is deliberately turning Bluetooth off and back on. Suppresses the
    // "Bluetooth went off" / "back on" remote logs and defers the recovery attempt, both of
    // which are only for *unexpected* adapter state changes.
    @Volatile private var restartRequested = false

    // Timestamp of the most recent transition to ON. Used with SETTLE_MS by isMasked().
    @Volatile private var lastOnAt = 0L

    private val handler = Handler(Looper.getMainLooper())

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != BluetoothAdapter.ACTION_STATE_CHANGED) return
            when (val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_OFF -> {
                    Log.d(TAG, "adapter off")
                    if (!restartRequested) {
                        remoteLog(
                            "bluetooth",
                            "Bluetooth went off outside a kiosk restart; hidden from the payment SDK",
                            LogLevel.INFO
                        )
                    }
                    // Recovery is scheduled even during a kiosk restart; the runnable itself keeps
                    // deferring while restartRequested is set.
                    scheduleRecovery()
                }

                BluetoothAdapter.STATE_ON -> {
                    Log.d(TAG, "adapter on")
                    // Starts the settle window: isMasked() stays true until SETTLE_MS has passed
                    // since this time.
                    lastOnAt = System.currentTimeMillis()
                    // Cancels any pending recovery once the adapter is on, so the runnable does
                    // not try to turn on a working adapter.
                    handler.removeCallbacks(recoveryRunnable)

                    // Only a bring-up not initiated by a kiosk restart is logged remotely.
                    // isMasked() still gates payments via the settle window either way.
                    if (!restartRequested) {
                        remoteLog(
                            "bluetooth",
                            "Bluetooth back on; visible to the payment SDK in ${SETTLE_MS}ms",
                            LogLevel.INFO
                        )
                    }
                }

                else -> Log.d(TAG, "adapter state $state")
            }
        }
    }

    // Safety net: if the adapter stays off outside a kiosk restart, try to turn it back on and
    // re-check periodically. Recovery is best-effort: BluetoothRecovery may report that it is
    // not possible; the plain "off" flag logged in receiver.onReceive is the hard floor.
    private val recoveryRunnable = object : Runnable {
        override fun run() {
            val ctx = appContext ?: return
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
            // The adapter may have come back on before the timer fired; in that case nothing is
            // rescheduled.
            if (adapter.state == BluetoothAdapter.STATE_ON) return

            // A kiosk restart is in progress: don't intervene, check again after the grace period.
            if (restartRequested) {
                // Re-posts itself, so while a restart stays flagged this check repeats every grace
                // period.
                handler.postDelayed(this, RECOVERY_GRACE_MS)
                return
            }

            // The reason string is built from the grace period, e.g. 5000 / 1000 gives "adapter
            // off for 5s".
            when (BluetoothRecovery.recover(ctx, "adapter off for ${RECOVERY_GRACE_MS / 1000}s")) {
                // Every outcome except ALREADY_ON rechecks after a minute, so recovery keeps
                // retrying while the adapter stays off.
                BluetoothRecovery.Result.ATTEMPTED, BluetoothRecovery.Result.THROTTLED ->
                    handler.postDelayed(this, RECOVERY_RECHECK_MS)

                BluetoothRecovery.Result.NOT_POSSIBLE ->
                    handler.postDelayed(this, RECOVERY_RECHECK_MS)

                // Nothing is rescheduled here; the STATE_ON broadcast sets lastOnAt and removes
                // any pending recovery callback.
                BluetoothRecovery.Result.ALREADY_ON -> { /* back on; receiver's ON path cancels */
                }
            }
        }
    }

    /** Snapshot of the adapter state for diagnostic logging. */
    @JvmStatic
    fun describe(): String {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val state = when (adapter?.state) {
            null -> "no adapter"
            BluetoothAdapter.STATE_OFF -> "OFF"
            BluetoothAdapter.STATE_TURNING_OFF -> "TURNING_OFF"
            BluetoothAdapter.STATE_ON -> "ON"
            BluetoothAdapter.STATE_TURNING_ON -> "TURNING_ON"
            else -> "state ${adapter?.state}"
        }
        return "adapter=$state, restarting=$restartRequested, masked=${isMasked()}"
    }

    /**
     * True when Bluetooth should be treated as hidden from the payment SDK: either a restart is in
     * progress, the adapter is not on, or it came back on less than SETTLE_MS ago. No adapter at
     * all is treated as not masked.
     */
    @JvmStatic
    fun isMasked(): Boolean {
        // A restart in progress masks Bluetooth even when there is no adapter at all.
        if (restartRequested) return true
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        // lastOnAt starts at 0, so an adapter already on at startup is unmasked straight away,
        // with no settle delay.
        return if (adapter.state != BluetoothAdapter.STATE_ON) true
        else System.currentTimeMillis() - lastOnAt < SETTLE_MS
    }

    @JvmStatic
    fun start(context: Context) {
        // Guards against double registration of the receiver; the check-then-set is not atomic
        // across threads.
        if (started) return
        // Set before registering, so a failed registration is not retried by a later call.
        started = true
        appContext = context.applicationContext
        try {
            ContextCompat.registerReceiver(
                context.applicationContext,
                receiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                ContextCompat.RECEIVER_EXPORTED
            )
        } catch (e: Exception) {
            remoteLog(
                "bluetooth",
                "Unable to watch the Bluetooth adapter: ${e.message}",
                LogLevel.ERROR
            )
        }

        // Don't assume steady state: if the adapter is already off when we start, log it and arm
        // the recovery timer - a bare state-change listener never sees a no-op "off" at startup.
        BluetoothAdapter.getDefaultAdapter()?.let { adapter ->
            if (adapter.state != BluetoothAdapter.STATE_ON) {
                remoteLog(
                    "bluetooth",
                    "Bluetooth is off at startup (${describe()})",
                    LogLevel.INFO
                )
                scheduleRecovery()
            }
        }
    }

    /** The application context, if [start] has been called. */
    val context: Context?
        get() = appContext

    /** Marks the kiosk-initiated Bluetooth restart as finished. */
    fun restartFinished() {
        restartRequested = false
    }

    /** Marks a kiosk-initiated Bluetooth restart as in progress, masking the adapter. */
    fun restartStarted() {
        restartRequested = true
    }

    @JvmStatic
    val isRestarting: Boolean
        get() = restartRequested

    private fun scheduleRecovery() {
        // Removing first keeps at most one pending recovery, and each new off event restarts the
        // grace period.
        handler.removeCallbacks(recoveryRunnable)
        handler.postDelayed(recoveryRunnable, RECOVERY_GRACE_MS)
    }
}
