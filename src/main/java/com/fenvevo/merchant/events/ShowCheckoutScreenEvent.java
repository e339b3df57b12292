/*
 * Holds one Directive in a public non-final field, which code holding the event can reassign.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.serverdriven.model.Directive;

/** Event for showing specific checkout screen */
public class ShowCheckoutScreenEvent {
    public Directive mDirective;
    public ShowCheckoutScreenEvent(Directive directive) {
        mDirective = directive;
    }

    public Directive getDirective() {
        return mDirective;
    }
}
