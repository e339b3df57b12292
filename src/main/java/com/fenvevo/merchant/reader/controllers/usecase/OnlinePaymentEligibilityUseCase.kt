/*
 * Reports through a callback whether an online payment may proceed, first uploading stored offline
 * transactions when they belong to the same merchant. An active offline session answers true at
 * once on the caller's thread. Otherwise the check runs in a coroutine on the IO dispatcher, where
 * invokeUploadUseCase turns the listener-based upload into a suspending Boolean through a
 * CompletableDeferred. An upload failure, a ten-second timeout or any exception yields false. When
 * no transactions are stored, or the merchant result is not Valid, the answer is true.
 */
package com.fenvevo.merchant.reader.controllers.usecase

import com.fenvevo.android.logging.Log

import com.fenvevo.base.CoroutinesDispatcherProvider
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.OfflineUploadFailureReasons
import com.fenvevo.merchant.reader.offline.callbacks.UploadOfflineTransactionsStatusListener
import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameMerchantUseCase

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * OnlinePaymentEligibilityUseCase checks the eligibility of a payment
 * and uploads offline transactions if there are any in case if it is the same merchant and there are offline transactions.
 */
class OnlinePaymentEligibilityUseCase @Inject constructor(
    internal val offlineStorageManager: OfflineStorageManager,
    internal val validateSameMerchantUseCase: ValidateSameMerchantUseCase,
    private val uploadOfflineTransactionsUseCase: UploadOfflineTransactionsUseCase,
    private val isOfflineSessionActive: IsOfflineSessionActiveUseCase,
    val dispatcherProvider: CoroutinesDispatcherProvider,
    val readerObservabilityApi: ReaderObservabilityAdapterApi
    ) {

    /**
     * The SupervisorJob keeps one failed child from cancelling the scope, so later invoke calls
     * can still launch. This scope is not cancelled anywhere in the shown code.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.io + SupervisorJob())

    /**
     * Suspends until the listener reports and has no timeout of its own; when it is called from
     * invoke, the outer ten-second withTimeoutOrNull bounds the wait.
     */
    internal suspend fun invokeUploadUseCase(): Boolean {
        val uploadCompletionSignal = CompletableDeferred<Boolean>()
        val uploadOfflineTransactionsStatusListener = object : UploadOfflineTransactionsStatusListener {
            override fun onUploadFailure(error: OfflineUploadFailureReasons) {
                // complete takes only the first result; any later listener call returns false and
                // leaves the awaited value unchanged.
                uploadCompletionSignal.complete(false)
                Log.d("UploadOfflineTransactionsUseCase: onUploadFailure: $error")
            }
            override fun onUploadSuccess() {
                Log.d("UploadOfflineTransactionsUseCase: onUploadSuccess")
                uploadCompletionSignal.complete(true)
            }
        }
        // The listener must be built before this call, because the upload reports only through it
        // and await below depends on one of its methods running.
        uploadOfflineTransactionsUseCase.invoke(uploadOfflineTransactionsStatusListener)
        return uploadCompletionSignal.await()
    }

    /**
        This operator function checks the eligibility of a payment and uploads offline transactions if there are any in case if it is the same merchant and there are offline transactions.
     */
    operator fun invoke(callback: (Boolean) -> Unit) {
        Log.d("OnlinePaymentEligibilityUseCase")
        // This early return is the only path where the callback runs synchronously; every other
        // path runs it on the IO coroutine.
        if (isOfflineSessionActive()) {
            callback(true)
            return
        }
        coroutineScope.launch {
            try {
                // If 10_000 ms pass first, withTimeoutOrNull returns null instead of throwing, and
                // the elvis operator below turns that null into false.
                val isEligible = withTimeoutOrNull(10_000L) {
                    val offlineTransitionsExist = offlineStorageManager.hasOfflineTransactions()

                    // An upload is attempted only for a Valid merchant result with stored
                    // transactions. For example, Valid with none stored, or any non-Valid result,
                    // returns true without uploading.
                    if (validateSameMerchantUseCase() is OfflineValidationResult.Valid
                        && offlineTransitionsExist
                    ) invokeUploadUseCase() else true
                } ?: false
                callback(isEligible)
            } catch (e: Exception) {
                // Any exception from storage, validation or upload is logged both locally and to
                // observability, then reported as ineligible.
                Log.e("OnlinePaymentEligibilityUseCase: Exception during eligibility check", e)
                readerObservabilityApi.logException("OnlinePaymentEligibilityUseCase: Exception during eligibility check: $e")
                callback(false)
            }
        }
    }
}
