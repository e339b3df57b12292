/*
 * Event carrying the list of devices found by a Bluetooth reader scan.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.ScannedPinPlusBluetoothDevice;

import java.util.ArrayList;

public class PinPlusBluetoothScanResultEvent {
	/**
	 * The list passed in is stored and returned as is, so a change on either side is visible to
	 * the other.
	 */
	public final ArrayList<ScannedPinPlusBluetoothDevice> mDevices;

	public PinPlusBluetoothScanResultEvent(ArrayList<ScannedPinPlusBluetoothDevice> devices) {
		mDevices = devices;
	}
	
	public ArrayList<ScannedPinPlusBluetoothDevice> getDevices() {
		return mDevices;
	}

	@Override
	public String toString() {
		return "PinPlusBTScanResultEvent{" +
				"mDevices=" + mDevices +
				'}';
	}

}
