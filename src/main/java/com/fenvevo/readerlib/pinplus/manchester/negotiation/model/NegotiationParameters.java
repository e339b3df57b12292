/*
 * Immutable value object carrying four integer dividers, a start and a stop value for each of the
 * phone side and the reader side. The fields are public and final, so they can be read directly or
 * through the getters, and nothing here checks their range or how they relate.
 */
package com.fenvevo.readerlib.pinplus.manchester.negotiation.model;

public class NegotiationParameters {
    public final int mPhoneDividerStart;
    public final int mReaderDividerStart;
    public final int mPhoneDividerStop;
    public final int mReaderDividerStop;

    /**
     * Argument order is phone start, reader start, phone stop, reader stop; all four are ints, so
     * swapped arguments still compile.
     */
    public NegotiationParameters(int phoneDividerStart, int readerDividerStart, int phoneDividerStop, int readerDividerStop) {
        mPhoneDividerStart = phoneDividerStart;
        mReaderDividerStart = readerDividerStart;
        mPhoneDividerStop = phoneDividerStop;
        mReaderDividerStop = readerDividerStop;
    }

    public int getPhoneDividerStart() {
        return mPhoneDividerStart;
    }

    public int getPhoneDividerStop() {
        return mPhoneDividerStop;
    }

    public int getReaderDividerStart() {
        return mReaderDividerStart;
    }

    public int getReaderDividerStop() {
        return mReaderDividerStop;
    }

    @Override
    public String toString() {
        return "NegotationParameters{"
                + "mPhoneDividerStart=" + mPhoneDividerStart
                + ", mReaderDividerStart=" + mReaderDividerStart
                + ", mPhoneDividerStop=" + mPhoneDividerStop
                + ", mReaderDividerStop=" + mReaderDividerStop
                + '}';
    }
}
