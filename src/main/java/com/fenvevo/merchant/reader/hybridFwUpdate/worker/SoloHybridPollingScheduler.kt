/*
 * Starts and stops a repeating background job that runs SoloHybridUpdateProgressPollingWorker
 * every 15 minutes. Both calls use one unique work name, so the start and the stop always act on
 * the same job.
 */
package com.fenvevo.merchant.reader.hybridFwUpdate.worker

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.fenvevo.android.logging.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * A scheduler to run Solo Hybrid Firmware Update Polling worker
 */
class SoloHybridPollingScheduler @Inject constructor() {

    fun startPolling(context: Context) {
        Log.d("startPolling() called")

        val request = PeriodicWorkRequestBuilder<SoloHybridUpdateProgressPollingWorker>(
            POLLING_INTERVAL_IN_MINUTES,
            TimeUnit.MINUTES,
        ).build()

        // The unique name and the UPDATE policy together keep repeated startPolling calls to a
        // single job, replacing its request instead of adding duplicates.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            SOLO_HYBRID_UPDATE_WORK_NAME,
            ExistingPeriodicWorkPolicy.UPDATE,
            request,
        )
    }

    fun stopPolling(context: Context) {
        Log.d("stopPolling() called")

        // The worker cancels through this same name to end its own polling once the reported state
        // is IDLE.
        WorkManager.getInstance(context).cancelUniqueWork(SOLO_HYBRID_UPDATE_WORK_NAME)
    }

    companion object {

        const val SOLO_HYBRID_UPDATE_WORK_NAME = "solo_hybrid_update_work"

        private const val POLLING_INTERVAL_IN_MINUTES = 15L
    }
}
