package com.fenvevo.readerlib.model;

/**
 * Error kinds for another reader family. Every constant carries code 3, so getErrorCode() alone
 * cannot tell them apart. Only name() or the enum constant itself does, and toString prints both.
 */
public enum PinPlusReaderError implements ReaderError{
    GENERAL_ERROR(3),
    TRANSPORT_ERROR(3),
    TRANSPORT_DISCONNECTED(3),
    TRANSMISSION_ERROR(3),
    NOT_ALLOWED(3),
    INVALID_SEQUENCE_NUMBER_IN_PROTECTED_MODE(3),
    ;

    public int mErrorCode;

    PinPlusReaderError(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @Override
    public final int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public final String toString() {
        return "PinPlusReaderError{" +
            "Name = " + name() +
            " mErrorCode=" + mErrorCode +
            '}';
    }
}
