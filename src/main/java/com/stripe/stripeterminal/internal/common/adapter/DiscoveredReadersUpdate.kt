/*
 * Records the USB product names of a discovered reader list on the discovery operation, then hands
 * that list to the operation's listener, and sends any exception to the adapter's
 * unexpected-failure handler.
 */
package com.stripe.stripeterminal.internal.common.adapter

import com.stripe.stripeterminal.external.models.Reader

private class DiscoveredReadersUpdate(
    private val operation: BbposUsbAdapterLegacy.DiscoverUsbReadersOperation,
    private val returnList: List<Reader>,
    private val legacy: BbposUsbAdapterLegacy,
) : () -> Unit {
    override fun invoke() {
        try {
            // Readers with no USB device or no product name are skipped, so this list can be
            // shorter than returnList.
            val discoveredProductNames = returnList.mapNotNull { reader ->
                reader.usbDevice?.productName
            }

            // Update the discovered readers and notify the listener.
            operation.discoveredProductNames = discoveredProductNames
            operation.listener.onUpdateDiscoveredReaders(returnList)
        } catch (e: Exception) {
            legacy.onUnexpectedFailure(e)
        }
    }
}
