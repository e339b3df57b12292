/*
 * Builds the upload request through an injected mapper, sends it through the remote data source,
 * and turns the outcome into a success or error wrapper. As a singleton, it shares one mapper and
 * one data source across the app.
 */
package com.fenvevo.merchant.reader.offline.network.api.upload

import com.fenvevo.contract.offline.models.OfflineBatchUploadResponse
import com.fenvevo.contract.offline.network.OfflineRemoteDataSource
import com.fenvevo.contract.offline.network.OfflineTransactionUploadRequestMapper
import com.fenvevo.merchant.reader.offline.network.model.OfflineApiResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OfflineTransactionsUploadRepository @Inject constructor(
    private val offlineRemoteDataSource: OfflineRemoteDataSource,
    private val offlineTransactionUploadRequestMapper: OfflineTransactionUploadRequestMapper,
) : OfflineTransactionsUploadApi {

    override suspend fun uploadOfflineTransactions():
        OfflineApiResponse<OfflineBatchUploadResponse> {
        return try {
            val request = offlineTransactionUploadRequestMapper.map()
            val response = offlineRemoteDataSource.uploadOfflineTransactionsBatch(request)
            OfflineApiResponse.Success(response)
        } catch (e: Exception) {
            // Catches any Exception from either step, so request-building failures also come back
            // as Error. If there is no cause, or the cause has no message, toString gives the text
            // "null".
            OfflineApiResponse.Error(e.cause?.message.toString())
        }
    }
}
