/*
 * Holds the parsed remote-config payload for one register feature flag, with SerializedName keys
 * matching the snake_case JSON. RegisterRemoteConfig checks the opt_out lists of serial numbers,
 * merchant codes and countries first, then default and the opt_in lists.
 */
package com.fenvevo.identity.login.register

import com.google.gson.annotations.SerializedName

internal data class RegisterRemoteConfigDto(
    @SerializedName("opt_out_register_serial_numbers")
    val optOutRegisterSerialNumbers: List<String> = emptyList(),
    @SerializedName("opt_in_register_serial_numbers")
    val optInRegisterSerialNumbers: List<String> = emptyList(),
    @SerializedName("opt_in_countries")
    val optInCountries: List<String> = emptyList(),
    @SerializedName("opt_out_countries")
    val optOutCountries: List<String> = emptyList(),
    @SerializedName("opt_in_merchant_codes")
    val optInMerchantCodes: List<String> = emptyList(),
    @SerializedName("opt_out_merchant_codes")
    val optOutMerchantCodes: List<String> = emptyList(),
    @SerializedName("default")
    val default: Boolean = false
)
