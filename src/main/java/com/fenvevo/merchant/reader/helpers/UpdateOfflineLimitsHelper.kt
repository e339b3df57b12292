/*
 * Starts the offline-limit update use case in the background and returns immediately, passing the
 * caller's callback straight through to it.
 */
package com.fenvevo.merchant.reader.helpers

import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback
import com.fenvevo.merchant.reader.offline.usecase.UpdateOfflineLimitationsIfEnabledUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class UpdateOfflineLimitsHelper @Inject constructor(
    private val updateOfflineLimitationsIfEnabledUseCase: UpdateOfflineLimitationsIfEnabledUseCase
) {

    /**
     * SupervisorJob keeps one failed update from cancelling the scope and any later launches.
     * Because no dispatcher is given, the default one is used.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())

    fun updateOfflineTransactionLimits(callback: SecurityPatchUpdateCallback) {
        coroutineScope.launch {
            updateOfflineLimitationsIfEnabledUseCase(callback)
        }
    }
}
