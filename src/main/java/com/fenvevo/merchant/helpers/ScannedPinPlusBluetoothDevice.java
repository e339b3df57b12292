/*
 * Holds one Bluetooth scan result for a PIN Plus reader: its name, address, signal strength and
 * advertised service UUID. The is... methods match that UUID against transport constants to tell
 * reader models apart. Equality and hash code use only the address, so a set keeps one entry per
 * address, and sorting goes by RSSI.
 */
package com.fenvevo.merchant.helpers;

import com.fenvevo.merchant.util.Utils;
import com.fenvevo.readerlib.pinplus.transport.BtSmartAirTransport;
import com.fenvevo.readerlib.pinplus.transport.BtSmartGmxTransport;

import java.io.Serializable;
import java.util.UUID;

public class ScannedPinPlusBluetoothDevice implements Serializable, Comparable<ScannedPinPlusBluetoothDevice> {
    public final String mAddress;
    public final String mName;
    public final int mRssi;
    public final UUID mServiceUUID;

    public ScannedPinPlusBluetoothDevice(String name, String address, int rssi) {
        // Without a service UUID every model check returns false, since each one compares a
        // constant against null.
        this(name, address, null, rssi);
    }

    public ScannedPinPlusBluetoothDevice(String name, String address, UUID serviceUUID, int rssi) {
        mName = name;
        mAddress = address;
        mServiceUUID = serviceUUID;
        mRssi = rssi;
    }

    @Override
    public boolean equals(Object o) {
        // Only the address is compared, and the argument must be a ScannedPinPlusBluetoothDevice;
        // two scans of one device with different RSSI count as equal.
        return mAddress.equals(((ScannedPinPlusBluetoothDevice)o).getAddress());
    }

    public String getAddress() {
        return mAddress;
    }

    public String getName() {
        return mName;
    }

    public int getRssi() {
        return mRssi;
    }

    public UUID getServiceUUID() {
        return mServiceUUID;
    }

    @Override
    public int hashCode() {
        return mAddress.hashCode();
    }

    public boolean isAirPin() {
        return BtSmartAirTransport.AIR_PIN_SERVICE_UUID.equals(getServiceUUID())
                || BtSmartAirTransport.AIR_V3_SERVICE_UUID.equals(getServiceUUID());
    }

    public boolean isPinPlusCSR() {
        // Both PIN Lite UUIDs are included here, so a device for which isPinPlusLite is true is
        // also reported as CSR; check isPinPlusLite first where the two must be told apart.
        return BtSmartGmxTransport.GMX_PINCSR_SERVICE_UUID.equals(getServiceUUID())
                || BtSmartGmxTransport.GMX_PINCSR_WAKE_FIX_SERVICE_UUID.equals(getServiceUUID())
                || BtSmartGmxTransport.GMX_PIN_LITE_SERVICE_UUID.equals(getServiceUUID())
                || BtSmartGmxTransport.GMX_PIN_LITE_V2_SERVICE_UUID.equals(getServiceUUID());
    }

    public boolean isPinPlusLite() {
        return BtSmartGmxTransport.GMX_PIN_LITE_SERVICE_UUID.equals(getServiceUUID())
                || BtSmartGmxTransport.GMX_PIN_LITE_V2_SERVICE_UUID.equals(getServiceUUID());
    }

    public boolean isPinPlusWuble() {
        return BtSmartGmxTransport.GMX_WUBLE_SERVICE_UUID.equals(getServiceUUID());
    }

    public boolean isThreeG() {
        return BtSmartAirTransport.BP_55_PIN_SERVICE_UUID.equals(getServiceUUID());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ScannedPinPlusBTDevice{");
        sb.append("mAddress='").append(mAddress).append('\'');
        sb.append(", mRssi=").append(mRssi);
        sb.append(", mServiceUUID=").append(mServiceUUID);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int compareTo(ScannedPinPlusBluetoothDevice another) {
        // The other device's RSSI is passed first: with this device at -70 and the other at -40,
        // the call is Utils.compare(-40, -70), the reverse of comparing -70 with -40.
        return Utils.compare(another.mRssi, mRssi);
    }
}
