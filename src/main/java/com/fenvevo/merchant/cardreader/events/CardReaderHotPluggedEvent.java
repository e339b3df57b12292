package com.fenvevo.merchant.cardreader.events;

/**
 * This event is broadcasted when the card reader is plugged in or out.
 */
public class CardReaderHotPluggedEvent extends CardReaderEvent {

    /**
     * True for a reader plugged in, false for one removed.
     */
    public final boolean mPluggedIn;

    public CardReaderHotPluggedEvent(boolean pluggedIn) {
        mPluggedIn = pluggedIn;
    }

    public boolean getPluggedIn() {
        return mPluggedIn;
    }

    @Override
    public String toString() {
        return "CardReaderHotPluggedEvent{"
                + "mPluggedIn="
                + mPluggedIn + '}';
    }
}
