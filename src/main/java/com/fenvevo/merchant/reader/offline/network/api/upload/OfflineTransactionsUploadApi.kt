/*
 * Contract for pushing stored offline transactions to the backend and getting back a wrapped batch
 * result.
 */
package com.fenvevo.merchant.reader.offline.network.api.upload

import com.fenvevo.contract.offline.models.OfflineBatchUploadResponse
import com.fenvevo.merchant.reader.offline.network.model.OfflineApiResponse

interface OfflineTransactionsUploadApi {
    /**
     * Takes no arguments, so the implementation must build the batch request itself.
     */
    suspend fun uploadOfflineTransactions(): OfflineApiResponse<OfflineBatchUploadResponse>
}
