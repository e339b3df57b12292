/*
 * Progress report for a firmware upload: bytes sent so far and total bytes. Nothing ties the two
 * together, so sent may exceed total, or total may be zero. A caller that computes a percentage
 * must guard against a zero total.
 */
package com.fenvevo.readerlib.model;

public class UpdateDatecsFirmwareInfo {
    public int mBytesSent;
    public int mTotalBytes;

    public UpdateDatecsFirmwareInfo(int bytesSent, int totalBytes) {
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
        return "UpdateDatecsFirmwareInfo{" +
            "mBytesSent=" + mBytesSent +
            ", mTotalBytes=" + mTotalBytes +
            '}';
    }
}
