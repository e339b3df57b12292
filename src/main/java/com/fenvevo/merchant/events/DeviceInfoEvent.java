/*
 * Payment event that pairs checkout response data with a reader response, alongside the handler
 * that PaymentEvent keeps.
 */
package com.fenvevo.merchant.events;

import com.fenvevo.merchant.Models.CheckoutResponseData;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.readerlib.model.ReaderResponse;

public class DeviceInfoEvent extends PaymentEvent {
    public final ReaderResponse mReaderResponse;
    /**
     * Unlike the reader response this field is not final, although the class has no setter for it.
     */
    public CheckoutResponseData mCheckoutData;

    public DeviceInfoEvent(CheckoutResponseData checkoutData, ReaderResponse readerResponse, RpcEventProgressHelper.RpcEventHandler handler) {
        super(handler);
        mCheckoutData = checkoutData;
        mReaderResponse = readerResponse;
    }

    public CheckoutResponseData getCheckoutData() {
        return mCheckoutData;
    }

    public ReaderResponse getReaderResponse() {
        return mReaderResponse;
    }

    @Override
    public String toString() {
        // The reader response is printed in single quotes, the checkout data without them.
        return "DeviceInfoEvent{" +
                "mReaderResponse='" + mReaderResponse + '\'' +
                ", mCheckoutData=" + mCheckoutData +
                '}';
    }
}
