package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;

/**
 * Parent of the events that must carry checkout response data along with their directive.
 */
public abstract class TxGwCheckoutDataEvent extends DynamicCheckoutEvent {
    public final CheckoutResponseData mCheckoutResponseData;

    /**
     * Base event for all events which require {@link CheckoutResponseData}
     * @param directive represents the directive for this event
     * @param serverData represents the server data for this event
     */
    public TxGwCheckoutDataEvent(Directive directive,
                                 RpcEventProgressHelper.RpcEventHandler handler,
                                 CheckoutResponseData serverData) {
        super(directive, handler);
        // Stored without a null check; subclasses pass it through unchanged.
        mCheckoutResponseData = serverData;
    }

    public CheckoutResponseData getCheckoutResponseData() {
        return mCheckoutResponseData;
    }
}
