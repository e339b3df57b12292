/*
 * A single instance, kept in a static field, caches the last firmware-update check for a card
 * reader: the reader serial it was for, the result, and when it arrived on the uptime clock.
 * updateFirmwareInfo records a result and clears the notified flag. shouldCheckForUpdates reads
 * these fields to decide whether a new query is due. reset drops the instance, so the next
 * Instance call starts empty.
 */
package com.fenvevo.merchant.Models;

import android.os.SystemClock;

import com.fenvevo.readerlib.model.CardReaderDeviceInfo;

import java.util.Calendar;
import java.util.Date;

public class FirmwareUpdateInfoModel {
	public static FirmwareUpdateInfoModel sInstance;

	public static final int MIN_QUERY_INTERVAL_RELEASE_MS = 6 * 60 * 60 * 1000; // 6h
	public static final int MIN_QUERY_INTERVAL_DEBUG_MS = 10 * 60 * 1000; // 10m

	/**
	 * The release interval is the one in force; its 21,600,000 ms fits in an int.
	 */
	public static final int MIN_QUERY_INTERVAL_MS = MIN_QUERY_INTERVAL_RELEASE_MS;

	public String mSerialNumber = null;
	public FirmwareInfo mFirmwareInfo;
	/**
	 * Null until the first updateFirmwareInfo call; SystemClock.uptimeMillis pauses in deep sleep
	 * and restarts from zero at boot.
	 */
	public Long mReceivedAtMs;
	public boolean mUserWasNotified;

	/**
	 * Access this class via this singleton method.
	 */
	public static FirmwareUpdateInfoModel Instance() {
		if (sInstance == null) {
			sInstance = new FirmwareUpdateInfoModel();
		}
		return sInstance;
	}

	public static void reset() {
		sInstance = null;
	}

	private void setFirmwareInfo(FirmwareInfo firmwareInfo) {
		mFirmwareInfo = firmwareInfo;
	}

	private void setReceivedAtMs(Long receivedAtMs) {
		mReceivedAtMs = receivedAtMs;
	}

	private void setSerialNumber(String serialNumber) {
		mSerialNumber = serialNumber;
	}

	public FirmwareInfo getFirmwareInfo() {
		return mFirmwareInfo;
	}

	public Long getReceivedAtMs() {
		return mReceivedAtMs;
	}

	/**
	 * True when the earliest mandatory deadline lies within seven days from now, including
	 * deadlines already passed; false with no info or no deadline.
	 */
	public boolean isMandatoryDeadlineSoon() {
		if (mFirmwareInfo == null) {
			return false;
		}

		if (mFirmwareInfo.getMandatoryBy() == null) {
			return false;
		}

		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		c.add(Calendar.DATE, 7);
		return c.getTime().after(mFirmwareInfo.getMandatoryBy());
	}

	/**
	 * A null mFirmwareInfo, as stored by setNoUpdateAvailable, means no update.
	 */
	public boolean isUpdateAvailable() {
		return mFirmwareInfo != null;
	}

	/**
	 * Still records the serial number and the time, so a no-update answer is also cached for the
	 * query interval.
	 */
	public void setNoUpdateAvailable(CardReaderDeviceInfo readerDeviceInfo) {
		updateFirmwareInfo(readerDeviceInfo, null);
	}

	public void setUserWasNotified(boolean wasNotified) {
		mUserWasNotified = wasNotified;
	}

	public boolean shouldCheckForUpdates(CardReaderDeviceInfo readerDeviceInfo) {

		// If there is no previous result:
		if (getReceivedAtMs() == null) {
			return true;
		}

		// If there is a previous result, but from a different device:
		if (mSerialNumber != null && !readerDeviceInfo.getSerialNumber().equals(mSerialNumber)) {
			return true;
		}

		// If the information is not fresh enough:
		if (getReceivedAtMs() + MIN_QUERY_INTERVAL_MS < SystemClock.uptimeMillis()) {
			return true;
		}

		return false;
	}

	public void updateFirmwareInfo(CardReaderDeviceInfo readerDeviceInfo, FirmwareInfo firmwareInfo) {
		setFirmwareInfo(firmwareInfo);
		// readerDeviceInfo must be non-null; storing its serial makes a different reader force a
		// new check.
		setSerialNumber(readerDeviceInfo.getSerialNumber());
		setReceivedAtMs(SystemClock.uptimeMillis());
		setUserWasNotified(false);
	}

	public boolean wasUserNotified() {
		return mUserWasNotified;
	}
}
