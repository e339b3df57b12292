/*
 * Wraps the generated terminal batch-upload body so it can be passed wherever the contract's
 * upload request type is expected.
 */
package com.fenvevo.merchant.reader.offline.network.batch

import com.fenvevo.contract.offline.models.OfflineBatchUploadRequest
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalsBatchUploadRequestApiModel

data class ReaderMobileEdgeOfflineBatchUploadRequest(
    val body: TerminalsBatchUploadRequestApiModel
) : OfflineBatchUploadRequest
