/*
 * Reacts to USB attach and detach events for a Solo card reader. Every action needs two feature
 * flags on and the app to be the register app, and an attach also needs the identifier's
 * eligibility check to pass. Permission checks, the connection attempt and the toasts run in
 * coroutines on the class's own IO scope, so the public methods return at once without waiting for
 * any result. An attach ends with a success or failure toast, a detach only shows a disconnected
 * toast, and no state is kept between calls.
 */
package com.fenvevo.merchant.reader.plugandplay

import android.hardware.usb.UsbDevice

import com.fenvevo.android.logging.Log
import com.fenvevo.core.featureflag.local.FeatureFlagConfiguration
import com.fenvevo.core.featureflag.local.FeatureUtils
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.core.system.config.AppConfigProvider
import com.fenvevo.core.system.config.ConfigProvider
import com.fenvevo.merchant.reader.helpers.SoloUsbIdentifier
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayToastHelper.ConnectionState.USB_CONNECTION_FAILED
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayToastHelper.ConnectionState.USB_CONNECTION_SUCCESSFUL
import com.fenvevo.merchant.reader.plugandplay.UsbPlugAndPlayToastHelper.ConnectionState.USB_DISCONNECTED

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class UsbPlugAndPlayController @Inject constructor(
    private val featureUtils: FeatureUtils,
    private val configProvider: ConfigProvider,
    private val soloUsbIdentifier: SoloUsbIdentifier,
    private val toastHelper: UsbPlugAndPlayToastHelper,
    private val connectUSBCardReaderUseCase: ConnectUSBCardReaderUseCase,
    private val checkUsbPermissionsUseCase: CheckUsbPermissionsUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : UsbPlugAndPlay {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later attach or detach
     * events can still start new coroutines.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)

    private fun isSoloPlugAndPlayEnabled(): Boolean {
        val isUsbPlugAndPlayEnabled = featureUtils.isFeatureEnabled(FeatureFlagConfiguration.SOLO_PLUG_AND_PLAY)
        val isSoloEnabled = featureUtils.isFeatureEnabled(FeatureFlagConfiguration.SOLO_USB)
        // The cast requires the injected ConfigProvider to be an AppConfigProvider; any other
        // implementation throws ClassCastException here.
        val isRegisterApp = (configProvider as AppConfigProvider).isRegisterApp()
        return (isUsbPlugAndPlayEnabled && isSoloEnabled && isRegisterApp).also {
            Log.v("isSoloPlugAndPlayEnabled = [ $it ]")
        }
    }

    private suspend fun showUserNotification(result: Result<Unit?>) {
        // Only success versus failure matters here: a failed Result's exception is dropped and
        // only selects the failure toast.
        val state = if (result.isSuccess) USB_CONNECTION_SUCCESSFUL else USB_CONNECTION_FAILED
        toastHelper.showToast(state)
    }

    override fun handleSoloUsbDisconnection() {
        Log.v("handleSoloUsbDisconnection")
        if (!isSoloPlugAndPlayEnabled()) return
        coroutineScope.launch {
            toastHelper.showToast(USB_DISCONNECTED)
        }
    }

    override fun isSolo(usbDevice: UsbDevice): Boolean {
        val isSolo = soloUsbIdentifier.isSoloVendorAndProductId(usbDevice)
        Log.v("isSolo vendor and product id = [ $isSolo ]")
        return isSolo
    }

    override fun startSoloUsbConnection(usbDevice: UsbDevice) {
        Log.v("startSoloUsbConnection: $usbDevice")
        if (!isSoloPlugAndPlayEnabled()) return
        val isEligibleToConnect = soloUsbIdentifier.isEligibleToConnect()
        Log.v("isEligibleToConnect: $isEligibleToConnect")
        if (!isEligibleToConnect) return

        coroutineScope.launch {
            val isPermissionGranted = checkUsbPermissionsUseCase(usbDevice)
            Log.v("isPermissionGranted: $isPermissionGranted")
            // When permission is not granted, the attempt ends here with no connection and no
            // toast.
            if (!isPermissionGranted) {
                Log.v("USB permissions not granted ... returning")
                return@launch
            }

            val result = connectUSBCardReaderUseCase()
            showUserNotification(result)
        }
    }
}
