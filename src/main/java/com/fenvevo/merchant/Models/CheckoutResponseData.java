/*
 * Carries the app, id and public key returned for a checkout, with a setter for each and a
 * toString that prints all three, including the public key, in single quotes.
 */
package com.fenvevo.merchant.Models;

public class CheckoutResponseData {
	public String mApp;
	public String mId;
	public String mPublicKey;

	public String getApp() {
		return mApp;
	}

	public String getId() {
		return mId;
	}

	public String getPublicKey() {
		return mPublicKey;
	}

	public void setApp(String app) {
		this.mApp = app;
	}

	public void setId(String id) {
		this.mId = id;
	}

	public void setPublicKey(String publicKey) {
		this.mPublicKey = publicKey;
	}

	@Override
	public String toString() {
		return "CheckoutResponseData{" +
				"mApp='" + mApp + '\'' +
				", mId='" + mId + '\'' +
				", mPublicKey='" + mPublicKey + '\'' +
				'}';
	}
}
