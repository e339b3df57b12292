/*
 * An immutable event that carries two strings fixed at construction, a screen name and a crypto
 * header, which are read back through getters.
 */
package com.fenvevo.merchant.reader.events;

public class InitiateOfflineTransactionEvent {

    private final String mScreenName;
    private final String mCryptoHeader;

    public InitiateOfflineTransactionEvent(String screenName, String cryptoHeader) {
        mScreenName = screenName;
        mCryptoHeader = cryptoHeader;
    }

    public String getCryptoHeader() {
        return mCryptoHeader;
    }

    /**
     * Returns the screenName constructor argument, since no other response value is stored.
     */
    public String getResponse() {
        return mScreenName;
    }
}
