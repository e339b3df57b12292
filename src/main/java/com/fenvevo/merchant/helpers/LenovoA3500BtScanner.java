/*
 * Variant of the legacy scanner whose scan callback also reports devices that advertise no service
 * UUID, passing a null UUID for them. Otherwise it filters by remembered address or configured
 * UUID list the same way as its parent.
 */
package com.fenvevo.merchant.helpers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.fenvevo.merchant.util.BluetoothUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Scanner for the Lenovo A3500 that also reports devices whose scan record contains no service UUID.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LenovoA3500BtScanner extends LegacyBtScanner {

    public LenovoA3500BtScanner(List<UUID> serviceUuids, String previousAddress) {
        super(serviceUuids, previousAddress);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        List<UUID> foundUuids = new ArrayList<>(new HashSet<>(BluetoothUtils.parseUUIDs(scanRecord)));
        // With no parsed UUIDs the reported UUID is null. An empty list also passes the
        // containsAll check below, so such devices are reported whenever no address is remembered.
        UUID firstUUID = foundUuids.isEmpty() ? null : foundUuids.get(0);

        if(mPreviousAddress != null) {
            // Only the previously known device is reported
            if(mPreviousAddress.equals(device.getAddress())) {
                onNewResult(device, rssi, firstUUID);
            }
        } else {
            if(mServicesUuids.containsAll(foundUuids)) {
                onNewResult(device, rssi, firstUUID);
            }
        }
    }

}
