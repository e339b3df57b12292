/*
 * Connection result event that adds the connected reader's device info to the result.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.readerlib.model.CardReaderDeviceInfo;

public class PinPlusConnectionResultEvent extends PinPlusResultEvent {
    public final CardReaderDeviceInfo mDeviceInfo;

    public PinPlusConnectionResultEvent(Result result, CardReaderDeviceInfo deviceInfo) {
        super(result);
        mDeviceInfo = deviceInfo;
    }

    public CardReaderDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

	@Override
	public String toString() {
		// The text shows only the device info, not the result.
		return "PinPlusConnectionResultEvent{" +
				getDeviceInfo() +
				'\'' +
				'}';
	}
}
