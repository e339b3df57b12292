/*
 * Declares the USB plug-and-play operations: Solo detection, connection start and disconnection
 * handling.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.hardware.usb.UsbDevice

interface UsbPlugAndPlay {
    fun isSolo(usbDevice: UsbDevice): Boolean
    fun startSoloUsbConnection(usbDevice: UsbDevice)
    fun handleSoloUsbDisconnection()
}
