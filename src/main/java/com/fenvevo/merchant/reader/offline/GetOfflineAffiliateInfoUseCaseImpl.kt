/*
 * Satisfies the offline affiliate info contract by delegating each invocation to the general
 * affiliate info use case and passing its result through unchanged, null included.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.contract.offline.GetAffiliateInfoUseCase
import com.fenvevo.contract.offline.GetOfflineAffiliateInfoUseCaseContract
import com.fenvevo.contract.offline.models.AffiliateInfo
import javax.inject.Inject

internal class GetOfflineAffiliateInfoUseCaseImpl @Inject constructor(
    private val getAffiliateInfoUseCase: GetAffiliateInfoUseCase,
) : GetOfflineAffiliateInfoUseCaseContract {

    override operator fun invoke(): AffiliateInfo? {
        return getAffiliateInfoUseCase()
    }
}
