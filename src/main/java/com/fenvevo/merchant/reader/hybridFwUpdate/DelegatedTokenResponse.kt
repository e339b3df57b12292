/*
 * Carries an access token together with its merchant code and country code.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate

data class DelegatedTokenResponse(
    val accessToken: String,
    val merchantCode: String,
    val countryCode: String
)
