/*
 * Loads the offline transaction data from storage and converts it through the mapper into terminal
 * models for the batch upload. Both steps suspend, so this must be called from a coroutine.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalApiModel
import com.fenvevo.merchant.reader.offline.network.mappers.TerminalApiModelMapper
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.storage.entities.SumUpOfflineTransactionModel
import javax.inject.Inject

internal class TerminalApiModelProvider @Inject constructor(
    private val offlineStorageManager: OfflineStorageManager,
    private val terminalApiModelMapper: TerminalApiModelMapper
) {

    private suspend fun getTransactionData(): List<SumUpOfflineTransactionModel> {
        return offlineStorageManager.getOfflineTransactionData()
    }

    suspend operator fun invoke(): List<TerminalApiModel> {
        val offlineTransactions = getTransactionData()
        // Whatever storage returns, even an empty list, goes to the mapper in a single call.
        return terminalApiModelMapper(offlineTransactions)
    }
}
