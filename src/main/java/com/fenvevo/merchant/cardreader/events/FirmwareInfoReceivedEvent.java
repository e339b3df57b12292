package com.fenvevo.merchant.cardreader.events;

/**
 * Carries the number of bytes sent so far and the total number of bytes.
 */
public class FirmwareInfoReceivedEvent {

    public final int mBytesSent;
    public final int mTotalBytes;

    /**
     * Stored as given, with no check that bytesSent stays between 0 and totalBytes, nor that
     * totalBytes is above zero.
     */
    public FirmwareInfoReceivedEvent(int bytesSent, int totalBytes) {
        mBytesSent = bytesSent;
        mTotalBytes = totalBytes;
    }

    public int getBytesSent() {
        return mBytesSent;
    }

    public int getTotalBytes() {
        return mTotalBytes;
    }

    @Override
    public String toString() {
        return "FirmwareInfoReceivedEvent{"
                + "mBytesSent="
                + mBytesSent
                + ", mTotalBytes="
                + mTotalBytes
                + '}';
    }
}
