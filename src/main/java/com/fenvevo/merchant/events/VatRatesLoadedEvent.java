/*
 * Wraps one rpcEvent reference, in a public mutable field, for delivery with the VAT rates loaded
 * notification.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;

public class VatRatesLoadedEvent {
    public rpcEvent mRpcEvent;

    public VatRatesLoadedEvent(rpcEvent rpcEvent) {
        mRpcEvent = rpcEvent;
    }

    public rpcEvent getRpcEvent() {
        return mRpcEvent;
    }
}
