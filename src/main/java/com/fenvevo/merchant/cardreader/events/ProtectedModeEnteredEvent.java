package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.readerlib.model.ReaderResponse;

/**
 * Event that is sent when the device has entered the protected mode.
 */
public class ProtectedModeEnteredEvent {

    public final ReaderResponse mReaderResponse;

    /**
     * Needs a non-null response, because the debug string calls getBase64String on it and a null
     * throws NullPointerException.
     */
    public ProtectedModeEnteredEvent(ReaderResponse data) {
        new StringBuilder("ProtectedModeEnteredEvent:        data: ").append(data.getBase64String());
        mReaderResponse = data;
    }

    public ReaderResponse getReaderResponse() {
        return mReaderResponse;
    }

}
