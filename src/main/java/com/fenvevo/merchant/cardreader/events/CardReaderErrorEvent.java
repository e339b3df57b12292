/*
 * Bundles a reader error, whether the reader was connected and any reader responses into one
 * immutable event, with every field set once in the constructor and exposed through a getter.
 */
package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.readerlib.model.ReaderError;
import com.fenvevo.readerlib.model.ReaderResponse;

import java.util.List;

/**
 * Carries a card reader error together with the connection state and the reader responses.
 */
public class CardReaderErrorEvent extends CardReaderEvent {

    public final List<ReaderResponse> mReaderResponses;
    public final boolean mConnected;
    public final ReaderError mReaderError;

    public CardReaderErrorEvent(ReaderError readerError, boolean isConnected, List<ReaderResponse> readerResponses) {
        mConnected = isConnected;
        mReaderError = readerError;
        if (readerResponses != null)
            new StringBuilder("CardReaderErrorEvent: data.size(): ").append(readerResponses.size());
        // The list reference is stored as given, without a copy, and may be null.
        mReaderResponses = readerResponses;
    }

    public boolean getConnected() {
        return mConnected;
    }

    public ReaderError getReaderError() {
        return mReaderError;
    }

    public List<ReaderResponse> getReaderResponses() {
        return mReaderResponses;
    }

    /**
     * The response list is left out, so the output stays short however many responses the event
     * holds.
     */
    @Override
    public String toString() {
        return "CardReaderErrorEvent{" +
                "mConnected=" + mConnected +
                ", mReaderError=" + mReaderError +
                '}';
    }
}
