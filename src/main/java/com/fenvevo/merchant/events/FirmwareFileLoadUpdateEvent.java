/*
 * Event reporting firmware file load progress as a percentage and an estimated remaining time in
 * milliseconds.
 */
package com.fenvevo.merchant.events;

public class FirmwareFileLoadUpdateEvent {

	public final int mProgressPercent;
	public final long mEstimatedRemainingTimeMs;

	/**
	 * The remaining time comes first and the percent second, the opposite of the field order.
	 */
	public FirmwareFileLoadUpdateEvent(long estimatedRemainingTimeMs, int progressPercent) {
		this.mEstimatedRemainingTimeMs = estimatedRemainingTimeMs;
		this.mProgressPercent = progressPercent;
	}

	public long getEstimatedRemainingTimeMs() {
		return mEstimatedRemainingTimeMs;
	}

	public int getProgressPercent() {
		return mProgressPercent;
	}

	@Override
	public String toString() {
		return "FirmwareFileLoadUpdateEvent{" +
				"mProgressPercent=" + mProgressPercent +
				", mEstimatedRemainingTimeMs=" + mEstimatedRemainingTimeMs +
				'}';
	}
	
}
