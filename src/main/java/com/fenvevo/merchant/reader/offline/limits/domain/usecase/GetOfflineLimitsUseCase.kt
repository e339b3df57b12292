/*
 * Returns the current offline transaction limits exactly as the injected OfflineLimitsDataSource
 * provides them, without caching or changing them.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.usecase

import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionLimits
import javax.inject.Inject

class GetOfflineLimitsUseCase @Inject constructor(
    private val offlineLimitsDataSource: OfflineLimitsDataSource,
) {
    operator fun invoke(): OfflineTransactionLimits {
        return offlineLimitsDataSource.getOfflineTxLimits()
    }
}
