/*
 * Lists the reasons an EMV transaction can be cancelled; toString gives the name in lower case, so
 * UNKNOWN becomes "unknown".
 */
package com.fenvevo.merchant.helpers;

public enum EmvCancelReason {
    READER_UNPLUGGED,
    READER_NOT_RESPOND,
    CANCELLATION_BY_USER, //cancel requested
    UNKNOWN, //unknown error
    CANCELLATION_APP_IN_BACKGROUND,
    CANCELLATION_BACK_BUTTON_PRESSED;

    @Override
    public final String toString(){
        return this.name().toLowerCase();
    }
}
