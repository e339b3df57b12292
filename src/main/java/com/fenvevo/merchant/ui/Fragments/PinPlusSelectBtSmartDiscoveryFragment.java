/*
 * Discovery screen that lists Bluetooth Smart devices already scanned, passed in through the
 * generated builder as a serialized argument list. onCreate copies that list into mScannedDevices,
 * which getScannedDevices hands to the parent discovery fragment. Picking a device is forwarded to
 * the setup activity, and the left button starts a connection attempt in Bluetooth Smart mode.
 */
package com.fenvevo.merchant.ui.Fragments;

import android.os.Bundle;

import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;
import com.fenvevo.merchant.ui.Activities.PinPlusSetupActivity;
import com.fenvevo.readerlib.model.ConnectionMode;

import java.util.ArrayList;
import java.util.List;

public class PinPlusSelectBtSmartDiscoveryFragment extends PinPlusBluetoothDiscoveryFragment {

    public ArrayList<ScannedPinPlusBluetoothDevice> mScannedDevices;

    public static PinPlusSelectBtSmartDiscoveryFragment newInstance(
            ArrayList<ScannedPinPlusBluetoothDevice> scannedDevices) {
        return PinPlusSelectBtSmartDiscoveryFragmentBuilder
                .newPinPlusSelectBtSmartDiscoveryFragment(scannedDevices);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate and before anything calls getScannedDevices. It
        // throws IllegalStateException when the arguments or the list key are missing.
        PinPlusSelectBtSmartDiscoveryFragmentBuilder.injectArguments(this);
    }

    @Override
    public void handleLeftButtonClick() {
        attemptConnection(ConnectionMode.BLUETOOTH_SMART);
    }

    @Override
    public List<ScannedPinPlusBluetoothDevice> getScannedDevices() {
        return mScannedDevices;
    }

    /**
     * The host activity must be a PinPlusSetupActivity, or the cast throws.
     */
    @Override
    public void onBluetoothDeviceSelected(ScannedPinPlusBluetoothDevice device) {
        ((PinPlusSetupActivity) getActivity()).onBtSmartDeviceSelected(device);
    }
}
