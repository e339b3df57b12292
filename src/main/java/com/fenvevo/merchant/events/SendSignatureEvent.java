/*
 * Carries signature Params with the current order's transaction id, read from the OrderModel
 * singleton when the event is created, and a handler for PaymentEvent.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.OrderModel;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Params;

public class SendSignatureEvent extends PaymentEvent {
    public final String mTransactionId;
    public final Params mParams;

    public SendSignatureEvent(Params params, RpcEventProgressHelper.RpcEventHandler handler) {
        super(handler);
        // The id is captured once, at construction time.
        mTransactionId = OrderModel.Instance().getTransactionId();
        mParams = params;
    }

    public Params getParams() {
        return mParams;
    }

    public String getTransactionId() {
        return mTransactionId;
    }
}
