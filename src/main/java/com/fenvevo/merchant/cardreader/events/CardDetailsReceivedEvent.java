/*
 * Wraps the card details read from a reader into an immutable event object.
 */
package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.readerlib.Devices.CardReaderDevice;

public class CardDetailsReceivedEvent extends CardReaderEvent {

    public final CardReaderDevice.CardInfo mCardDetails;

    public CardDetailsReceivedEvent(CardReaderDevice.CardInfo cardDetails) {
        // A null argument throws at construction, so getCardDetails never returns null.
        if (cardDetails == null) {
            throw new NullPointerException("Card details may not be null.");
        }
        mCardDetails = cardDetails;
    }

    public CardReaderDevice.CardInfo getCardDetails() {
        return mCardDetails;
    }

}
