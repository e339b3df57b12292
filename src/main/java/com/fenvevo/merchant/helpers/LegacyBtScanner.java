/*
 * Bluetooth LE scanner that uses the adapter's older callback-based scan API and passes matching
 * devices to the base scanner through onNewResult. start and stop register and unregister this
 * object as the scan callback; without an adapter, both only log a warning. Each advertisement is
 * filtered either by a remembered device address or, when none is set, by the configured service
 * UUID list.
 */
package com.fenvevo.merchant.helpers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.util.BluetoothUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LegacyBtScanner extends BaseBtSmartScanner implements BluetoothAdapter.LeScanCallback {


    /**
     * Create a new scanner
     *
     * @param serviceUuids    list of UUIDs to look out for
     * @param previousAddress address of a previously known device to look for, or null
     */
    public LegacyBtScanner(List<UUID> serviceUuids, String previousAddress) {
        super(serviceUuids, previousAddress);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Parsed UUIDs go through a set to drop duplicates. Iteration order of a HashSet is
        // unspecified, so which UUID ends up first in the list is not fixed.
        Set<UUID> hashSet = new HashSet<>(BluetoothUtils.parseUUIDs(scanRecord));
        List<UUID> foundUuids = new ArrayList<>(hashSet);

        // Advertisements without any service UUID are never reported by this scanner.
        if(foundUuids.size() > 0) {
            if(mPreviousAddress != null) {
                // Only the previously known device is reported
                if(mPreviousAddress.equals(device.getAddress())) {
                    onNewResult(device, rssi, foundUuids.get(0));
                }
            } else {
                // Every advertised UUID must be in the configured list. For example, configured
                // [A, B] accepts an advertisement of [A] but skips one of [A, C].
                if(mServicesUuids.containsAll(foundUuids)) {
                    onNewResult(device, rssi, foundUuids.get(0));
                }
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void start() {
        if(null == mBluetoothAdapter) {
            Log.w("Device supports Bluetooth, but no adapter is available. Handling like scan is started.");
            return;
        }
        // Registers this object as the callback, so onLeScan runs for each advertisement until
        // stop is called.
        mBluetoothAdapter.startLeScan(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void stop() {
        if(null == mBluetoothAdapter) {
            Log.w("Device supports Bluetooth, but no adapter is available. Handling like scan is stopped.");
            return;
        }
        mBluetoothAdapter.stopLeScan(this);
    }
}
