/*
 * Carries what starting the EMV flow needs: the checkout response data, one reader response and
 * the card reader device info, plus a handler passed to PaymentEvent.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.readerlib.model.CardReaderDeviceInfo;
import com.fenvevo.readerlib.model.ReaderResponse;

/**
 * Event that is sent to initiate the start emv flow rpcEvent.
 */
public class SendStartEmvFlowEvent extends PaymentEvent {
    /**
     * Not final, unlike the other two fields, so code holding the event can swap the checkout data
     * after construction.
     */
    public CheckoutResponseData mCheckoutData;
    public final ReaderResponse mReaderResponse;
    public final CardReaderDeviceInfo mDeviceInfo;

    public SendStartEmvFlowEvent(CheckoutResponseData checkoutData, ReaderResponse readerResponse,
                                 CardReaderDeviceInfo deviceInfo,
                                 RpcEventProgressHelper.RpcEventHandler handler) {
        // The constructor stores all three references as given, without null checks.
        super(handler);
        mCheckoutData = checkoutData;
        mReaderResponse = readerResponse;
        mDeviceInfo = deviceInfo;
    }

    public ReaderResponse getReaderResponse() {
        return mReaderResponse;
    }


    public CheckoutResponseData getCheckoutData() {
        return mCheckoutData;
    }

    public CardReaderDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }
}
