/*
 * Decides whether a Solo reader can be reached over a USB cable and picks the connection mode from
 * that. isEligibleToConnect checks three things in order: the Solo USB feature toggle, that some
 * USB device is attached, and that an attached device matches the Solo vendor and product IDs and
 * has an interface of the Solo interface class. getConnectionMode maps a true result to CABLE and
 * anything else to BLUETOOTH_SMART.
 */
package com.fenvevo.merchant.reader.helpers

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.contracts.FeatureInitializationContract
import com.fenvevo.reader.core.model.ConnectionMode

import javax.inject.Inject

open class SoloUsbIdentifier @Inject constructor(
    val context: Context,
    val manager: UsbManager,
    val featureInitializationContract: FeatureInitializationContract,
) {
    open fun isEligibleToConnect(): Boolean {
        return if (!featureInitializationContract.isSoloUsbFeatureEnabled()) {
            false
        } else if (!isAnyUsbDeviceConnected()) {
            false
        } else {
            isSoloUsbInterfaceFound()
        }
    }

    /**
     * Only the first attached device that matches both IDs is inspected. If that device has no
     * matching interface, the method returns false even when another matching device is attached.
     */
    private fun isSoloUsbInterfaceFound(): Boolean {
        Log.d("isSoloUsbInterfaceFound() called")

        // finds a device with the specified Solo VENDOR_ID and PRODUCT_ID:
        val device = manager.deviceList.values
            .firstOrNull { device -> isSoloVendorAndProductId(device) }
            ?: return false
        val interfaceCount = device.interfaceCount

        for (i in 0 until interfaceCount) {
            Log.d("interface number: $i =  ${device.getInterface(i)}")
            if (isSoloInterface(device, i)) {
                return true
            }
        }
        return false
    }

    fun isSoloInterface(device: UsbDevice, interfaceIndex: Int): Boolean =
        device.getInterface(interfaceIndex).interfaceClass == SOLO_USB_INTERFACE_CLASS

    fun isSoloVendorAndProductId(device: UsbDevice): Boolean =
        device.productId == SOLO_PRODUCT_ID && device.vendorId == SOLO_VENDOR_ID

    // returns true if at least one USB device is currently attached
    open fun isAnyUsbDeviceConnected(): Boolean = manager.deviceList.isNotEmpty().also {
        Log.v("isAnyUsbDeviceConnected() returned with : $it")
    }

    fun getConnectionMode(): ConnectionMode {
        // isEligibleToConnect runs twice here, once for the log and once for the decision. The
        // logged value can therefore differ from the returned mode if a device is attached or
        // removed between the two calls.
        Log.d("getConnectionMode with mSoloUsbIdentifier.isEligibleToConnect() = ${isEligibleToConnect()}")
        return if (isEligibleToConnect()) {
            ConnectionMode.CABLE
        } else {
            ConnectionMode.BLUETOOTH_SMART
        }
    }

    companion object {
        const val SOLO_VENDOR_ID = 13403
        const val SOLO_PRODUCT_ID = 2
        const val SOLO_USB_INTERFACE_CLASS = 255
    }
}
