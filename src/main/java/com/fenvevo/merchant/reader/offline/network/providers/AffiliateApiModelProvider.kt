package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.contract.offline.GetOfflineAffiliateInfoUseCaseContract
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.AffiliateApiModel
import com.fenvevo.merchant.reader.offline.utils.OfflineApplicationPropertiesProvider
import javax.inject.Inject

/**
 * Provides the [AffiliateApiModel] object required for the offline batch upload API.
 */
internal class AffiliateApiModelProvider @Inject constructor(
    val getAffiliateInfoUseCase: GetOfflineAffiliateInfoUseCaseContract,
    private val appPropertiesProvider: OfflineApplicationPropertiesProvider,
) {

    /**
     * Constructs the [AffiliateApiModel] from the app's package name and the affiliate key,
     * using an empty key when no affiliate info is available.
     *
     * @return A populated [AffiliateApiModel] object.
     */
    operator fun invoke(): AffiliateApiModel {
        // May return null when no affiliate info exists; the key then falls back to an empty
        // string.
        val affiliateApiModel = getAffiliateInfoUseCase.invoke()
        val appPackageName = appPropertiesProvider.getPackageName()
        // appId always comes from the package name, never from the affiliate info.
        return AffiliateApiModel(
            appId = appPackageName,
            key = affiliateApiModel?.affiliateKey ?: ""
        )
    }
}
