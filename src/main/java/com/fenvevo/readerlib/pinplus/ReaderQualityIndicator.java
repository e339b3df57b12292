/*
 * Records one command/response exchange with the reader as an immutable value: lengths, counters,
 * identifiers, a formatted timestamp and the duration. The private constructor only runs through
 * Builder.create, which copies every builder field. ReaderQualityIndicatorCollector fills a
 * Builder when a command starts and calls setDuration then create when the response arrives.
 * Command and module IDs are set only for unprotected messages, and the random values only for
 * protected ones, so the other pair stays null.
 */
package com.fenvevo.readerlib.pinplus;

import com.fenvevo.readerlib.utils.TimeUtils;

import java.util.Date;

/**
 * This class holds data about the communication with the terminal. It is used by {@link ReaderQualityIndicatorCollector}
 */
public class ReaderQualityIndicator {

    /**
     * Stored already formatted as a GMT date string rather than as a Date.
     */
    public final String mTimeStamp;
    public final long mDurationMs;
    public final int mRspLength;
    public final int mCmdLength;
    /**
     * Counters that start at zero in the Builder and are raised one step at a time by its increase
     * methods.
     */
    public final int mAckRecv;
    public final int mErrorRecv;
    public final int mNackRecv;
    public final int mResend;
    public final int mNackSent;
    public final int mAckTimeouts;
    public final int mRecvTimeouts;
    public final int mErrorCode;

    public final String mModuleId;
    public final String mCommandId;

    /**
     * Hex strings produced by the collector from the sequence number and the random values.
     */
    public final String mSeqNo;
    public final String mRndSrv;
    public final String mRndPed;

    public int getAckRecv() {
        return mAckRecv;
    }

    public int getAckTimeouts() {
        return mAckTimeouts;
    }

    public int getCmdLength() {
        return mCmdLength;
    }

    public String getCommandId() {
        return mCommandId;
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    public int getErrorRecv() {
        return mErrorRecv;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public int getNackRecv() {
        return mNackRecv;
    }

    public int getNackSent() {
        return mNackSent;
    }

    public int getResend() {
        return mResend;
    }

    /**
     * Exposes mRecvTimeouts, which is filled from the builder's mResponseTimeouts.
     */
    public int getResponseTimeouts() {
        return mRecvTimeouts;
    }

    public String getRndPed() {
        return mRndPed;
    }

    public String getRndSrv() {
        return mRndSrv;
    }

    public int getRspLength() {
        return mRspLength;
    }

    public String getSeqNo() {
        return mSeqNo;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    @Override
    public String toString() {
        return "ReaderQualityIndicator{" +
                "timeStamp='" + mTimeStamp + '\'' +
                ", durationMs=" + mDurationMs +
                ", rspLength=" + mRspLength +
                ", cmdLength=" + mCmdLength +
                ", ackRecv=" + mAckRecv +
                ", errorRecv=" + mErrorRecv +
                ", nackRecv=" + mNackRecv +
                ", resend=" + mResend +
                ", nackSent=" + mNackSent +
                ", ackTimeouts=" + mAckTimeouts +
                ", recvTimeouts=" + mRecvTimeouts +
                ", errorCode=" + mErrorCode +
                ", moduleId='" + mModuleId + '\'' +
                ", commandId='" + mCommandId + '\'' +
                ", seqNo='" + mSeqNo + '\'' +
                ", rndSrv='" + mRndSrv + '\'' +
                ", rndPed='" + mRndPed + '\'' +
                '}';
    }

    private ReaderQualityIndicator(Builder builder) {
        // The builder's Date is converted to text here, so later changes to that Date do not
        // affect this object.
        mTimeStamp = TimeUtils.getGMTFormatFullDate(builder.mTimeStamp);
        mDurationMs = builder.mDurationMs;
        mRspLength = builder.mRspLength;
        mCmdLength = builder.mCmdLength;
        mAckRecv = builder.mAckRecv;
        mErrorRecv = builder.mErrorRecv;
        mNackRecv = builder.mNackRecv;
        mResend = builder.mResend;
        mNackSent = builder.mNackSent;
        mAckTimeouts = builder.mAckTimeouts;
        mRecvTimeouts = builder.mResponseTimeouts;
        mErrorCode = builder.mErrorCode;
        mModuleId = builder.mModuleId;
        mCommandId = builder.mCommandId;
        mSeqNo = builder.mSeqNo;
        mRndSrv = builder.mRandomServerValue;
        mRndPed = builder.mRandomPEDValue;
    }

    /**
     * Mutable, chained collector of values; every setter and increase method returns the same
     * builder.
     */
    public static class Builder {

        /**
         * Start time of the exchange; also the reference point for setDuration().
         */
        public Date mTimeStamp;
        public long mDurationMs;
        public int mRspLength;
        public int mCmdLength;
        public int mAckRecv;
        public int mErrorRecv;
        public int mNackRecv;
        public int mResend;
        public int mNackSent;
        public int mAckTimeouts;
        public int mResponseTimeouts;
        public int mErrorCode;
        public String mModuleId;
        public String mCommandId;
        public String mSeqNo;
        public String mRandomServerValue;
        public String mRandomPEDValue;

        public Builder() {
            // Defaults to construction time, so setDuration() works even if setTimeStamp is never
            // called.
            mTimeStamp = new Date();
        }

        public ReaderQualityIndicator create() {
            return new ReaderQualityIndicator(this);
        }

        public Builder increaseAckTimeouts() {
            mAckTimeouts++;
            return this;
        }

        public Builder increaseAcksReceived() {
            mAckRecv++;
            return this;
        }

        public Builder increaseErrorsReceived() {
            mErrorRecv++;
            return this;
        }

        public Builder increaseNackSent() {
            mNackSent++;
            return this;
        }

        public Builder increaseNacksReceived() {
            mNackRecv++;
            return this;
        }

        public Builder increaseResends() {
            mResend++;
            return this;
        }

        public Builder increaseResponseTimeouts() {
            mResponseTimeouts++;
            return this;
        }

        public Builder setCmdLength(int cmdLength) {
            mCmdLength = cmdLength;
            return this;
        }

        public Builder setCommandId(String commandId) {
            mCommandId = commandId;
            return this;
        }

        /**
         * Widens the int to long; does the same assignment as setDurationMs.
         */
        public Builder setDuration(int durationMs) {
            mDurationMs = durationMs;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            mDurationMs = durationMs;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            mErrorCode = errorCode;
            return this;
        }

        public Builder setModuleId(String moduleId) {
            mModuleId = moduleId;
            return this;
        }

        public Builder setRandomPEDValue(String randomPEDValue) {
            mRandomPEDValue = randomPEDValue;
            return this;
        }

        public Builder setRandomServerValue(String randomServerValue) {
            mRandomServerValue = randomServerValue;
            return this;
        }

        public Builder setRspLength(int rspLength) {
            mRspLength = rspLength;
            return this;
        }

        public Builder setSeqNo(String seqNo) {
            mSeqNo = seqNo;
            return this;
        }

        /**
         * Replacing the start time also moves the reference point used by setDuration().
         */
        public Builder setTimeStamp(Date date) {
            mTimeStamp = date;
            return this;
        }

        public Builder setDuration() {
            // Elapsed time since mTimeStamp: a start at 1000 ms and a call at 1250 ms give 250.
            long tmpDuration = new Date().getTime() - mTimeStamp.getTime();
            return setDurationMs(tmpDuration);
        }
    }

}
