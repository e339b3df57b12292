/*
 * Wraps the offline limits payload in a single non-null data field.
 */
package com.fenvevo.contract.offline.models

data class OfflineLimitsResponse(
    val data: OfflineLimitsResponseData
)
