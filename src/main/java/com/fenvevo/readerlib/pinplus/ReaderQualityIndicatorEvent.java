/*
 * Pairs a finished ReaderQualityIndicator with the raw reader response it describes. The collector
 * posts this pair to its bus on the main thread, and toString renders the response as hex.
 */
package com.fenvevo.readerlib.pinplus;

import com.fenvevo.readerlib.utils.HexUtils;

public class ReaderQualityIndicatorEvent {

    public final ReaderQualityIndicator mReaderQualityIndicator;
    /**
     * Holds the caller's array reference as given; it is null when there was no response.
     */
    public final byte[] mReaderResponse;

    public ReaderQualityIndicatorEvent(ReaderQualityIndicator readerQualityIndicator, byte[] readerResponse) {
        mReaderQualityIndicator = readerQualityIndicator;
        mReaderResponse = readerResponse;
    }

    public ReaderQualityIndicator getReaderQualityIndicator() {
        return mReaderQualityIndicator;
    }

    public byte[] getReaderResponse() {
        return mReaderResponse;
    }

    @Override
    public String toString() {
        return "ReaderQualityIndicatorEvent{" +
                "mReaderQualityIndicator=" + mReaderQualityIndicator +
                ", mReaderResponse=" + HexUtils.bsToString(mReaderResponse) +
                '}';
    }
}
