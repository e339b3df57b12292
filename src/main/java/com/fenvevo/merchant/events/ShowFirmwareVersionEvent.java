/*
 * Carries a firmware version string to display, held in a final field that is set once.
 */
package com.fenvevo.merchant.events;

/**
 * Event to show firmware version information
 */
public class ShowFirmwareVersionEvent {
    public final String mFirmwareVersion;

    public ShowFirmwareVersionEvent(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    /**
     * A null version prints as null inside the quotes, because string concatenation turns null
     * into that text.
     */
    @Override
    public String toString() {
        return "ShowFirmwareVersionEvent{" +
                "mFirmwareVersion='" + mFirmwareVersion + '\'' +
                '}';
    }
}
