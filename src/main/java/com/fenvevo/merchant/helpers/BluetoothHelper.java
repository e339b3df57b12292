/*
 * Wraps the default BluetoothAdapter and the package manager's Bluetooth feature flags in
 * boolean-returning calls. Most of them return false or do nothing when Bluetooth support or the
 * adapter is missing, instead of throwing. Bond lookups by address search only the adapter's
 * bonded devices, so an address that was never paired resolves to null.
 */
package com.fenvevo.merchant.helpers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;

import com.fenvevo.android.logging.Log;

import java.lang.reflect.Method;
import java.util.Set;

import javax.inject.Inject;

public class BluetoothHelper {

    public final Context mContext;

    @Inject
    public BluetoothHelper(Context context) {
        mContext = context;
    }

    /**
     * Returns false when the Bluetooth feature or the adapter is missing. Otherwise it returns the
     * result of adapter.enable(), which reports whether the request started, not whether Bluetooth
     * is already on.
     */
    public boolean enableBluetooth() {
        if (!isBTCapable()) {
            return false;
        }

        BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();
        if (anAdapter == null) {
            Log.w("Device supports Bluetooth, but no adapter is available. Enabling Bluetooth impossible.");
            return false;
        }
        return anAdapter.enable();
    }

    public boolean disableBluetooth() {
        if (!isBTCapable()) {
            return false;
        }

        BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();
        if (anAdapter == null) {
            Log.w("Device supports Bluetooth, but no adapter is available. Disabling Bluetooth impossible.");
            return false;
        }
        return anAdapter.disable();
    }

    public boolean isBluetoothEnabled() {
        if (!isBTCapable()) {
            return false;
        }

        BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();
        if (anAdapter == null) {
            Log.w("Device supports Bluetooth, but no adapter is available. Handling like Bluetooth is not available.");
            return false;
        }
        return anAdapter.isEnabled();
    }

    /**
     * Checks whether the device declares the Bluetooth system feature; the enable, disable and
     * enabled checks call it first.
     */
    public boolean isBTCapable() {
        final PackageManager packageManager = mContext.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    @TargetApi(18)
    public boolean isBTLECapable() {
        final PackageManager packageManager = mContext.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Unlike the enable and disable calls, this skips the feature check and relies only on the
     * null-adapter test.
     */
    public boolean isDiscovering() {
        final BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();
        if (anAdapter == null) {
            Log.w("Device supports Bluetooth, but no adapter is available. Assuming discovery is not running.");
            return false;
        }

        return anAdapter.isDiscovering();
    }

    public boolean startDiscovery() {
        BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();
        if (anAdapter == null) {
            Log.w("Device supports Bluetooth, but no adapter is available. Starting discovery failed.");
            return false;
        }
        return anAdapter.startDiscovery();
    }

    public boolean cancelDiscovery() {
        final BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();
        if (anAdapter == null) {
            Log.w("Device supports Bluetooth, but no adapter is available. Stopping discovery failed.");
            return false;
        }
        return anAdapter.cancelDiscovery();
    }

    public enum CreateBondResult {SUCCESSFUL, ERROR}

    /**
     * Unlike the other calls, a missing adapter throws IllegalStateException here. getRemoteDevice
     * also throws for an address that is not a valid Bluetooth address.
     */
    public CreateBondResult createBond(String deviceAddress) {

        final BluetoothAdapter anAdapter = BluetoothAdapter.getDefaultAdapter();

        if (anAdapter == null) {
            throw new IllegalStateException("createBond was called but no BluetoothAdapter was found");
        }

        BluetoothDevice newDevice = anAdapter.getRemoteDevice(deviceAddress);
        return createBond(newDevice);
    }

    /**
     * SUCCESSFUL only means createBond() started bonding; a null device or a false return gives
     * ERROR.
     */
    public CreateBondResult createBond(BluetoothDevice device) {
        if (device == null) { return CreateBondResult.ERROR; }
        return device.createBond() ? CreateBondResult.SUCCESSFUL : CreateBondResult.ERROR;
    }

    /**
     * An address that is not among the bonded devices resolves to null, so the call does nothing.
     */
    public void removeBond(String address) {
        removeBond(getBluetoothDeviceByAddress(address));
    }

    /**
     * removeBond is looked up and invoked reflectively. Any failure, including a missing method,
     * is caught and logged, so the caller never sees it.
     */
    public void removeBond(BluetoothDevice device) {
        if (device == null) { return; }
        try {
            new StringBuilder().append("Removing bond for device ").append(device.getName());
            // removeBond is hidden API, so it is called via reflection
            Method method = BluetoothDevice.class.getMethod("removeBond");
            method.invoke(device);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Confirms the pairing request for the given device; a SecurityException is caught and
     * printed, so the caller cannot tell whether confirmation happened.
     */
    public void setPairingConfirmation(BluetoothDevice aDevice) {
        if (aDevice == null) { return; }

        try {
            aDevice.setPairingConfirmation(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the address matches a currently bonded device; a null address gives false.
     */
    public boolean isBondedDevice(String address) {
        BluetoothDevice theDevice = getBluetoothDeviceByAddress(address);
        return (theDevice != null);
    }

    /**
     * Searches the bonded devices in a linear scan with exact String.equals, so "aa:bb" does not
     * match "AA:BB"; it returns the first match or null.
     */
    public BluetoothDevice getBluetoothDeviceByAddress(String address) {
        if (address == null) {
            return null;
        }

        Set<BluetoothDevice> bondedDevices = getBondedDevices();
        for (BluetoothDevice aDevice : bondedDevices) {
            if (aDevice.getAddress().equals(address)) {
                return aDevice;
            }
        }

        return null;
    }

    public Set<BluetoothDevice> getBondedDevices() {
        return BluetoothAdapter.getDefaultAdapter().getBondedDevices();
    }
}
