/*
 * Converts generated network API models into the shared offline contract models. The batch-upload
 * converter copies the identifier and crypto header. The limits converter rebuilds the nested
 * limits object field by field, then wraps it in the response data and the outer response.
 */
package com.fenvevo.merchant.reader.offline.network.api.limits.model

import com.fenvevo.contract.offline.models.OfflineBatchUploadResponse
import com.fenvevo.contract.offline.models.OfflineLimitsDetails
import com.fenvevo.contract.offline.models.OfflineLimitsResponse
import com.fenvevo.contract.offline.models.OfflineLimitsResponseData
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.OfflineLimitsResponseApiModel
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalsBatchUploadResponseApiModel

/**
 * Only the batch id and crypto header cross over; any other field on the generated data object is
 * dropped.
 */
internal fun TerminalsBatchUploadResponseApiModel.toOfflineBatchUploadResponse(): OfflineBatchUploadResponse {
    return OfflineBatchUploadResponse(
        id = data.id,
        cryptoHeader = data.cryptoHeader
    )
}

internal fun OfflineLimitsResponseApiModel.toOfflineLimitsResponse(): OfflineLimitsResponse {
    // Every field is read from the receiver's data into a local first, because the local val
    // declared below is also named data and hides the receiver property from that point on.
    val binBlockList = data.binBlockList
    val maxSessionDurationMin = data.maxSessionDurationMin
    val maxSessionAmount = data.limits.maxAmountPerSession
    val maxTransactionAmount = data.limits.maxAmountPerTransaction
    val minTransactionAmount = data.limits.minAmountPerTransaction
    val maxTransactionNumber = data.limits.transactionCountPerSession

    // The per-transaction count limit is mapped into transactionCountPerSession by name, with no
    // unit or value change.
    val details = OfflineLimitsDetails(
        maxAmountPerSession = maxSessionAmount,
        maxAmountPerTransaction = maxTransactionAmount,
        minAmountPerTransaction = minTransactionAmount,
        transactionCountPerSession = maxTransactionNumber
    )
    val data = OfflineLimitsResponseData(
        binBlockList = binBlockList,
        limits = details,
        maxSessionDurationMin = maxSessionDurationMin
    )
    return OfflineLimitsResponse(data = data)
}
