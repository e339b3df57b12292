/*
 * Carries the list of responses received from the card reader, kept exactly as passed in.
 */
package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.readerlib.model.ReaderResponse;

import java.util.List;

/**
 * Carries the responses received from the card reader.
 */
public class CardReaderResponseEvent {

    public final List<ReaderResponse> mReaderResponses;

    public CardReaderResponseEvent(List<ReaderResponse> readerResponses) {
        if (readerResponses != null)
            new StringBuilder("CardReaderResponseEvent: data.size(): ").append(readerResponses.size());
        // The reference is stored unchanged, so a null list stays null and getReaderResponses then
        // returns null too.
        mReaderResponses = readerResponses;
    }

    public List<ReaderResponse> getReaderResponses() {
        return mReaderResponses;
    }

}
