/*
 * Opens a USB connection to one device and reports one outcome through the producer channel: the
 * device once connected, or null if the reader disconnects.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import com.stripe.core.hardware.Optional

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

import reactive.ReadersManager

/**
 * Connects to the [usbDevice], where we:
 * - Subscribe to successful and failed connections for the given [usbDevice]
 * - Attempt to connect to the [usbDevice]
 */
internal suspend fun ProducerScope<UsbDevice?>.connectUsbDevice(
    adapter: BbposUsbAdapterLegacy,
    usbDevice: UsbDevice
) {

    // Subscribed before startUsbWithDeviceName so an event raised while starting still reaches the
    // channel.
    val readerSubscription = Observable.b(
        adapter.readerStatusListener.readerConnectObservable
            .i { Optional.of(usbDevice) },
        adapter.readerStatusListener.readerDisconnectObservable
            .i { Optional.absent<UsbDevice>() })
        .subscribe(
            { optional ->
                this.trySendBlocking(optional.orNull)
                // Closing after the first result ends awaitClose, which then disposes this
                // subscription.
                this.close()
            },
            ReadersManager.ERROR_CONSUMER
        )
    adapter.deviceController.startUsbWithDeviceName(usbDevice.deviceName)

    awaitClose {
        readerSubscription.dispose()
    }
}
