/*
 * Bundles the reader type and card info with the directive, handler and checkout response data
 * that TxGwCheckoutDataEvent holds, for starting the tx_gw CNP flow.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.serverdriven.model.Directive;
import com.fenvevo.readerlib.Devices.CardReaderDevice;

/**
 * This event is sent to signalize tx_gw that it should start the CNP flow
 */
public class SendEcomTxGwStartRequestEvent extends TxGwCheckoutDataEvent {
    public final CardReaderDevice.DeviceType mReaderType;
    /**
     * The constructor stores the given card info reference without checking it for null.
     */
    public final CardReaderDevice.CardInfo mCardData;

    public SendEcomTxGwStartRequestEvent(Directive directive, RpcEventProgressHelper.RpcEventHandler handler,
                                         CheckoutResponseData data, CardReaderDevice.DeviceType readerType,
                                         CardReaderDevice.CardInfo cardData) {
        // The superclass passes the directive and handler on to DynamicCheckoutEvent and keeps the
        // checkout data, which getCheckoutResponseData returns.
        super(directive, handler, data);
        mReaderType = readerType;
        mCardData = cardData;
    }

    public CardReaderDevice.DeviceType getReaderType() {
        return mReaderType;
    }

    public CardReaderDevice.CardInfo getCardData() {
        return mCardData;
    }
}
