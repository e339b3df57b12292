/*
 * Event carrying a checkout screens result string, stored as given.
 */
package com.fenvevo.merchant.events;

public class CheckoutScreensReceivedEvent {
    public final String mResult;

    public CheckoutScreensReceivedEvent(final String result) {
        mResult = result;
    }

    public String getResult() {
        return mResult;
    }

}
