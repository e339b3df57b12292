package com.fenvevo.reader.core.Devices

import android.os.Handler
import android.os.Looper
import com.fenvevo.reader.core.model.CardReaderDeviceInfo
import com.fenvevo.reader.core.model.ConnectionMode
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Stand-in for the PIN+ card reader (an Air) at the other end of the SDK's Bluetooth Smart connection: the
 * device itself can't be had here. It connects at once, reports its model, serial number, software version
 * and battery, and answers a transaction with one test card. Its rule, like the app's mock terminal: an
 * amount whose whole units are even is approved, an odd one declined. Each transaction costs one percent of
 * battery. Answers come on the main thread, as a reader's do.
 */
class PinPlusReaderDevice(private val connectionMode: ConnectionMode) : CardReaderDevice() {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var connected = false
    private var batteryLevel = 100

    override fun isConnected(): Boolean = connected

    override fun connect(callback: ConnectionCallback) {
        mainHandler.post {
            connected = true
            reportDeviceInfo()
            callback.onConnectionResult(true)
        }
    }

    override fun disconnect() {
        connected = false
    }

    override fun launchTransaction(amount: BigDecimal, currency: String, callback: TransactionCallback) {
        mainHandler.post {
            check(connected) { "The reader is not connected" }
            val approved = amount.setScale(0, RoundingMode.DOWN).toInt() % 2 == 0
            batteryLevel = maxOf(batteryLevel - 1, 0)
            reportDeviceInfo()
            callback.onTransactionResult(CardReaderDevice.TransactionResult(approved, CARD_SCHEME, CARD_LAST_4_DIGITS))
        }
    }

    private fun reportDeviceInfo() {
        deviceInfo = CardReaderDeviceInfo(MODEL, SERIAL_NUMBER, SOFTWARE_VERSION, batteryLevel, connectionMode)
    }

    private companion object {
        const val MODEL = "AIR"
        const val SERIAL_NUMBER = "108100000001"
        const val SOFTWARE_VERSION = "3.3.21.0"
        const val CARD_SCHEME = "VISA"
        const val CARD_LAST_4_DIGITS = "0119"
    }
}
