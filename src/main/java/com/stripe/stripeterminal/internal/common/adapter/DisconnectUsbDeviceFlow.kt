package com.stripe.stripeterminal.internal.common.adapter

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

import reactive.ReadersManager

/**
 * Disconnects from the USB device, where we:
 * - Subscribe to disconnection updates
 * - Unregister the disconnect handler
 * - Stop the USB connection
 * - Register the disconnect handler again once closed
 */
internal suspend fun ProducerScope<Unit>.disconnectUsbDevice(
    adapter: BbposUsbAdapterLegacy,
) {

    val readerSubscription = adapter.readerStatusListener.readerDisconnectObservable
        .subscribe(
            {
                trySendBlocking(Unit)
                close()
            },
            ReadersManager.ERROR_CONSUMER
        )
    // Removed so that this intentional stop is not handled as an unexpected disconnect.
    adapter.removeReaderDisconnectHandler()
    adapter.deviceController.stopUsb()

    awaitClose {
        readerSubscription.dispose()
        // Runs on close and on cancellation alike, so the disconnect handler is always registered
        // again.
        adapter.registerReaderDisconnectHandler()
    }
}
