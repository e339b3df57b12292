package com.fenvevo.merchant.reader.events

import com.fenvevo.merchant.events.PinPlusResultEvent
import com.fenvevo.readerlib.model.CardReaderDeviceInfo

/**
 * The outcome of connecting to a card reader, with the reader's details when it connected.
 */
class CardReaderConnectionResultEvent(
    result: Result,
    val deviceInfo: CardReaderDeviceInfo?,
) : PinPlusResultEvent(result) {

    override fun toString(): String = "CardReaderConnectionResultEvent{$result, $deviceInfo}"
}
