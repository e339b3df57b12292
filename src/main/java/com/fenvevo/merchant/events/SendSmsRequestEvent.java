/*
 * Carries an SMS request: the directive and handler go to DynamicCheckoutEvent, and the Params are
 * kept in a final field for getParams.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;

public class SendSmsRequestEvent extends DynamicCheckoutEvent {
    public final Params mParams;

    public SendSmsRequestEvent(Directive directive, RpcEventProgressHelper.RpcEventHandler handler, Params params) {
        super(directive, handler);
        mParams = params;
    }

    public Params getParams() {
        return mParams;
    }
}
