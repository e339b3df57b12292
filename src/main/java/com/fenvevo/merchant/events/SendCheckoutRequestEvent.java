/*
 * Carries a checkout request: a Directive and handler passed to DynamicCheckoutEvent, optional
 * Params and optional card reader device info. Every constructor funnels into the three-argument
 * (directive, handler, params) one, and the device-info forms set mDeviceInfo afterwards.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.merchant.serverdriven.model.Params;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;

/**
 * This event is sent to start a checkoutEvent rpcEvent.
 */
public class SendCheckoutRequestEvent extends DynamicCheckoutEvent {
    public final Params mParams;
    /**
     * Not final, because two constructors assign it after delegating with this(...); null means no
     * reader info, which is what hasDeviceInfo checks.
     */
    public CardReaderDeviceInfo mDeviceInfo;

    public SendCheckoutRequestEvent(Directive directive,
                                    RpcEventProgressHelper.RpcEventHandler handler) {
        this(directive, handler, null);
    }

    public SendCheckoutRequestEvent(Directive directive,
                                    CardReaderDeviceInfo deviceInfo,
                                    RpcEventProgressHelper.RpcEventHandler handler) {
        // Params are null in this form, and only the device info is added.
        this(directive, handler, null);
        mDeviceInfo = deviceInfo;
    }

    public SendCheckoutRequestEvent(Directive directive,
                                    RpcEventProgressHelper.RpcEventHandler handler,
                                    Params params) {
        super(directive, handler);
        mParams = params;
    }

    public SendCheckoutRequestEvent(RpcEventProgressHelper.RpcEventHandler handler,
                                    Params params, CardReaderDeviceInfo deviceInfo) {
        // Passes a null directive to the superclass, so only the params and device info are set.
        this(null, handler, params);
        mDeviceInfo = deviceInfo;
    }

    public Params getParams() {
        return mParams;
    }

    public CardReaderDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public boolean hasDeviceInfo() {
        return mDeviceInfo != null;
    }
}
