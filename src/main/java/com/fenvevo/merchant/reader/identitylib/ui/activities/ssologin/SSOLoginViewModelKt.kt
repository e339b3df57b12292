/*
 * Declares file-private key names for user properties such as app version, country, merchant,
 * category and currency codes, plus the fixed system-name value android.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin

private const val USER_PROPERTY_APP_VERSION_KEY = "app_version"
private const val USER_PROPERTY_SYSTEM_NAME_KEY = "system_name"
private const val USER_PROPERTY_SYSTEM_NAME_VALUE = "android"
private const val USER_PROPERTY_COUNTRY_CODE_KEY = "country_code"
private const val USER_PROPERTY_MERCHANT_CODE_KEY = "merchant_code"
private const val USER_PROPERTY_MERCHANT_CATEGORY_CODE_KEY = "mcc"
private const val USER_PROPERTY_CURRENCY_CODE_KEY = "currency_code"
