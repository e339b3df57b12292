/*
 * Holds a snapshot of one card reader's identity, battery, firmware and link details. One
 * constructor call builds it, and callers read it through getters or the public fields. The
 * constructor stores every argument as given, with no checks and no derived values. toString
 * prints all nine fields for logging.
 */
package com.fenvevo.readerlib.model;

import com.fenvevo.readerlib.Devices.CardReaderDevice;

public class CardReaderDeviceInfo {
    public CardReaderDevice.DeviceId mDeviceId;
    public int mBatteryLevel;
    public String mSerialNumber;
    public String mFirmwareVersionString;
    /**
     * Boxed Integer, so it may be null; callers that unbox it without a check get a
     * NullPointerException.
     */
    public Integer mFirmwareVersionInt;
    /**
     * Also a boxed Integer that may be null, kept apart from mFirmwareVersionInt.
     */
    public Integer mBaseFirmwareVersion;
    public String mDeviceName;
    public ReaderType mReaderType;
    public ConnectionMode mConnectionMode;

    /**
     * The constructor never puts this -1 in by itself; a caller who wants an unknown firmware
     * version must pass it explicitly.
     */
    public static final int FIRMWARE_VERSION_UNKNOWN = -1;

    /**
     * No range check is done on batteryLevel and no null check on any reference argument, so the
     * instance holds whatever the caller supplied.
     */
    public CardReaderDeviceInfo(CardReaderDevice.DeviceId deviceId, int batteryLevel, String serialNumber,
                                String firmwareVersionString, Integer firmwareVersionInt, Integer baseFirmwareVersion,
                                String deviceName,
                                ReaderType readerType, ConnectionMode connectionMode) {
        mDeviceId = deviceId;
        mBatteryLevel = batteryLevel;
        mSerialNumber = serialNumber;
        mFirmwareVersionString = firmwareVersionString;
        mFirmwareVersionInt = firmwareVersionInt;
        mBaseFirmwareVersion = baseFirmwareVersion;
        mDeviceName = deviceName;
        mReaderType = readerType;
        mConnectionMode = connectionMode;
    }

    public CardReaderDevice.DeviceId getDeviceId() {
        return mDeviceId;
    }

    public int getBatteryLevel() {
        return mBatteryLevel;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public String getFirmwareVersionString() {
        return mFirmwareVersionString;
    }

    public Integer getFirmwareVersionInt() {
        return mFirmwareVersionInt;
    }

    public Integer getBaseFirmwareVersion() {
        return mBaseFirmwareVersion;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public ReaderType getReaderType() {
        return mReaderType;
    }

    public ConnectionMode getConnectionMode() {
        return mConnectionMode;
    }

    /**
     * The fields are public and not final, so this string shows the values as they are at call
     * time, including any direct writes made after construction.
     */
    @Override
    public String toString() {
        return "CardReaderDeviceInfo{" +
            "mDeviceId=" + mDeviceId +
            ", mBatteryLevel=" + mBatteryLevel +
            ", mSerialNumber='" + mSerialNumber + '\'' +
            ", mFirmwareVersionString='" + mFirmwareVersionString + '\'' +
            ", mFirmwareVersionInt=" + mFirmwareVersionInt +
            ", mBaseFirmwareVersion=" + mBaseFirmwareVersion +
            ", mDeviceName='" + mDeviceName + '\'' +
            ", mReaderType=" + mReaderType +
            ", mConnectionMode=" + mConnectionMode +
            '}';
    }
}
