/*
 * Event describing a finished transaction: its id, status, optional result JSON, and an optional
 * error message and code. The shorter constructors fill the missing parts with null and an error
 * code of 0.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.TransactionStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteTransactionEvent {
    public final String mTxId;
    public final TransactionStatus mStatus;
    public final String mJson;
    public final String mErrorMessage;
    public final int mErrorCode;

    public CompleteTransactionEvent(String txId, TransactionStatus status) {
        this(txId, status, null);
    }

    public CompleteTransactionEvent(String txId, TransactionStatus status, String json) {
        this(txId, status, json, null, 0);
    }

    public CompleteTransactionEvent(String txId, TransactionStatus status, String json, String errorMessage, int errorCode) {
        mTxId = txId;
        mStatus = status;
        mJson = json;
        mErrorMessage = errorMessage;
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getResultJson() {
        return mJson;
    }

    public TransactionStatus getStatus() {
        return mStatus;
    }

    public String getTransactionId() {
        return mTxId;
    }

    /**
     * True only when the JSON parses as an object with an array under "screens"; null JSON,
     * unparsable text and a non-array "screens" value all give false.
     */
    public boolean hasScreens() {
        try {
            if (mJson != null) {
                JSONObject json = new JSONObject(mJson);
                return json.optJSONArray("screens") != null;
            }
        } catch (JSONException ignore) {
        }

        return false;
    }

    /**
     * Only SUCCESSFUL counts; any other status, including null, gives false.
     */
    public boolean isSuccessful() {
        return mStatus == TransactionStatus.SUCCESSFUL;
    }

}
