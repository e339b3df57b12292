/*
 * Immutable holder for the rx and tx divider integers and the use-voice-rec flag, all fixed at
 * construction, with a toString that prints each.
 */
package com.fenvevo.merchant.Models;

public class ManchesterPreferences {
	public final int mRxDivider;
	public final int mTxDivider;
	public final boolean mUseVoiceRec;

	public ManchesterPreferences(int rxDivider, int txDivider, boolean useVoiceRec) {
		mRxDivider = rxDivider;
		mTxDivider = txDivider;
		mUseVoiceRec = useVoiceRec;
	}

	public int getRxDivider() { return mRxDivider; }
	public int getTxDivider() { return mTxDivider; }
	public boolean isUseVoiceRec() { return mUseVoiceRec; }

	@Override
	public String toString() {
		return "ManchesterPreferences{" +
				"mRxDivider=" + mRxDivider +
				", mTxDivider=" + mTxDivider +
				", mUseVoiceRec=" + mUseVoiceRec +
				'}';
	}
}
