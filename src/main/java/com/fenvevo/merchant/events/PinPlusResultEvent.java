/*
 * Base for reader result events, each holding one Result value.
 */
package com.fenvevo.merchant.events;

public abstract class PinPlusResultEvent {
    public final Result mResult;

    /**
     * Only SUCCESS counts as success; failure, cancellation, a missing audio device, a failed
     * firmware download and disabled location all count as unsuccessful.
     */
    public enum Result {
        SUCCESS,
        FAILURE,
        NO_AUDIO_DEVICE_CONNECTED,
        CANCELLED,
        FW_DOWNLOAD_FAILED,
        LOCATION_DISABLED;

        public final boolean isSuccess() {
            return this == SUCCESS;
        }
    }

    public PinPlusResultEvent(Result result) {
        mResult = result;
    }

    public Result getResult() {
        return mResult;
    }

    /**
     * Delegates to the enum, so a null result throws NullPointerException here.
     */
    public boolean isSuccess() {
        return mResult.isSuccess();
    }

    @Override
    public String toString() {
        return "PinPlusResultEvent{" +
                "mResult=" + mResult +
                '}';
    }
}
