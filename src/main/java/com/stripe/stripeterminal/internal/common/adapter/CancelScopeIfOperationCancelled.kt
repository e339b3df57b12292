package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Called per device; cancelling the scope also stops every other device's processing in that
 * scope.
 */
private class CancelScopeIfOperationCancelled(
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    private val scope: CoroutineScope
) : (UsbDevice) -> Unit {
    override fun invoke(device: UsbDevice) {
        // Checked only when a device arrives, so cancellation takes effect at the next device.
        if (operation.isCancelled) {
            // If we encounter this device and the operation is cancelled: Cancel the collection.
            // This will stop the processing of any other devices.
            scope.cancel()
        }
    }
}
