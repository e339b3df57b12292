/*
 * Suspends the caller until it knows whether the app may use a given USB device, and gives up with
 * false after thirty seconds. invoke stores the device and its continuation in fields, then
 * resumes at once if no USB device is attached or permission is already held. Otherwise it
 * registers usbReceiver and asks UsbManager for permission. The resulting broadcast reaches
 * handlePermissionResult, which unregisters the receiver and resumes the caller. A timeout or
 * cancellation also unregisters the receiver.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import androidx.annotation.VisibleForTesting
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import javax.inject.Inject
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

class CheckUsbPermissionsUseCase @Inject constructor(
    private val context: Context,
    private val soloUsbIdentifier: SoloUsbIdentifier,
) : CheckUsbPermissions {

    private lateinit var usbDevice: UsbDevice
    /**
     * Set by invoke before any permission request, and resumed by handlePermissionResult.
     */
    private lateinit var continuation: CancellableContinuation<Boolean>
    /**
     * Assigned inside invoke's suspending block, so isPermissionGranted works only after that
     * point.
     */
    private lateinit var usbManager: UsbManager

    private val usbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the app's own permission action counts, and a missing granted extra reads as
            // false.
            if (ACTION_USB_PERMISSION == intent.action) {
                val permissionGranted = intent.getBooleanExtra(
                    UsbManager.EXTRA_PERMISSION_GRANTED,
                    false,
                )
                handlePermissionResult(permissionGranted)
            }
        }
    }

    private fun handlePermissionResult(permissionGranted: Boolean) {
        // Either source is enough: an extra of false with hasPermission true still gives true.
        val permissionResult = isPermissionGranted(usbDevice) || permissionGranted
        Log.v("handlePermissionResult: $permissionResult")
        // Unregistering comes before resuming, so the receiver is gone by the time the caller
        // continues.
        unregister()

        // The lambda runs only if the coroutine is cancelled while this value is being delivered.
        continuation.resume(permissionResult) {
            Log.v("Coroutine cancelled")
        }
    }

    private fun isPermissionGranted(usbDevice: UsbDevice): Boolean {
        Log.v("isPermissionGranted")
        return usbManager.hasPermission(usbDevice)
    }

    private fun register() {
        val filter = IntentFilter(ACTION_USB_PERMISSION)
        // As a non-exported receiver, it cannot get this action from other apps.
        context.registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

    private fun requestForUsbPermissions(device: UsbDevice) {
        Log.v("requestForUsbPermissions")
        register()

        val permissionIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(ACTION_USB_PERMISSION),
            PendingIntent.FLAG_IMMUTABLE,
        )
        // Returns at once; the answer later arrives as a broadcast to usbReceiver.
        usbManager.requestPermission(device, permissionIntent)
    }

    @VisibleForTesting
    internal fun unregister() {
        context.unregisterReceiver(usbReceiver)
    }

    override suspend operator fun invoke(device: UsbDevice): Boolean {

        // Kept so that handlePermissionResult checks the same device again.
        usbDevice = device

        // When the timeout expires, the block is cancelled and the null result becomes false.
        return withTimeoutOrNull(REQUEST_USB_PERMISSIONS_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine { continuation ->

                this@CheckUsbPermissionsUseCase.continuation = continuation

                usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager

                // If nothing is attached, the answer is false without any permission check.
                val anyUsbDeviceConnected = soloUsbIdentifier.isAnyUsbDeviceConnected()

                when {
                    !anyUsbDeviceConnected -> {
                        Log.v("No USB device attached")
                        continuation.resume(false) {
                            Log.w("Coroutine cancelled")
                        }
                    }

                    isPermissionGranted(device) -> {
                        Log.v("Permission already granted")
                        continuation.resume(true) {
                            Log.w("Coroutine cancelled")
                        }
                    }

                    else -> {
                        requestForUsbPermissions(device)

                        // On timeout or caller cancellation, this removes the receiver that
                        // requestForUsbPermissions registered.
                        continuation.invokeOnCancellation {
                            unregister()
                        }
                    }
                }
            }
        } ?: false
    }

    private companion object {
        @VisibleForTesting
        const val ACTION_USB_PERMISSION = "com.fenvevo.merchant.USB_PERMISSION"
        @VisibleForTesting
        const val REQUEST_USB_PERMISSIONS_TIMEOUT_MILLIS = 30 * 1000L
    }
}
