/*
 * Carries a receipt request: the directive and response progress handler kept by
 * DynamicCheckoutEvent, plus the Params for the receipt.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;

/**
 * Event that is sent to initiate the sendReceipt rpcEvent.
 */
public class SendRequestReceiptEvent extends DynamicCheckoutEvent {
    /**
     * Public and not final, so code holding the event can replace the params after construction.
     */
    public Params mParams;

    public SendRequestReceiptEvent(Directive directive,
                                   RpcEventProgressHelper.ResponseProgressHandler handler,
                                   Params params) {
        super(directive, handler);
        mParams = params;
    }

    public Params getParams() {
        return mParams;
    }
}
