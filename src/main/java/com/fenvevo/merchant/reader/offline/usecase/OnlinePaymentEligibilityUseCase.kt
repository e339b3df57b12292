/*
 * Decides whether an online payment may go ahead and returns the answer through a callback instead
 * of a return value. An active offline session answers true at once, on the caller's thread.
 * Otherwise a coroutine on the io dispatcher checks for stored offline transactions and whether
 * the merchant matches. When both hold, it waits on the upload use case's listener. The whole
 * check is bounded by a timeout, and a timeout or exception yields false.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.OfflineObservabilityContract
import com.fenvevo.contract.offline.OfflineObservabilityEvent
import com.fenvevo.contract.offline.OfflineUploadFailureReasons
import com.fenvevo.merchant.reader.offline.callbacks.UploadOfflineTransactionsStatusListener
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.utils.CoroutinesDispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Covers storage, validation and the upload wait together; for example, an upload that never
 * reports back gives false after 10,000 ms.
 */
private const val ELIGIBILITY_CHECK_TIMEOUT_MS = 10_000L // 10 seconds timeout for complete check

class OnlinePaymentEligibilityUseCase @Inject constructor(
    private val offlineStorageManager: OfflineStorageManager,
    private val validateSameMerchantUseCase: ValidateSameMerchantUseCase,
    private val uploadOfflineTransactionsUseCase: UploadOfflineTransactionsUseCase,
    private val isOfflineSessionActive: IsOfflineSessionActiveUseCase,
    val dispatcherProvider: CoroutinesDispatcherProvider,
    val observabilityContract: OfflineObservabilityContract,
) {

    /**
     * The SupervisorJob keeps one failed check from cancelling the scope, so later invocations can
     * still launch.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io + SupervisorJob())

    operator fun invoke(callback: (Boolean) -> Unit) {
        Log.d("OnlinePaymentEligibilityUseCase")

        // While offline payments are in session, online eligibility needs no storage or upload
        // work.
        if (isOfflineSessionActive()) {
            callback(true)
            return
        }
        coroutineScope.launch {
            try {
                val isEligible = withTimeoutOrNull(ELIGIBILITY_CHECK_TIMEOUT_MS) {
                    val hasOfflineTransactions = offlineStorageManager.hasOfflineTransactions()

                    val isSameMerchant = validateSameMerchantUseCase() is OfflineValidationResult.Valid

                    // An upload runs only here. No stored transactions, or stored ones under a
                    // different merchant, both count as eligible without uploading.
                    if (hasOfflineTransactions && isSameMerchant) {
                        invokeUploadUseCase()
                    } else {
                        true
                    }
                } ?: false // Timed out
                // The callback runs on the io dispatcher thread, not the thread that called
                // invoke.
                callback(isEligible)
            } catch (e: Exception) {
                // A timeout does not reach here, because withTimeoutOrNull returns null instead of
                // throwing.
                Log.e("OnlinePaymentEligibilityUseCase: Exception during eligibility check", e)
                observabilityContract.logException(
                    OfflineObservabilityEvent.OnlineEligibilityCheckFailure(e),
                )
                callback(false)
            }
        }
    }

    /**
     * Turns the listener into a suspend result. Only the first completion of the deferred counts,
     * and later listener calls are ignored. If neither method fires, the await stays suspended
     * until the outer timeout cancels it.
     */
    private suspend fun invokeUploadUseCase(): Boolean {
        val uploadResultDeferred = CompletableDeferred<Boolean>()
        uploadOfflineTransactionsUseCase.invoke(
            object : UploadOfflineTransactionsStatusListener {
                override fun onUploadFailure(error: OfflineUploadFailureReasons) {
                    uploadResultDeferred.complete(false)
                    Log.d("UploadOfflineTransactionsUseCase: onUploadFailure: $error")
                }

                override fun onUploadSuccess() {
                    Log.d("UploadOfflineTransactionsUseCase: onUploadSuccess")
                    uploadResultDeferred.complete(true)
                }
            },
        )
        return uploadResultDeferred.await()
    }
}
