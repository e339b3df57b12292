package com.fenvevo.merchant.reader.events

import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice

/**
 * The card readers a Bluetooth scan found.
 */
class CardReaderBTScanResultEvent(val devices: List<ScannedPinPlusBluetoothDevice>) {

    override fun toString(): String = "CardReaderBTScanResultEvent{mDevices=$devices}"
}
