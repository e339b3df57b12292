/*
 * Gson-mapped remote configuration holding opt-in and opt-out lists of register serial numbers,
 * countries and merchant codes, plus a default flag. Every field has a default, so a missing JSON
 * key yields an empty list or false.
 */
package com.fenvevo.merchant.reader.identitylib.models

import com.google.gson.annotations.SerializedName

data class RegisterRemoteConfigDto(
    @SerializedName("opt_out_register_serial_numbers") val optOutRegisterSerialNumbers: List<String> = emptyList(),
    @SerializedName("opt_in_register_serial_numbers") val optInRegisterSerialNumbers: List<String> = emptyList(),
    @SerializedName("opt_in_countries") val optInCountries: List<String> = emptyList(),
    @SerializedName("opt_out_countries") val optOutCountries: List<String> = emptyList(),
    @SerializedName("opt_in_merchant_codes") val optInMerchantCodes: List<String> = emptyList(),
    @SerializedName("opt_out_merchant_codes") val optOutMerchantCodes: List<String> = emptyList(),
    @SerializedName("default") val default: Boolean = false,
)
