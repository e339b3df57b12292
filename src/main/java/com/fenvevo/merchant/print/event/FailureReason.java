/*
 * Declares the single constant foo, whose message id is always 0.
 */
package com.fenvevo.merchant.print.event;

public enum FailureReason {
    foo;

    private FailureReason() {
    }

    public final int getMessageId() {
        return 0;
    }
}
