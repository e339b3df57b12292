/*
 * Unchecked exception for a parse failure that can carry the raw bytes involved; getData returns
 * null when only a message was given.
 */
package com.fenvevo.readerlib.pinplus.model;

public class PinPlusParseErrorException extends RuntimeException {

        public byte[] mData;

        public PinPlusParseErrorException(String message) {
            super(message);
        }

        public PinPlusParseErrorException(String message, byte[] data) {
            super(message);
            mData = data;
        }

        public byte[] getData() {
            return mData;
        }
    }
