/*
 * Carries what a kernel transaction produced: the outcome, the last command, response and status
 * word, and an error-code object whose code and message are exposed separately. The fields are
 * public and are filled directly from outside, and the getters read them back.
 */
package com.unionpay.kernel.kernel;

import com.unionpay.kernel.common.KernelErrorCode;

import java.util.HashMap;

public class UPContactlessResult {

    public Outcome outcome;
    public byte[] lastAPDUCommand;
    public byte[] lastAPDUResponse;
    public byte[] lastSW;
    public KernelErrorCode errorCodeMsg;

    public CVMData getCvmData() {
        return null;
    }

    public HashMap<String, byte[]> getData() {
        return null;
    }

    /**
     * Returns null when no error code was recorded; otherwise returns the code string held by the
     * KernelErrorCode.
     */
    public String getErrorCode() {
        if (this.errorCodeMsg != null) {
            return this.errorCodeMsg.code;
        }

        return null;
    }

    /**
     * Same null rule as getErrorCode, returning the message text instead of the code.
     */
    public String getErrorMsg() {
        if (this.errorCodeMsg != null) {
            return this.errorCodeMsg.message;
        }
        return null;
    }

    public byte[] getLastAPDUCommand() {
        return this.lastAPDUCommand;
    }

    public byte[] getLastAPDUResponse() {
        return this.lastAPDUResponse;
    }

    public byte[] getLastSW() {
        return this.lastSW;
    }

    public Outcome getOutcome() {
        return this.outcome;
    }
}
