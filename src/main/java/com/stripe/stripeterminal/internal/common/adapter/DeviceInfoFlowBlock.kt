/*
 * Turns a reader-info subscription into a coroutine producer. It subscribes to reader info, asks
 * the device controller for device info, and sends the first reply paired with this USB device.
 */
package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice
import com.stripe.jvmcore.hardware.status.ReaderInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import na.a_2

private class DeviceInfoFlowBlock(
    val legacy: BbposUsbAdapterLegacy,
    val usbDevice: UsbDevice
) {
    suspend inline operator fun ProducerScope<Pair<UsbDevice, ReaderInfo>>.invoke(): Unit {
        // Emit the first reader info reported for this device, then close the flow
        val disposable =
            legacy.readerStatusListener.getReaderInfoObservable().m({
                trySendBlocking(
                    Pair(usbDevice, it)
                )
                close()
            }, a_2.e)
        // Runs only after the subscription exists, so a reply reported right away is not missed.
        legacy.deviceController.getDeviceInfo()
        // Suspends until close() or cancellation, then disposes the subscription.
        awaitClose { disposable.dispose() }
    }
}
