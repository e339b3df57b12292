package com.stripe.stripeterminal.appsondevices.extensions

import com.stripe.stripeterminal.appsondevices.AppsOnDevices
import com.stripe.stripeterminal.appsondevices.models.DeviceDetails
import com.stripe.stripeterminal.appsondevices.models.callable.AppsOnDevicesResultCallback
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Get [DeviceDetails] for currently connected reader
 *
 * @return The details of the currently connected device
 */
suspend fun AppsOnDevices.getDeviceDetails(): DeviceDetails = suspendCoroutine { continuation ->
    getDeviceDetails(object : AppsOnDevicesResultCallback<DeviceDetails> {
        // The continuation may resume only once; a second call to onSuccess or onFailure here
        // would throw IllegalStateException.
        override fun onSuccess(result: DeviceDetails) {
            continuation.resumeWith(Result.success(result))
        }

        // The TerminalException is thrown from the suspending call, so callers catch it instead of
        // checking a result.
        override fun onFailure(e: TerminalException) {
            continuation.resumeWithException(e)
        }
    })
}

/**
 * Check if `Night Mode Enabled` is enabled for the currently connected Reader
 */
suspend fun AppsOnDevices.getNightModeEnabled(): Boolean = suspendCoroutine { continuation ->
    getNightModeEnabled(object : AppsOnDevicesResultCallback<Boolean> {
        // suspendCoroutine ignores cancellation, so the caller stays suspended until one of these
        // callbacks runs.
        override fun onFailure(e: TerminalException) {
            continuation.resumeWithException(e)
        }

        override fun onSuccess(result: Boolean) {
            continuation.resumeWith(Result.success(result))
        }
    })
}

/**
 * Lock the current reader screen
 */
suspend fun AppsOnDevices.lockScreen() = suspendCoroutine { continuation ->
    lockScreen(WriteOperationCallback(continuation))
}

/**
 * Enable or disable the `Night Mode` feature of the currently connected Reader.
 *
 * Call [getNightModeEnabled] to retrieve the current `NightModeEnabled` status of the reader.
 *
 * @param enabled the flag to set whether Night Mode is enabled or disabled
 */
suspend fun AppsOnDevices.setNightModeEnabled(enabled: Boolean) = suspendCoroutine { continuation ->
    setNightModeEnabled(enabled, WriteOperationCallback(continuation))
}
