package com.fenvevo.merchant.reader.cardreader.events

/**
 * Base of the events the card reader posts on the bus.
 */
abstract class CardReaderEvent
