/*
 * Connects to a USB device, reads its first device-info pair and then disconnects. It returns null
 * when the connect flow's first value is null.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private class DeviceNameBlock(
    val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    val device: UsbDevice,
    val legacy: BbposUsbAdapterLegacy
) {
    suspend inline operator fun CoroutineScope.invoke(): Pair<UsbDevice, ReaderInfo>? {
        // Returning here happens before the try, so no disconnect is attempted for a null
        // connection.
        val connected = operation.connect(device).first() ?: return null
        try {
            // The value is returned only after the finally block has run its disconnect.
            return operation.getDeviceInfo(connected).first()
        } finally {
            // Always release the connection; once the scope is cancelled fall back to the unsafe disconnect
            if (isActive) {
                // NonCancellable lets the disconnect flow finish even if cancellation arrives
                // while it runs.
                withContext(NonCancellable) {
                    operation.disconnect().collect()
                }
            } else {
                legacy.logger.i("disconnectUnsafe()")
                operation.disconnectUnsafe()
            }
        }
    }
}
