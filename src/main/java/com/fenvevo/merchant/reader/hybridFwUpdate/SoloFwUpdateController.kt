/*
 * Drives the reader's hybrid firmware update by reading the reader's update endpoint state and
 * deciding on that state. Depending on the state, it falls back to the legacy flow, fetches and
 * sends a delegated token and starts background polling, or reports readiness to install after a
 * battery check. Outcomes go out as SoloHybridEvent values on one shared flow that callers
 * collect, and polling results come back in through handlePollingResult. Every reader call passes
 * through a feature-flag guard that turns a disabled feature into a FEATURE_UNAVAILABLE failure.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate

import android.content.Context

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.controllers.usecase.model.SoloDelegatedTokenRequestModel
import com.fenvevo.merchant.reader.controllers.usecase.model.SoloSwuEndpointStatus
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetDeviceInfoUseCase
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetSoloFwUpdateStateUseCase
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.SendSoloDelegatedTokenUseCase
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.StartSoloFwInstallationUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.model.SoloHybridEvent
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.GetSoloHybridPollingStatusUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.IsSoloFwHybridFeatureEnabledUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.SetSoloHybridPollingStatusUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.worker.SoloHybridPollingScheduler
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult.Error
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SoloFwUpdateResult.SoloFwUpdateResultErrorCode
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SwuEndpointInfo

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SoloFwUpdateController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sendSoloDelegatedTokenUseCase: SendSoloDelegatedTokenUseCase,
    private val startSoloFwInstallationUseCase: StartSoloFwInstallationUseCase,
    private val getSoloFwUpdateStateUseCase: GetSoloFwUpdateStateUseCase,
    private val fetchSoloHybridDelegatedTokenUseCase: FetchSoloHybridDelegatedTokenUseCase,
    private val soloHybridPollingScheduler: SoloHybridPollingScheduler,
    private val getSoloHybridPollingStatusUseCase: GetSoloHybridPollingStatusUseCase,
    private val setSoloHybridPollingStatusUseCase: SetSoloHybridPollingStatusUseCase,
    private val isSoloFwHybridFeatureEnabledUseCase: IsSoloFwHybridFeatureEnabledUseCase,
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase,
) : SoloFwUpdateControllerApi {

    /**
     * Uses no replay and no extra buffer, so emit suspends until every current collector takes the
     * event, and events emitted while nobody collects are lost.
     */
    private val _soloHybridUpdateEvents = MutableSharedFlow<SoloHybridEvent>()

    override fun isSoloHybridUpdatePossible() = isSoloFwHybridFeatureEnabledUseCase()

    /**
     * Exposes a read-only view, so collectors cannot emit events themselves.
     */
    override val hybridUpdateEvents: Flow<SoloHybridEvent>
        get() = _soloHybridUpdateEvents.asSharedFlow()

    override fun observePollingResult(): Flow<Boolean> {
        return getSoloHybridPollingStatusUseCase()
    }

    /**
     * Writes false to the stored flag that observePollingResult reports.
     */
    override suspend fun resetPollingStatus() {
        setSoloHybridPollingStatusUseCase(false)
    }

    /**
     * Acts only on true; false emits nothing. The battery check queries device info afresh, and a
     * failed query is only logged, so no event follows.
     */
    override suspend fun handlePollingResult(isReadyToInstall: Boolean) {
        Log.v("handlePollingResult() called with: isReadyToInstall = $isReadyToInstall")
        if (isReadyToInstall) {
            isBatteryLevelSufficientToInstallUpdate().onSuccess { isBatteryLevelSufficient ->
                Log.v("isBatteryLevelSufficient result = [ $isBatteryLevelSufficient ]")
                if (isBatteryLevelSufficient) {
                    emitEvent(SoloHybridEvent.READY_TO_INSTALL)
                } else {
                    emitEvent(SoloHybridEvent.BATTERY_LEVEL_TOO_LOW_TO_INSTALL)
                }
            }.onFailure { throwable ->
                Log.e("Failed to check battery level: $throwable")
            }
        }
    }

    /**
     * Every failure of the status read falls back to the legacy flow, including the
     * FEATURE_UNAVAILABLE failure from a disabled feature.
     */
    override suspend fun handleSoloHybridUpdateJourney() {
        Log.v("handleSoloHybridUpdateJourney() called")

        getSoloFirmwareUpdateStatus()
            .onSuccess { state ->
                Log.v("state: $state")
                when (state.endpointInfo) {
                    SwuEndpointInfo.UNKNOWN -> {
                        emitEvent(SoloHybridEvent.FALL_BACK_TO_LEGACY_UPDATE_FLOW)
                    }

                    SwuEndpointInfo.IDLE -> {
                        fetchAndSendDelegatedToken()
                    }

                    SwuEndpointInfo.READY_TO_INSTALL -> {
                        // The check is strict: a battery level of 5 emits
                        // BATTERY_LEVEL_TOO_LOW_TO_INSTALL, while 6 emits READY_TO_INSTALL.
                        if (state.batteryLevel > MINIMUM_REQUIRED_BATTERY_LEVEL_TO_INSTALL_UPDATE) {
                            emitEvent(SoloHybridEvent.READY_TO_INSTALL)
                        } else {
                            emitEvent(SoloHybridEvent.BATTERY_LEVEL_TOO_LOW_TO_INSTALL)
                        }
                    }

                    // Endpoint states not matched here emit no event.
                    SwuEndpointInfo.DOWNLOADING -> emitEvent(SoloHybridEvent.DOWNLOADING)
                    else -> Unit
                }

            }.onFailure { throwable ->
                Log.d("getSoloFirmwareUpdateStatus() failed with: $throwable")
                emitEvent(SoloHybridEvent.FALL_BACK_TO_LEGACY_UPDATE_FLOW)
            }
    }

    override fun stopPollingForUpdateStatus() {
        soloHybridPollingScheduler.stopPolling(context)
    }

    override suspend fun sendSoloDelegatedToken(request: SoloDelegatedTokenRequestModel): Result<Boolean> {
        Log.v("sendSoloDelegatedToken() called")
        // The guard returns a failure without calling the use case when the feature is off.
        return runIfSoloFwUpdateFeatureIsEnabled { sendSoloDelegatedTokenUseCase(request) }
    }

    override suspend fun startInstallation(): Result<Boolean> {
        Log.v("startInstallation() called")
        // Runs before the feature check, so the polling flag is cleared even when the feature is
        // off and the call fails.
        resetPollingStatus()
        return runIfSoloFwUpdateFeatureIsEnabled {
            // On success the order is: announce the reboot, stop polling, then suspend five
            // seconds until IDLE is emitted. The caller gets its result only after IDLE has gone
            // out.
            startSoloFwInstallationUseCase().onSuccess {
                emitEvent(SoloHybridEvent.REBOOTING_CARD_READER)
                stopPollingForUpdateStatus()
                resetRebootingState()
            }.onFailure { throwable ->
                Log.e("startInstallation() failed with: $throwable")
            }
        }
    }

    override suspend fun getSoloFirmwareUpdateStatus(): Result<SoloSwuEndpointStatus> {
        Log.v("getSoloFirmwareUpdateStatus() called")
        return runIfSoloFwUpdateFeatureIsEnabled { getSoloFwUpdateStateUseCase() }
    }

    // Gives the reader time to reboot before returning to the idle state.
    private suspend fun resetRebootingState() {
        // Suspends the calling coroutine, not a separate job, so startInstallation stays suspended
        // for these five seconds.
        delay(5000L)
        emitEvent(SoloHybridEvent.IDLE)
    }

    /**
     * Runs only for an IDLE endpoint. If fetching the token fails, it falls back to the legacy
     * flow, and if sending the token fails, the failure is only logged.
     */
    private suspend fun fetchAndSendDelegatedToken() {
        Log.v("sendSoloDelegatedToken() called")
        val result = runCatching { fetchSoloHybridDelegatedTokenUseCase() }
            .onFailure { error ->
                Log.e("fetchSoloFwUpdateStateUseCase() failed with: $error")
                emitEvent(SoloHybridEvent.FALL_BACK_TO_LEGACY_UPDATE_FLOW)
                // onFailure is inline, so this return leaves fetchAndSendDelegatedToken itself.
                // That means getOrThrow below only ever sees a success.
                return
            }
        val delegatedTokenRequest = result.getOrThrow().run {
            SoloDelegatedTokenRequestModel(
                accessToken,
                merchantCode,
                countryCode,
            )
        }

        // Goes through the public method, so the feature flag is checked a second time here.
        sendSoloDelegatedToken(delegatedTokenRequest)
            .onSuccess {
                // Polling starts before DOWNLOAD_STARTED is emitted. A failed send starts no
                // polling and emits no event.
                soloHybridPollingScheduler.startPolling(context)
                emitEvent(SoloHybridEvent.DOWNLOAD_STARTED)
            }.onFailure { error ->
                Log.e("sendSoloDelegatedToken() failed with: $error")
            }
    }

    private suspend fun emitEvent(event: SoloHybridEvent) {
        Log.v("emitEvent() called with: event = $event")
        _soloHybridUpdateEvents.emit(event)
    }

    /**
     * Uses the same strict threshold as the READY_TO_INSTALL branch. The original device-info
     * error is logged and replaced by a generic exception.
     */
    private suspend fun isBatteryLevelSufficientToInstallUpdate(): Result<Boolean> {
        return getDeviceInfoUseCase().fold(
            onSuccess = { deviceInfo ->
                Result.success(deviceInfo.mBatteryLevel > MINIMUM_REQUIRED_BATTERY_LEVEL_TO_INSTALL_UPDATE)
            },
            onFailure = { error ->
                Log.e("Failed to get device info: $error")
                Result.failure(Exception("Failed to retrieve device info"))
            },
        )
    }

    /**
     * Being inline lets the block call suspend functions, such as emitEvent inside
     * startInstallation. The flag is read fresh on each call.
     */
    private inline fun <T> runIfSoloFwUpdateFeatureIsEnabled(block: () -> Result<T>): Result<T> {
        val isSoloFirmwareUpdateFeatureEnabled = isSoloFwHybridFeatureEnabledUseCase()
        Log.v("isSoloFirmwareUpdateFeatureEnabled = [ $isSoloFirmwareUpdateFeatureEnabled ]")

        return if (isSoloFirmwareUpdateFeatureEnabled) {
            block()
        } else {
            Result.failure(Error(errorCode = SoloFwUpdateResultErrorCode.FEATURE_UNAVAILABLE))
        }
    }

    companion object {
        /**
         * Battery level must be above this value; a level of exactly 5 is treated as too low.
         */
        const val MINIMUM_REQUIRED_BATTERY_LEVEL_TO_INSTALL_UPDATE = 5
    }
}
