package com.stripe.stripeterminal.internal.common.adapter

import android.hardware.usb.UsbDevice

import com.stripe.jvmcore.hardware.status.ReaderInfo

import kotlinx.coroutines.flow.FlowCollector

/**
 * A downstream processor for the [UsbDevicePairFlow].
 *
 * The purpose of this processor is to filter out devices whose serial starts with a prefix
 * of an unsupported USB device type.
 */
private class UnsupportedSerialFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Assumes every value is a device/info pair; any other type throws ClassCastException
        // here.
        val (_, readerInfo) = value as Pair<UsbDevice, ReaderInfo>
        val serial = readerInfo.serial
        val isExcludedSerial = BbposUsbAdapterLegacy.UNSUPPORTED_USB_DEVICE_TYPE.any { deviceType ->
            deviceType.serialPrefixes.any {
                // A null serial never matches, so readers without a serial always pass through.
                serial != null && serial.startsWith(it)
            }
        }

        // Excluded devices are silently dropped rather than reported.
        if (!isExcludedSerial) {
            collector.emit(value)
        }
    }
}
