/*
 * Holds a firmware-check result parsed from JSON: the up_to_date flag and the firmware list.
 */
package com.fenvevo.merchant.Models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FirmwareInfo {
	@SerializedName("up_to_date")
	public boolean mIsUpToDate;

	@SerializedName("firmware")
	public List <FirmwareFile> mFirmwareFiles;

	public List<FirmwareFile> getFirmwareFiles() {
		return mFirmwareFiles;
	}

	/**
	 * Returns the earliest non-null mandatory-by date across the files, or null if the list is
	 * null, is empty or has no dates. For example, deadlines at 500 ms and 200 ms give 200 ms.
	 */
	public Date getMandatoryBy() {
		Date firmwareDeadline = null;
		if (mFirmwareFiles == null) {
			return null;
		}

		for (FirmwareFile file : mFirmwareFiles) {
			if ((file.getMandatoryBy() != null) &&
					(firmwareDeadline == null || file.getMandatoryBy().before(firmwareDeadline))) {
				firmwareDeadline = file.getMandatoryBy();
			}
		}
		return firmwareDeadline;
	}

	public boolean isUpToDate() {
		return mIsUpToDate;
	}
}
