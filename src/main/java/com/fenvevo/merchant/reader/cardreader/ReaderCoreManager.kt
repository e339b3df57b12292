/*
 * connect() reports only through the event bus, and for a new reader it posts in a fixed order:
 * first a scan result holding the single new device, then, once the device's callback fires, a
 * connection result carrying its deviceInfo. The device field is the only state behind
 * isCardReaderConnected, and both cleanAndWakePinPlusDevice and reset drop it. What saveReader
 * writes outlives the device in ReaderPreferencesManager, which CardReaderHelper reads.
 */
package com.fenvevo.merchant.reader.cardreader

import com.fenvevo.android.logging.Log
import com.fenvevo.eventbus.integration.EventBusWrapper
import com.fenvevo.merchant.events.PinPlusResultEvent
import com.fenvevo.merchant.reader.cardreader.events.CardReaderNotFoundEvent
import com.fenvevo.merchant.reader.cardreader.events.ReaderAlreadyConnectedEvent
import com.fenvevo.merchant.reader.events.CardReaderBTScanResultEvent
import com.fenvevo.merchant.reader.events.CardReaderConnectionResultEvent
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.reader.core.Devices.CardReaderDevice
import com.fenvevo.reader.core.Devices.PinPlusReaderDevice
import com.fenvevo.reader.core.model.ConnectionMode
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the connection to the merchant's card reader. Connecting over Bluetooth Smart finds the PIN+ reader,
 * saves it as the merchant's reader and posts the outcome on the SDK's event bus; other modes find none.
 */
@Singleton
class ReaderCoreManager @Inject constructor(
    private val readerPreferencesManager: ReaderPreferencesManager,
    private val eventBusWrapper: EventBusWrapper,
) {

    var device: CardReaderDevice? = null
        private set

    var tipOnCardReader: Boolean = false
        private set

    val isCardReaderConnected: Boolean
        get() = device?.isConnected() == true

    fun isReadyToTransmit(): Boolean = isCardReaderConnected

    fun connect(connectionMode: ConnectionMode) {
        Log.v("connect() called with: connectionMode = [$connectionMode]")
        // Checked before the mode, so even a non-Bluetooth call gets ReaderAlreadyConnectedEvent
        // while a reader is connected.
        if (isCardReaderConnected) {
            eventBusWrapper.postEvent(ReaderAlreadyConnectedEvent())
            return
        }
        if (connectionMode != ConnectionMode.BLUETOOTH_SMART) {
            eventBusWrapper.postEvent(CardReaderNotFoundEvent())
            return
        }
        val reader = PinPlusReaderDevice(connectionMode)
        // Stored before connecting, so a disconnect or reset during the attempt reaches this
        // device.
        device = reader
        eventBusWrapper.postEvent(CardReaderBTScanResultEvent(listOf(reader)))
        reader.connect { connected ->
            if (connected) {
                // Only a successful connection updates the saved reader; a failure leaves the
                // earlier one saved.
                saveReader(reader)
            }
            val result = if (connected) PinPlusResultEvent.Result.SUCCESS else PinPlusResultEvent.Result.FAILURE
            eventBusWrapper.postEvent(CardReaderConnectionResultEvent(result, reader.deviceInfo))
        }
    }

    /**
     * Connects the saved reader again, from scratch.
     */
    fun cleanAndWakePinPlusDevice() {
        // Dropping the device first keeps connect() from stopping at its already-connected check.
        device?.disconnect()
        device = null
        connect(ConnectionMode.BLUETOOTH_SMART)
    }

    fun reset() {
        device?.disconnect()
        device = null
        // Also turns the tip flag back off.
        tipOnCardReader = false
    }

    fun setTipOnCardReaderForSDK(tipOnCardReader: Boolean) {
        this.tipOnCardReader = tipOnCardReader
    }

    /**
     * Keeps what the reader reported (called again after each transaction, for its battery level).
     */
    fun saveReader(reader: CardReaderDevice) {
        // Without device info nothing is written, so the earlier saved values stay.
        val info = reader.deviceInfo ?: return
        // Matched by exact name: a device name that is no Reader.Type stores null, which
        // CardReaderHelper then reads as no saved reader.
        readerPreferencesManager.savedReaderType = Reader.Type.values().firstOrNull { it.name == info.mDeviceName }
        readerPreferencesManager.deviceSerialNumber = info.mSerialNumber
        readerPreferencesManager.savedReaderMainSoftwareVersion = info.mFirmwareVersionString
        readerPreferencesManager.savedReaderBatteryPercentage = info.mBatteryLevel
    }
}
