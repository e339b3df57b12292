package com.fenvevo.core.tmp.bridge.user;

/**
 * Read-only account details for the signed-in merchant, each exposed as a plain code string.
 */
public interface UserDetailsProvider {
    /**
     * The merchant code associated with this account.
     */
    String getMerchantCode();

    /**
     * The currency code.
     */
    String getCurrencyCode();

    /**
     * The business category code.
     */
    String getBusinessCategoryCode();

    /**
     * The country code of the business
     */
    String getBusinessCountryCode();
}
