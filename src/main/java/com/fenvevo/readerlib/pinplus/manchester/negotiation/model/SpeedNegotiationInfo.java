/*
 * Immutable record of a negotiated link setup: a pre-carrier count, receive and transmit dividers
 * with their frequencies, and references to the reader parameters and device info that go with
 * them. Values are stored exactly as passed; nothing here derives a frequency from a divider or
 * checks any value.
 */
package com.fenvevo.readerlib.pinplus.manchester.negotiation.model;

import com.fenvevo.readerlib.model.ReaderParameters;
import com.fenvevo.readerlib.pinplus.model.PinPlusDeviceInfo;

public class SpeedNegotiationInfo {
    public final int mPreCarrier;
    public final int mRxDivider;
    public final int mTxDivider;
    public final float mRxFrequency;
    public final float mTxFrequency;


    /**
     * Held by reference only: final fixes which objects are referenced, not their content, and
     * PinPlusDeviceInfo exposes public non-final fields that can still change.
     */
    public final ReaderParameters mParameters;
    public final PinPlusDeviceInfo mPinPlusDeviceInfo;

    /**
     * The int and float pairs are given receive first, then transmit, in the same order as the
     * fields.
     */
    public SpeedNegotiationInfo(int preCarrier, int rxDivider, int txDivider, float rxFrequency,
                                float txFrequency, ReaderParameters parameters, PinPlusDeviceInfo deviceInfo) {
        mPreCarrier = preCarrier;
        mRxDivider = rxDivider;
        mTxDivider = txDivider;
        mRxFrequency = rxFrequency;
        mTxFrequency = txFrequency;
        mParameters = parameters;
        mPinPlusDeviceInfo = deviceInfo;
    }

    public ReaderParameters getParameters() {
        return mParameters;
    }

    public PinPlusDeviceInfo getPinPlusDeviceInfo() {
        return mPinPlusDeviceInfo;
    }

    public int getPreCarrier() {
        return mPreCarrier;
    }

    public int getRxDivider() {
        return mRxDivider;
    }

    public float getRxFrequency() {
        return mRxFrequency;
    }

    public int getTxDivider() {
        return mTxDivider;
    }

    public float getTxFrequency() {
        return mTxFrequency;
    }

    @Override
    public String toString() {
        return "SpeedNegotiationInfo{" +
                "mPreCarrier=" + mPreCarrier +
                ", mRxDivider=" + mRxDivider +
                ", mTxDivider=" + mTxDivider +
                ", mRxFrequency=" + mRxFrequency +
                ", mTxFrequency=" + mTxFrequency +
                ", mParameters=" + mParameters +
                ", mPinPlusDeviceInfo=" + mPinPlusDeviceInfo +
                '}';
    }
}
