package com.fenvevo.affiliate

/**
 * What the integrating app's login handed over: the merchant's access token, if any, and whether its API
 * information is filled in.
 */
interface AffiliateDetailsProvider {

    fun getAccessToken(): String?

    fun isApiInformationPopulated(): Boolean
}
