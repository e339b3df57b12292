/*
 * Stops an offline session for a caller that expects a callback. Each call starts a new coroutine
 * on the IO dispatcher, runs the stop use case there, and switches to the main dispatcher to
 * deliver the result. If the use case throws, the exception is logged and the callback gets the
 * Failure stop result, so a crash in the use case still reaches the caller as a result.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.android.logging.Log
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.merchant.reader.offline.session.domain.contracts.StopOfflineSessionCallback
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StopOfflineSessionUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StopOfflineSessionSdkHelper @Inject constructor(
    private val stopOfflineSessionUseCase: StopOfflineSessionUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) {
    fun stopOfflineSession(callback: StopOfflineSessionCallback) {
        CoroutineScope(SupervisorJob() + dispatcherProvider.io).launch {
            try {
                val result = stopOfflineSessionUseCase.invoke()
                // The callback always runs on the main dispatcher, never on the IO thread that did
                // the work.
                withContext(dispatcherProvider.main) {
                    callback.onResult(result)
                }
            } catch (e: Exception) {
                Log.e("Failed to stop offline session: ${e.message}")
                withContext(dispatcherProvider.main) {
                    callback.onResult(OfflineOperationResult.StopOfflineSessionResult.Failure)
                }
            }
        }
    }
}
