package com.fenvevo.merchant.cardreader;

import com.fenvevo.readerlib.Devices.CardReaderDevice;

/**
 * Thrown when a reader operation is requested on a {@link CardReaderDevice
 * <code>CardReaderDevice</code>} of a type other than the expected one.
 */
public class UnsupportedReaderOperationException extends Exception {

    /**
     * Built once in the constructor, because getMessage is overridden and the message is not
     * passed to the Exception constructor.
     */
    public String mMessage;

    public UnsupportedReaderOperationException(CardReaderDevice device, Class<?> expectedClass) {
        // A null device still gives a readable message, for example "Expected X, but got <null
        // reader>".
        String deviceName = device != null ? device.getClass().getSimpleName() : "<null reader>";
        mMessage = String.format("Expected %s, but got %s", expectedClass.getSimpleName(), deviceName);
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
