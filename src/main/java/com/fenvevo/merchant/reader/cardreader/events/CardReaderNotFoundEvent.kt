package com.fenvevo.merchant.reader.cardreader.events

/**
 * Signals that a scan ended without finding the saved card reader.
 */
class CardReaderNotFoundEvent : CardReaderEvent()
