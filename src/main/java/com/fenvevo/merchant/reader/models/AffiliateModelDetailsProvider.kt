/*
 * Adapts the affiliate model's API information to the affiliate details interface.
 */
package com.fenvevo.merchant.reader.models

import com.fenvevo.affiliate.AffiliateDetailsProvider
import javax.inject.Inject

class AffiliateModelDetailsProvider @Inject constructor(
    private val affiliateModel: AffiliateModel
) : AffiliateDetailsProvider {

    /**
     * The API information is requested from the model on each call rather than stored here.
     */
    override fun getAccessToken(): String? = affiliateModel.APIInformation().accessToken

    override fun isApiInformationPopulated(): Boolean =
        affiliateModel.APIInformation().isApiInformationPopulated
}
