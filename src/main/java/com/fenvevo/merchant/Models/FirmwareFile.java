/*
 * Describes one firmware download (firmware URL, signature URL, integer version and an optional
 * mandatory-by date) and can travel between Android components as a Parcelable.
 */
package com.fenvevo.merchant.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FirmwareFile implements Parcelable {
	public String mFirmwareUrl;

	public String mSignatureUrl;

	public int mFirmwareVsnInt;

	public Date mMandatoryBy;

	public FirmwareFile () {}

	public String getFirmwareUrl() {
		return mFirmwareUrl;
	}

	public int getFirmwareVsnInt() {
		return mFirmwareVsnInt;
	}

	public Date getMandatoryBy() {
		return mMandatoryBy;
	}

	public String getSignatureUrl() {
		return mSignatureUrl;
	}

	@Override
	public int describeContents() {
		     return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor must read fields in exactly this order, because Parcel values
		// carry no names.
		dest.writeString (mFirmwareUrl);
		dest.writeString (mSignatureUrl);
		dest.writeInt (mFirmwareVsnInt);

		// -1 marks a missing date, so a date exactly one millisecond before the epoch would read
		// back as null.
		long mandatoryByMillis = -1;
		if (mMandatoryBy != null) {
			mandatoryByMillis = mMandatoryBy.getTime();
		}
		dest.writeLong(mandatoryByMillis);
	}

	public static final Parcelable.Creator<FirmwareFile> CREATOR = new Parcelable.Creator<FirmwareFile> () {
		public FirmwareFile createFromParcel(Parcel in) {
			return new FirmwareFile(in);
		}

		public FirmwareFile[] newArray(int size) {
			return new FirmwareFile[size];
		}
	};

	public FirmwareFile(Parcel p) {
		mFirmwareUrl = p.readString();
		mSignatureUrl = p.readString();
		mFirmwareVsnInt = p.readInt();

		long mandatoryByMillis = p.readLong();
		// mMandatoryBy stays null when the -1 marker was written.
		if (mandatoryByMillis != -1) {
			mMandatoryBy = new Date(mandatoryByMillis);
		}
	}
}
