/*
 * Carries a merchant tutorial update request: a Directive and response progress handler for
 * DynamicCheckoutEvent, plus Params exposed through getParams.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;

public class SendMerchantTutorialUpdateEvent extends DynamicCheckoutEvent {
    /**
     * Final and set only in the constructor; it may be null, because nothing checks it.
     */
    public final Params mParams;

    public SendMerchantTutorialUpdateEvent(Directive directive,
                                           RpcEventProgressHelper.ResponseProgressHandler handler,
                                           Params params) {
        super(directive, handler);
        mParams = params;
    }

    public Params getParams() {
        return mParams;
    }
}
