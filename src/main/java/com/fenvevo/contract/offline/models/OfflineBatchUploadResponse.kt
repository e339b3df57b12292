/*
 * Carries the batch id and crypto header returned for an upload, both possibly absent.
 */
package com.fenvevo.contract.offline.models

data class OfflineBatchUploadResponse(
    val batchId: String?,
    val cryptoHeader: String?
)
