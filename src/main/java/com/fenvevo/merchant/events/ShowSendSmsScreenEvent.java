/*
 * Pairs the Directive for the SMS screen with a transaction code string; both fields are public
 * and not final, so either can be reassigned after construction.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.serverdriven.model.Directive;

/** Event for showing SMS screen */
public class ShowSendSmsScreenEvent {
    public Directive mDirective;
    public String mTransactionCode;
    public ShowSendSmsScreenEvent(Directive directive, String transactionCode) {
        mDirective = directive;
        mTransactionCode = transactionCode;
    }

    public Directive getDirective() {
        return mDirective;
    }

    public String getTransactionCode() {
        return mTransactionCode;
    }
}
