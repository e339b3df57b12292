/*
 * Bundles delegated token, merchant ID and country code into one comparable value.
 */
package com.fenvevo.merchant.reader.controllers.usecase.model

data class SoloDelegatedTokenRequestModel(
    val delegatedToken: String,
    val merchantId: String,
    val countryCode: String,
)
