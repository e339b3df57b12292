/*
 * Declares the read, save and delete operations for persisted offline transaction limits, which
 * OfflineLimitsDataSourceImpl backs with preferences.
 */
package com.fenvevo.merchant.reader.offline.limits.domain.contracts

import com.fenvevo.merchant.reader.offline.limits.domain.model.OfflineTransactionLimits

interface OfflineLimitsDataSource {
    fun getOfflineTxLimits(): OfflineTransactionLimits
    fun saveOfflineTxLimits(offlineTransactionLimits: OfflineTransactionLimits)
    fun deleteOfflineTxLimits()
}
