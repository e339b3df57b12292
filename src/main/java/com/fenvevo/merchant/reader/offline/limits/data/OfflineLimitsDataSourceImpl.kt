/*
 * Stores offline transaction limits in OfflinePreferencesManager, one preference per limit field.
 * Saving writes each field, reading rebuilds a limits object from the stored values, and deleting
 * delegates to the manager's clear call. The session duration is stored as passed in, so it is in
 * milliseconds when it came from the mapper.
 */
package com.fenvevo.merchant.reader.offline.limits.data

import com.fenvevo.merchant.reader.offline.OfflinePreferencesManager
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineLimitsDataSource
import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionLimits
import javax.inject.Inject

class OfflineLimitsDataSourceImpl @Inject constructor(
    private val offlineSharedPrefs: OfflinePreferencesManager,
) : OfflineLimitsDataSource {

    override fun deleteOfflineTxLimits() {
        offlineSharedPrefs.clearOfflineLimits()
    }

    /**
     * Reads every preference again on each call, so the result follows the latest save or clear;
     * what the fields hold after a clear depends on the manager's defaults.
     */
    override fun getOfflineTxLimits() =
        OfflineTransactionLimits(
            maxAmountPerSession = offlineSharedPrefs.maxAmountPerSession,
            maxAmountPerTransaction = offlineSharedPrefs.maxAmountPerTransaction,
            minAmountPerTransaction = offlineSharedPrefs.minAmountPerTransaction,
            maxTransactionsPerSession = offlineSharedPrefs.transactionCountPerSession,
            transactionSessionDuration = offlineSharedPrefs.transactionSessionDuration,
        )

    override fun saveOfflineTxLimits(offlineTransactionLimits: OfflineTransactionLimits) {
        offlineSharedPrefs.maxAmountPerSession = offlineTransactionLimits.maxAmountPerSession
        offlineSharedPrefs.maxAmountPerTransaction =
            offlineTransactionLimits.maxAmountPerTransaction
        offlineSharedPrefs.minAmountPerTransaction =
            offlineTransactionLimits.minAmountPerTransaction
        // The domain field maxTransactionsPerSession is stored under the preference named
        // transactionCountPerSession.
        offlineSharedPrefs.transactionCountPerSession =
            offlineTransactionLimits.maxTransactionsPerSession
        offlineSharedPrefs.transactionSessionDuration =
            offlineTransactionLimits.transactionSessionDuration
    }
}
