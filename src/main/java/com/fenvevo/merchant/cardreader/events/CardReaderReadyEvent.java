/*
 * Carries the reader device that has become ready for use, and the device may be null.
 */
package com.fenvevo.merchant.cardreader.events;

import com.fenvevo.android.logging.Log;
import com.fenvevo.readerlib.Devices.CardReaderDevice;

/**
 * This event is broadcasted when the reader is ready for use.
 */
public class CardReaderReadyEvent extends CardReaderEvent {

    public final CardReaderDevice mDevice;

    public CardReaderReadyEvent(CardReaderDevice device) {
        mDevice = device;
    }

    public CardReaderDevice getDevice() {
        // A null device is logged as an error but still returned, so callers must check for null
        // themselves.
        if (mDevice != null) {
            new StringBuilder("Device ready: \n").append(mDevice.getDeviceInfo());
        } else {
            Log.e("No device connected");
        }
        return mDevice;
    }

}
