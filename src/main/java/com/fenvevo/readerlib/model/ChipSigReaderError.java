/*
 * Error value for one reader family holding a plain int code. GENERAL_ERROR is 1 and
 * READER_STOPPING is 2, but the constructor accepts any int.
 */
package com.fenvevo.readerlib.model;

public class ChipSigReaderError implements ReaderError {
    public static final int GENERAL_ERROR = 1;
    public static final int READER_STOPPING = 2;
    public int mErrorCode;

    public ChipSigReaderError(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        return "ChipSigReaderResponseStatus{" +
            "mErrorCode=" + mErrorCode +
            '}';
    }
}
