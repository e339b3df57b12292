package co.galvotor.kiosk.util

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.util.Log

import androidx.core.content.ContextCompat

import com.evnera.HeadwindMDM
import com.evnera.MDMException


/**
 * Turns Bluetooth back on when the SumUp SDK would otherwise prompt for it.
 *
 * What happens depends on what the device allows:
 *
 * 1. adapter.enable() directly. Only works for system apps, or on Android 12
 *    and older, and needs the Bluetooth permission.
 * 2. A Bluetooth restart through Headwind MDM, when the MDM is connected.
 *
 * On a device which allows neither we say so once, and only log locally
 * after that.
 */
object BluetoothRecovery {

    private const val TAG = "BluetoothRecovery"

    /**
     * Minimum time between two attempts to turn Bluetooth on.
     */
    private const val MIN_INTERVAL_MS = 30_000L

    /**
     * Written from any thread, read unsynchronised; two callers racing inside the same window may
     * both pass the throttle.
     */
    @Volatile
    private var lastAttemptAt = 0L

    /**
     * Set once the no-route warning has gone to the remote log; cleared by any successful attempt
     * so a later loss is reported again.
     */
    @Volatile
    private var reportedNoRoute = false

    /**
     * Outcome of recover(); ATTEMPTED only means a request was accepted, not that the adapter
     * reached STATE_ON.
     */
    enum class Result {
        ALREADY_ON,
        ATTEMPTED,
        THROTTLED,
        NOT_POSSIBLE
    }

    @JvmStatic
    fun canToggleAdapter(context: Context): Boolean {
        // Without the permission enable() would throw, so no version or system-app check can make
        // it usable.
        if (!hasBluetoothPermission(context)) return false
        // Android 13 reserves adapter.enable() for system apps
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isSystemApp(context)
    }

    /**
     * Called when the SDK wants to prompt for Bluetooth. Tries to turn it on
     * instead.
     */
    @JvmStatic
    fun onSdkPrompt(site: String) {
        // Logged before the context check so the suppressed prompt is recorded even when recovery
        // cannot run.
        val mask = BluetoothMask.describe()
        val connected = HeadwindMDM.getInstance().mdmConnected

        remoteLog(
            "bluetooth",
            "SumUp SDK wanted to ask for Bluetooth from $site; suppressed (" +
                    "$mask, mdm=$connected, api=${Build.VERSION.SDK_INT})",
            LogLevel.WARN
        )

        val context = BluetoothMask.context
        if (context == null) {
            Log.w(TAG, "No context; BluetoothMask.start() has not run")
            return
        }
        recover(context, "SDK prompt from $site")
    }

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun recover(context: Context, reason: String): Result {
        // A device with no Bluetooth hardware has no adapter, so there is nothing to recover.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return Result.NOT_POSSIBLE

        when (adapter.state) {
            BluetoothAdapter.STATE_ON ->
                return Result.ALREADY_ON

            // Already on its way back on
            BluetoothAdapter.STATE_TURNING_ON ->
                return Result.ALREADY_ON
        }

        val now = System.currentTimeMillis()
        // Stamped before either route runs, so a failed attempt also blocks retries for 30 s.
        // Example: attempt at 10 000 ms, next call at 25 000 ms is THROTTLED, at 40 000 ms it
        // proceeds.
        if (now - lastAttemptAt < MIN_INTERVAL_MS) {
            Log.d(TAG, "Throttled ($reason)")
            return Result.THROTTLED
        }
        lastAttemptAt = now

        // The direct route is tried first; a refusal or exception falls through to the MDM route
        // rather than returning.
        if (canToggleAdapter(context)) {
            try {
                if (adapter.enable()) {
                    remoteLog(
                        "bluetooth",
                        "Bluetooth off ($reason); enabling the adapter",
                        LogLevel.INFO
                    )
                    reportedNoRoute = false
                    return Result.ATTEMPTED
                }
                remoteLog(
                    "bluetooth",
                    "Bluetooth off ($reason); adapter.enable() was refused",
                    LogLevel.WARN
                )
            } catch (e: Exception) {
                remoteLog(
                    "bluetooth",
                    "Bluetooth off ($reason); adapter.enable() threw: ${e.message}",
                    LogLevel.ERROR
                )
            }
        }

        // Checked again here rather than reusing a cached value, since the connection can change
        // between calls.
        if (HeadwindMDM.getInstance().mdmConnected) {
            try {
                if (restartByMdm()) {
                    remoteLog(
                        "bluetooth",
                        "Bluetooth off ($reason); asked MDM to restart it",
                        LogLevel.INFO
                    )
                    reportedNoRoute = false
                    return Result.ATTEMPTED
                }
                remoteLog(
                    "bluetooth",
                    "Bluetooth off ($reason); MDM refused to restart it",
                    LogLevel.WARN
                )
            } catch (e: Exception) {
                remoteLog(
                    "bluetooth",
                    "Bluetooth off ($reason); MDM restart threw: ${e.message}",
                    LogLevel.ERROR
                )
            }
        }

        // Report the missing route once; later failures only go to logcat
        if (!reportedNoRoute) {
            // Set before logging so repeated failures stay in logcat only.
            reportedNoRoute = true
            remoteLog(
                "bluetooth",
                "Bluetooth off ($reason) and this device gives the kiosk no way to turn it on " +
                        "(api=${Build.VERSION.SDK_INT}, system=${isSystemApp(context)}, " +
                        "permission=${hasBluetoothPermission(context)}, mdm=${HeadwindMDM.getInstance().mdmConnected})",
                LogLevel.WARN
            )
        } else {
            Log.d(TAG, "Still no route to turn Bluetooth on ($reason)")
        }
        return Result.NOT_POSSIBLE
    }

    private fun restartByMdm(): Boolean {
        // A missing API is turned into MDMException, which recover() catches and logs as a thrown
        // MDM restart.
        val api = HeadwindMDM.getInstance().api ?: throw MDMException(4)
        return try {
            api.restartBluetooth()
        } catch (e: RemoteException) {
            // Remote failures are rethrown as MDMException so recover() handles both failure kinds
            // through one catch.
            throw MDMException(6)
        }
    }

    fun hasBluetoothPermission(context: Context): Boolean {
        // BLUETOOTH_CONNECT replaced BLUETOOTH_ADMIN in Android 12
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            android.Manifest.permission.BLUETOOTH_CONNECT
        else
            android.Manifest.permission.BLUETOOTH_ADMIN
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun isSystemApp(context: Context): Boolean {
        return try {
            val flags = context.packageManager.getApplicationInfo(context.packageName, 0).flags
            // Preinstalled system app, or an update of one
            (flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0
                    || (flags and android.content.pm.ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
        } catch (e: Exception) {
            // Any lookup failure counts as not a system app, which on Android 13 and later
            // disables the direct route.
            Log.e(TAG, "Error checking system app status", e)
            false
        }
    }
}
