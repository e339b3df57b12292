/*
 * Builds an AffiliateInfo from the injected AffiliateModel on each call. The affiliate key is read
 * directly, and the app id, foreign transaction id and additional info come from APIInformation().
 */
package com.fenvevo.reader.sdk.affiliate

import com.fenvevo.contract.offline.GetAffiliateInfoUseCase
import com.fenvevo.contract.offline.models.AffiliateInfo
import com.fenvevo.merchant.reader.models.AffiliateModel
import javax.inject.Inject

class SdkGetAffiliateInfoUseCase @Inject constructor(
    private val affiliateModel: AffiliateModel,
) : GetAffiliateInfoUseCase {
    override fun invoke(): AffiliateInfo? {
        // This always returns a new object, never null, even though the return type allows null;
        // APIInformation() is called once for each field.
        return AffiliateInfo(
            affiliateKey = affiliateModel.affiliateKey,
            applicationIdentifier = affiliateModel.APIInformation().appId,
            foreignTransactionId = affiliateModel.APIInformation().foreignTransactionId,
            additionalInfo = affiliateModel.APIInformation().additionalInfo,
        )
    }
}
