/*
 * Converts an API limits payload plus a separately supplied session duration in minutes into the
 * domain OfflineTransactionLimits. It copies the amount and count limits field by field and turns
 * the duration into milliseconds.
 */
package com.fenvevo.merchant.reader.offline.limits.data

import com.fenvevo.contract.offline.models.OfflineLimitsDetails
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionLimits
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OfflineLimitsApiToDomainMapper @Inject constructor() {
    /**
     * Widens the minutes to Long before converting, so for example 90 minutes becomes 5,400,000
     * ms.
     */
    private fun minutesToMillis(minutes: Int) = TimeUnit.MINUTES.toMillis(minutes.toLong())

    /**
     * Map the API response to a local data structure representing Offline Transaction Limits
     */
    fun map(
        limits: OfflineLimitsDetails,
        maxSessionDurationInMinutes: Int,
    ): OfflineTransactionLimits {
        return OfflineTransactionLimits(
            maxAmountPerSession = limits.maxAmountPerSession,
            maxAmountPerTransaction = limits.maxAmountPerTransaction,
            minAmountPerTransaction = limits.minAmountPerTransaction,
            maxTransactionsPerSession = limits.transactionCountPerSession,
            transactionSessionDuration = minutesToMillis(maxSessionDurationInMinutes),
        )
    }
}
