package com.fenvevo.merchant.reader.cardreader.events

import com.fenvevo.readerlib.model.ReaderError
import com.fenvevo.readerlib.model.ReaderResponse

/**
 * Carries a card reader error together with the connection state and the reader responses.
 */
class CardReaderErrorEvent(
    val readerError: ReaderError?,
    val connected: Boolean,
    val readerResponses: List<ReaderResponse>?,
) : CardReaderEvent() {

    /**
     * The reader responses are left out of the text; the printed names keep the m prefix.
     */
    override fun toString(): String =
        "CardReaderErrorEvent{mConnected=$connected, mReaderError=$readerError}"
}
