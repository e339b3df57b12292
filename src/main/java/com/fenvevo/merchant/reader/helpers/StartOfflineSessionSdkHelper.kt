/*
 * Runs the start-offline-session use case off the main thread for callers that take a callback
 * rather than suspending. Each call builds its own scope on the IO dispatcher with a supervisor
 * job and awaits the use case. It then hands the result to the callback on the main dispatcher.
 * Any exception is logged and reported to the callback as a Failure result, also delivered on the
 * main dispatcher.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StartOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StartOfflineSessionSdkHelper @Inject constructor(
    private val startOfflineSessionUseCase: StartOfflineSessionUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) {
    fun startOfflineSession(callback: StartOfflineSessionCallback) {
        val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io)
        scope.launch {
            try {
                val result = startOfflineSessionUseCase()
                withContext(dispatcherProvider.main) {
                    callback.onResult(result)
                }
            } catch (e: Exception) {
                Log.e("Failed to start offline session: ${e.message}")
                withContext(dispatcherProvider.main) {
                    callback.onResult(OfflineOperationResult.StartOfflineSessionResult.Failure)
                }
            }
        }
    }
}
