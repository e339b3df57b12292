/*
 * Contract for a persisted polling-result flag, exposed as a stream, plus a feature-enabled check.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate

import kotlinx.coroutines.flow.Flow

interface SoloHybridUpdatesRepository {
    val pollingResultStatus: Flow<Boolean>

    suspend fun setPollingResultStatus(status: Boolean)

    fun isSoloHybridFeatureEnabled(): Boolean
}
