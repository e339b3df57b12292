/*
 * Event reporting why an Air USB connection failed: permission denied, no USB device, or no Air
 * USB device.
 */
package com.fenvevo.merchant.events;

public class AirUsbConnectionFailedEvent {
	public enum Reason {
		PERMISSION_DENIED,
		NO_USB_DEVICE,
		NO_AIR_USB_DEVICE,
	}
	
	public final Reason mReason;

	public AirUsbConnectionFailedEvent(Reason reason) {
		mReason = reason;
	}

	public Reason getReason() {
		return mReason;
	}
}
