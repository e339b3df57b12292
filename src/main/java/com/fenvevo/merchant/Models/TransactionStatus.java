/*
 * Maps numeric transaction status codes to enum constants, each optionally tied to a string
 * resource for display text.
 */
package com.fenvevo.merchant.Models;

import com.fenvevo.merchant.R;

public enum TransactionStatus {
    PENDING(10, R.string.sumup_cancel_pending_payment_title), SUCCESSFUL(11, R.string.sumup_successful_transaction), FAILED(20, R.string.sumup_failed_transaction),

    CUSTOMER_ENTRY_PENDING(30, R.string.sumup_cancel_pending_payment_title),
    CUSTOMER_ENTRY_CANCELLED(33, R.string.sumup_installment_cancelled),

    UNKNOWN(-1), CANCELLED_IN_APP, CANCELLED_IN_APP_LOCAL, SERVER_CONNECTION_LOST, READER_ERROR, READER_NOT_DETECTED, UNEXPECTED_RESPONSE;

    public final int mCode;
    public int mText;

    /**
     * Constants built this way get code Integer.MIN_VALUE and text 0, so valueOf(int) reaches them
     * only for that code, and it then returns CANCELLED_IN_APP as the first declared.
     */
    TransactionStatus() {
        this(Integer.MIN_VALUE);
    }

    TransactionStatus(int code) {
        this.mCode = code;
    }

    TransactionStatus(int code, int text) {
        this.mCode = code;
        this.mText = text;
    }

    /**
     * Searches linearly in declaration order; for example, 20 gives FAILED and 99 gives UNKNOWN.
     */
    public static TransactionStatus valueOf(int code) {
        for (TransactionStatus v : values()) {
            if (code == v.mCode) {
                return v;
            }
        }
        return UNKNOWN;
    }

    /**
     * Only CUSTOMER_ENTRY_PENDING counts; PENDING returns false.
     */
    public static boolean isTransactionPending(TransactionStatus status) {
        return status == CUSTOMER_ENTRY_PENDING;
    }

    public final int getCode(){
        return mCode;
    }

    public final int getText(){
        return mText;
    }

    public final boolean isCancellation() {
        return this == CUSTOMER_ENTRY_CANCELLED || this == CANCELLED_IN_APP;
    }
}
