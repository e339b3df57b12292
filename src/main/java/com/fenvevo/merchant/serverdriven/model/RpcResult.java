/*
 * Holds the parsed reply of a server call: which screen to show, the screens themselves, readers,
 * payment types, a total, the last transaction and EMV error texts. Screens arrive as a list.
 * getScreen and getScreenMap build a ref-keyed map from that list on first use and reuse it
 * afterwards.
 */
package com.fenvevo.merchant.serverdriven.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RpcResult {

	public String mShowScreen;
	public Notification mNotificationUnmatchedReader;
	public List<Reader> mReaders;
	public Map<String, Screen> mScreenMap;
	public List<Screen> mScreens;
	public Map<String, Integer> mPaymentTypes;
	public Integer mTotal;
    public LastTransaction mLastTransaction;
	public Map<String, String> mEmvErrors;

	@Override
	public String toString() {
		return String.format("RpcResult{show_screen=%s}", mShowScreen);
	}

	public Map<String, String> getEmvErrors() {
		return mEmvErrors;
	}

	public LastTransaction getLastTransaction() {
		return mLastTransaction;
	}

	public Notification getNotificationUnmatchedReader() {
		return mNotificationUnmatchedReader;
	}

	public Map<String, Integer> getPaymentTypes() {
		return mPaymentTypes;
	}

	public List<Reader> getReaders() {
		return mReaders;
	}

	/**
	 * Returns null when no screen carries this ref.
	 */
	public Screen getScreen(String ref) {
		if (mScreenMap == null) {
			initScreenMap();
		}
		return mScreenMap.get(ref);
	}

	/**
	 * Requires mScreens to be non-null. If two screens share a ref, the later one wins because put
	 * overwrites; two screens with ref "a" leave only the second. The map is built once, so
	 * screens added to mScreens afterwards are not found by ref.
	 */
	private void initScreenMap() {
		mScreenMap = new HashMap<String, Screen>();
		for (Screen screen : mScreens) {
			mScreenMap.put(screen.getRef(), screen);
		}
	}

	public Map<String, Screen> getScreenMap() {
		if (mScreenMap == null) {
			initScreenMap();
		}
		return mScreenMap;
	}

	public List<Screen> getScreens() {
		return mScreens;
	}

	public String getShowScreen() {
		return mShowScreen;
	}

	public Integer getTotal() {
		return mTotal;
	}

	public void setReaders(List<Reader> mReaders) {
		this.mReaders = mReaders;
	}
}
