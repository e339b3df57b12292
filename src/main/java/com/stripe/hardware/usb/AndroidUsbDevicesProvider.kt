package com.stripe.hardware.usb

import android.hardware.usb.UsbManager

/**
 * Get a [UsbDevicesProvider] which wraps [UsbManager.getDeviceList].
 */
fun UsbManager.getDevicesProvider(): UsbDevicesProvider {
    // Reads deviceList on every call and drops null entries.
    return UsbDevicesProvider { deviceList.values.filterNotNull() }
}
