/*
 * Wraps one rpcEvent reference, in a public mutable field, for delivery to whoever handles this
 * event.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;

public class ShelvesLoadedEvent {
    public rpcEvent mRpcEvent;

    public ShelvesLoadedEvent(rpcEvent rpcEvent) {
        mRpcEvent = rpcEvent;
    }

    public rpcEvent getRpcEvent() {
        return mRpcEvent;
    }
}
