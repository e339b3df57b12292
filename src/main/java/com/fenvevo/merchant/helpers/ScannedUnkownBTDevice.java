/*
 * Holds a Bluetooth scan result whose reader type is not identified, keeping only its address and
 * RSSI. Equality and hash code use the address alone, and compareTo passes the other device's RSSI
 * first, which reverses the plain RSSI order.
 */
package com.fenvevo.merchant.helpers;

import com.fenvevo.merchant.util.Utils;

import java.io.Serializable;

public class ScannedUnkownBTDevice implements Serializable, Comparable<ScannedUnkownBTDevice> {
    public final String mAddress;
    public final int mRssi;

    public ScannedUnkownBTDevice(String address, int rssi) {
        mAddress = address;
        mRssi = rssi;
    }

    @Override
    public boolean equals(Object o) {
        // Two scans of the same address with different RSSI values are equal, and the argument
        // must be a ScannedUnkownBTDevice.
        return mAddress.equals(((ScannedUnkownBTDevice) o).getAddress());
    }

    public String getAddress() {
        return mAddress;
    }

    public int getRssi() {
        return mRssi;
    }

    @Override
    public int hashCode() {
        return mAddress.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ScannedUnkownBTDevice{");
        sb.append("mAddress='").append(mAddress).append('\'');
        sb.append(", mRssi=").append(mRssi);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int compareTo(ScannedUnkownBTDevice another) {
        return Utils.compare(another.mRssi, mRssi);
    }
}
