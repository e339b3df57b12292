/*
 * Contract for keeping offline transaction models: suspend calls read, check and clear them, a
 * flow reports changes, and the save call does not suspend.
 */
package com.fenvevo.merchant.reader.offline.storage

import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import kotlinx.coroutines.flow.Flow

interface OfflineStorageManager {
    suspend fun clearAllTransactionsData()
    suspend fun getOfflineTransactionData(): List<SumUpOfflineTransactionModel>?
    suspend fun hasOfflineTransactions(): Boolean
    fun observeOfflineTransactionsData(): Flow<List<SumUpOfflineTransactionModel>>
    fun saveTransactionData(responses: SumUpOfflineTransactionModel?)
}
