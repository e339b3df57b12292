/*
 * Stores a summary of one past transaction: code, amount, timestamp, status and the last four card
 * digits. Gson's SerializedName annotation maps the JSON key for the last four digits.
 */
package com.fenvevo.merchant.serverdriven.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class LastTransaction implements Serializable {

    public int mStatus;
    public BigDecimal mAmount;
    public Date mTimeStamp;
    public String mTransactionCode;
    /**
     * Gson reads and writes this field under the JSON name "last_4_digits" rather than a name
     * taken from the field.
     */
    @SerializedName("last_4_digits")
    public String mLast4Digits;

    /**
     * Leaves every field at its default: status 0 and the rest null.
     */
    public LastTransaction() {
    }

    public LastTransaction(final String transactionCode, final BigDecimal amount, final Date timeStamp,
            final int status, final String last4Digits) {
        mTransactionCode = transactionCode;
        mAmount = amount;
        mTimeStamp = timeStamp;
        mStatus = status;
        mLast4Digits = last4Digits;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public String getLast4Digits() {
        return mLast4Digits;
    }

    public int getStatus() {
        return mStatus;
    }

    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public String getTransactionCode() {
        return mTransactionCode;
    }

}
