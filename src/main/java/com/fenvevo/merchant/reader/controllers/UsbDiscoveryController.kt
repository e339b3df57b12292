/*
 * Finds an attached USB device, checks that it is eligible to connect as a Solo, and reports the
 * outcome through the event bus. discover() refreshes the shared device field and posts a failure
 * event synchronously for a missing or ineligible device. Otherwise the permission check runs in a
 * background coroutine and posts a connection or permission-denied event later.
 * isPermissionGranted() answers synchronously from UsbManager.
 */
package com.fenvevo.merchant.reader.controllers

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.reader.events.UsbConnectionEvent
import com.fenvevo.merchant.reader.events.UsbConnectionFailedEvent
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.plugandplay.CheckUsbPermissions
import com.fenvevo.merchant.reader.util.ReaderOSUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal open class UsbDiscoveryController @Inject constructor(
    private val context: Context,
    private val usbManager: UsbManager,
    private val eventBusWrapper: EventBusWrapper,
    private val readerOsUtils: ReaderOSUtils,
    private val soloUsbIdentifier: SoloUsbIdentifier,
    private val checkUsbPermissionsUseCase: CheckUsbPermissions,
    dispatcherProvider: CoroutinesDispatcherProvider,
) {

    /**
     * Also reassigned by discover() and isPermissionGranted(), so it holds whichever device was
     * retrieved last.
     */
    var device: UsbDevice? = readerOsUtils.retrieveConnectedUsbDevice(context)

    /**
     * SupervisorJob keeps one failed permission check from cancelling the scope for later
     * launches; the work runs on the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    private fun handleUsbPermission() {
        Log.v("handleUsbPermission()")
        // The device is captured at launch time, and nothing is posted when it is null.
        device?.let {
            coroutineScope.launch {
                val permissionGranted = checkUsbPermissionsUseCase(it)
                if (permissionGranted) {
                    eventBusWrapper.postEvent(UsbConnectionEvent())
                } else {
                    eventBusWrapper.postEvent(
                        UsbConnectionFailedEvent(UsbConnectionFailedEvent.Reason.PERMISSION_DENIED),
                    )
                }
            }
        }
    }

    fun discover() {
        Log.d("discover()")

        device = readerOsUtils.retrieveConnectedUsbDevice(context)

        if (!soloUsbIdentifier.isAnyUsbDeviceConnected()) {
            eventBusWrapper.postEvent(UsbConnectionFailedEvent(UsbConnectionFailedEvent.Reason.NO_USB_DEVICE))
            return
        }
        if (!soloUsbIdentifier.isEligibleToConnect()) {
            Log.w("UsbDevice plugged in is not Solo")
            eventBusWrapper.postEvent(UsbConnectionFailedEvent(UsbConnectionFailedEvent.Reason.NO_SOLO_USB_DEVICE))
            return
        }
        handleUsbPermission()
    }

    fun isPermissionGranted(): Boolean {
        Log.v("isPermissionGranted")

        if (!soloUsbIdentifier.isAnyUsbDeviceConnected()) {
            Log.v("No USB device attached")
            return false
        }

        // Reached only after an attached device is confirmed; on the early false return the field
        // keeps its previous value.
        device = readerOsUtils.retrieveConnectedUsbDevice(context)

        return usbManager.hasPermission(device)
    }
}
