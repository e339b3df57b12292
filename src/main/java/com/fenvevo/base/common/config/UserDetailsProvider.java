/*
 * Supplies four business codes as strings: category, country, currency and merchant.
 */
package com.fenvevo.base.common.config;

public interface UserDetailsProvider {
    String getBusinessCategoryCode();

    String getBusinessCountryCode();

    String getCurrencyCode();

    String getMerchantCode();
}
