package com.fenvevo.merchant.cardreader.events;

/**
 * Base of the events the card reader posts on the bus.
 */
public abstract class CardReaderEvent {
}
