package com.fenvevo.readerlib.model;

/**
 * An error a card reader reports; PinPlusReaderError and ChipSigReaderError implement it.
 */
public interface ReaderError {
    /**
     * The numeric code the reader reports for this error.
     */
    int getErrorCode();
}
