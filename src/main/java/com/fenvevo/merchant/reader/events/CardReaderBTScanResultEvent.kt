package com.fenvevo.merchant.reader.events

import com.fenvevo.reader.core.Devices.CardReaderDevice

/**
 * The card readers a Bluetooth scan found.
 */
class CardReaderBTScanResultEvent(val devices: List<CardReaderDevice>) {
    /**
     * The list prints through each device's own toString.
     */
    override fun toString(): String = "CardReaderBTScanResultEvent{mDevices=$devices}"
}
