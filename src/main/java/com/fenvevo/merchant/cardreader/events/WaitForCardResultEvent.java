/*
 * Holds the outcome of waiting for a card in one of two forms, chosen by which constructor is
 * called: an Integer processing result or a reader response. Each constructor fills its own field
 * and sets the other to null, so at most one getter returns a non-null value and callers tell the
 * cases apart by that.
 */
package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.readerlib.model.ReaderResponse;

/**
 * Carries the result of waiting for a card, either as a Datecs processing result or as a
 * PIN+ reader response.
 */
public class WaitForCardResultEvent {

    public final Integer mDatecsProcessingResult;
    public final ReaderResponse mPinPlusReaderResponse;

    /**
     * With a null argument both fields end up null.
     */
    public WaitForCardResultEvent(Integer processingResult) {
        if (processingResult != null)
            new StringBuilder("WaitForCardResultEvent: mProcessingResult: ").append(processingResult);
        mDatecsProcessingResult = processingResult;
        this.mPinPlusReaderResponse = null;
    }

    public Integer getDatecsProcessingResult() {
        new StringBuilder("getReaderResponse() called: mProcessingResult: ").append(mDatecsProcessingResult);
        return mDatecsProcessingResult;
    }

    public ReaderResponse getPinPlusReaderResponse() {
        return mPinPlusReaderResponse;
    }

    @Override
    public String toString() {
        return "WaitForCardResultEvent{"
                + "mDatecsProcessingResult="
                + mDatecsProcessingResult
                + ", mPinPlusReaderResponse="
                + mPinPlusReaderResponse
                + '}';
    }

    /**
     * Passing null here also leaves both fields null.
     */
    public WaitForCardResultEvent(ReaderResponse data) {
        mPinPlusReaderResponse = data;
        mDatecsProcessingResult = null;
    }
}
