/*
 * Abstract base for events holding a single reader response, which subclasses pass to this
 * constructor and read back through getReaderResponse.
 */
package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.readerlib.model.ReaderResponse;

/**
 * Base class for events carrying a single reader response.
 */
public abstract class ReaderResponseEvent {

    public final ReaderResponse mResponse;

    public ReaderResponseEvent(ReaderResponse response) {
        mResponse = response;
        // A null response is accepted and stored, so getReaderResponse may return null.
        if (response == null) {
            new StringBuilder().append(this.getClass().getName()).append(" - No ReaderResponse Received");
        } else {
            new StringBuilder().append(this.getClass().getName()).append(" - ReaderResponse ").append(response.getBase64String());
        }
    }

    public ReaderResponse getReaderResponse() {
        new StringBuilder().append(this.getClass().getName()).append("returning ReaderResponse").append(mResponse);
        return mResponse;
    }

    @Override
    public String toString() {
        // The text always names the base class, not the subclass that was created.
        return "ReaderResponseEvent{"
                + "mResponse="
                + mResponse + '}';
    }

}
