/*
 * Builds the offline batch upload request by asking the injected provider for the terminals batch
 * upload API model and wrapping it in ReaderMobileEdgeOfflineBatchUploadRequest. Hilt supplies
 * this mapper wherever the OfflineTransactionUploadRequestMapper contract is injected.
 */
package com.fenvevo.merchant.reader.offline

import com.fenvevo.contract.offline.models.OfflineBatchUploadRequest
import com.fenvevo.contract.offline.network.OfflineTransactionUploadRequestMapper
import com.fenvevo.merchant.reader.offline.network.batch.ReaderMobileEdgeOfflineBatchUploadRequest
import com.fenvevo.merchant.reader.offline.network.providers.TerminalsBatchUploadRequestApiModelProvider

import javax.inject.Inject

class ReaderMobileEdgeOfflineTransactionUploadRequestMapper @Inject constructor(
    private val terminalsBatchUploadRequestApiModelProvider: TerminalsBatchUploadRequestApiModelProvider
) : OfflineTransactionUploadRequestMapper {
    override suspend fun map(): OfflineBatchUploadRequest {
        // The provider object is called as a function, and each map() call invokes it again
        // because nothing is cached here.
        val terminalsBatchUploadRequestApiModel = terminalsBatchUploadRequestApiModelProvider()
        return ReaderMobileEdgeOfflineBatchUploadRequest(terminalsBatchUploadRequestApiModel)
    }
}
