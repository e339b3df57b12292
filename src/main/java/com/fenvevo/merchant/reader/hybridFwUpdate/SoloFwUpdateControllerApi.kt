/*
 * Contract for driving a hybrid Solo firmware update: callers observe update events and a
 * polling-result stream, feed polling outcomes back, and use Result-returning calls to query
 * status, send a delegated token and start installation.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate

import com.fenvevo.merchant.reader.controllers.usecase.model.SoloDelegatedTokenRequestModel
import com.fenvevo.merchant.reader.controllers.usecase.model.SoloSwuEndpointStatus
import com.fenvevo.merchant.reader.hybridFwUpdate.model.SoloHybridEvent
import kotlinx.coroutines.flow.Flow

interface SoloFwUpdateControllerApi {
    val isSoloHybridUpdatePossible: Boolean
    val hybridUpdateEvents: Flow<SoloHybridEvent>
    fun observePollingResult(): Flow<Boolean>
    /**
     * Takes whether a poll reported the update as ready to install.
     */
    suspend fun handlePollingResult(isReadyToInstall: Boolean)
    fun stopPollingForUpdateStatus()
    suspend fun resetPollingStatus()
    suspend fun handleSoloHybridUpdateJourney()
    suspend fun getSoloFirmwareUpdateStatus(): Result<SoloSwuEndpointStatus>
    suspend fun sendSoloDelegatedToken(request: SoloDelegatedTokenRequestModel): Result<Boolean>
    suspend fun startInstallation(): Result<Boolean>
}
