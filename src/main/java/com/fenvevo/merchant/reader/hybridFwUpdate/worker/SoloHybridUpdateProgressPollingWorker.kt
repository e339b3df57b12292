/*
 * Runs one polling pass each time WorkManager fires the periodic job. Each pass checks the hybrid
 * feature flag and reads the Solo firmware update state. It then stores whether that state is
 * READY_TO_INSTALL and cancels the periodic job when the state is IDLE. Dependencies come lazily
 * from a singleton-scoped Hilt entry point resolved through applicationContext, not through the
 * assisted constructor.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate.GetSoloFwUpdateStateUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.IsSoloFwHybridFeatureEnabledUseCase
import com.fenvevo.merchant.reader.hybridFwUpdate.useCase.SetSoloHybridPollingStatusUseCase
import com.fenvevo.reader.core.pinplus.model.transferEndpoint.SwuEndpointInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * A worker that polls for the Solo Hybrid Firmware Update status.
 */
@HiltWorker
class SoloHybridUpdateProgressPollingWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Looked up on first access, so the singleton component is only reached once doWork first
     * needs a dependency.
     */
    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(
            applicationContext,
            WorkerEntryPoint::class.java,
        )
    }

    private val getSoloFwUpdateStateUseCase by lazy {
        entryPoint.getSoloFwUpdateStateUseCase()
    }

    private val setSoloHybridPollingStatusUseCase by lazy {
        entryPoint.setSoloHybridPollingStatusUseCase()
    }

    private val isSoloFwHybridFeatureEnabledUseCase by lazy {
        entryPoint.isSoloFwHybridFeatureEnabledUseCase()
    }

    private val soloHybridPollingScheduler by lazy {
        entryPoint.getSoloHybridPollingScheduler()
    }

    /**
     * Stops polling only in case the status is IDLE; for any other status
     * the polling continues.
     */
    private fun stopPollingForIdleState(status: SwuEndpointInfo?) {
        if (status == SwuEndpointInfo.IDLE) {
            Log.d("stopPollingForIdleState() called with: status = $status")
            soloHybridPollingScheduler.stopPolling(applicationContext)
        }
    }

    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerEntryPoint {

        fun getSoloFwUpdateStateUseCase(): GetSoloFwUpdateStateUseCase

        fun setSoloHybridPollingStatusUseCase(): SetSoloHybridPollingStatusUseCase

        fun isSoloFwHybridFeatureEnabledUseCase(): IsSoloFwHybridFeatureEnabledUseCase

        fun getSoloHybridPollingScheduler(): SoloHybridPollingScheduler
    }

    override suspend fun doWork(): Result {
        Log.d("doWork() called")

        // When the feature is off, the stored flag is cleared to false and the run succeeds
        // without reading the reader state; the periodic job itself is not cancelled here.
        if (!isSoloFwHybridFeatureEnabledUseCase.invoke()) {
            Log.i("Solo Hybrid feature not enabled, exiting")
            setSoloHybridPollingStatusUseCase(false)
            return Result.success()
        }

        // A failed lookup becomes null. That stores false below and never matches IDLE, so polling
        // continues.
        val status = getSoloFwUpdateStateUseCase().getOrNull()
        Log.d("status = $status")

        // Update the status in the repository
        setSoloHybridPollingStatusUseCase(status?.endpointInfo == SwuEndpointInfo.READY_TO_INSTALL)

        // Stop polling in case of idle state
        stopPollingForIdleState(status?.endpointInfo)

        // Success is returned even when the state lookup failed, so WorkManager applies no retry
        // backoff and the next attempt comes with the next period.
        return Result.success()
    }
}
