package com.fenvevo.reader.core.model;

import com.fenvevo.readerlib.model.ConnectionMode;

/**
 * What a connected reader reports of itself: its model, serial number, software version, battery level and
 * how it is connected.
 */
public class CardReaderDeviceInfo {

    /**
     * Public mutable fields that other classes read directly, such as the setup screen reading the
     * serial number.
     */
    public String mDeviceName;
    public String mSerialNumber;
    public String mFirmwareVersionString;
    public int mBatteryLevel;
    /**
     * This is the readerlib ConnectionMode, not the reader core model class of the same name.
     */
    public ConnectionMode mConnectionMode;

    public CardReaderDeviceInfo(String deviceName, String serialNumber, String firmwareVersionString,
            int batteryLevel, ConnectionMode connectionMode) {
        mDeviceName = deviceName;
        mSerialNumber = serialNumber;
        mFirmwareVersionString = firmwareVersionString;
        mBatteryLevel = batteryLevel;
        mConnectionMode = connectionMode;
    }

    @Override
    public String toString() {
        return "CardReaderDeviceInfo{" + mDeviceName + ", serial=" + mSerialNumber + ", firmware="
                + mFirmwareVersionString + ", battery=" + mBatteryLevel + ", " + mConnectionMode + "}";
    }
}
