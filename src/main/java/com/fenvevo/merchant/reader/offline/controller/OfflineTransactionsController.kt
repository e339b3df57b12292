/*
 * Exposes offline-session operations to the contract's callers by delegating each call to a use
 * case. Callback-based use cases are turned into suspend calls: each call makes its own
 * CompletableDeferred, hands the use case a callback that completes it, and then awaits it. Start
 * and stop results are cast to their specific types and passed through the mapper. The fetched
 * limits become a contract state. No state is kept between calls, so each method can be called on
 * its own in any order.
 */
package com.fenvevo.merchant.reader.offline.controller

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.OfflineSessionState
import com.fenvevo.contract.offline.OfflineUploadFailureReasons
import com.fenvevo.contract.offline.controller.OfflineTransactionsControllerContract
import com.fenvevo.contract.offline.model.OfflineSessionLimitsState
import com.fenvevo.contract.offline.model.OfflineSessionResult
import com.fenvevo.contract.offline.model.UploadOfflineTransactionsResult
import com.fenvevo.merchant.reader.offline.callbacks.OfflineSessionCallback
import com.fenvevo.merchant.reader.offline.callbacks.SecurityPatchUpdateCallback
import com.fenvevo.merchant.reader.offline.callbacks.UploadOfflineTransactionsStatusListener
import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StopOfflineSessionUseCase
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase
import com.fenvevo.merchant.reader.offline.usecase.ObserveOfflineSessionInfoUseCase
import com.fenvevo.merchant.reader.offline.usecase.UpdateOfflineLimitationsIfEnabledUseCase
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase

import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow

class OfflineTransactionsController @Inject constructor(
  private val startOfflineSessionUseCase: StartOfflineSessionUseCase,
  private val stopOfflineSessionUseCase: StopOfflineSessionUseCase,
  private val updateOfflineLimitationsIfEnabledUseCase: UpdateOfflineLimitationsIfEnabledUseCase,
  private val getCurrentOfflineSessionInfoUseCase: GetCurrentOfflineSessionInfoUseCase,
  private val observeOfflineSessionInfoUseCase: ObserveOfflineSessionInfoUseCase,
  private val uploadOfflineTransactionsUseCase: UploadOfflineTransactionsUseCase,
  private val getOfflineLimitsUseCase: GetOfflineLimitsUseCase,
  private val mapper: OfflineTransactionControllerMapper,
  ) : OfflineTransactionsControllerContract {

  override fun observeOfflineSessionState(): Flow<OfflineSessionState> {
    Log.v("observeOfflineSessionState() called")
    // The use case's flow is returned as it is, with no mapping, so collecting it is left to the
    // caller.
    return observeOfflineSessionInfoUseCase()
  }

  override suspend fun fetchOfflineLimits(): OfflineSessionLimitsState {
    val limits = getOfflineLimitsUseCase()
    // When arePresent is false, the other limit fields are not read and LimitsNotPresent is
    // returned; otherwise all five values are copied across by name.
    return if (!limits.arePresent) {
      OfflineSessionLimitsState.LimitsNotPresent
    } else {
      OfflineSessionLimitsState.Limits(
        maxAmountPerSession = limits.maxAmountPerSession,
        maxAmountPerTransaction = limits.maxAmountPerTransaction,
        minAmountPerTransaction = limits.minAmountPerTransaction,
        maxTransactionsPerSession = limits.maxTransactionsPerSession,
        transactionSessionDuration = limits.transactionSessionDuration,
        )
    }
  }

  override suspend fun fetchCurrentOfflineSession(): OfflineSessionState {
    Log.v("fetchCurrentOfflineSession() called")
    // The caller suspends on this deferred until the use case calls onSessionInfoReceived, so the
    // use case must call the callback for this function to return.
    val deferred = CompletableDeferred<OfflineSessionState>()
    try {
      val callback = object : OfflineSessionCallback {
        override fun onSessionInfoReceived(offlineSessionState: OfflineSessionState) {
          // Only the first complete call takes effect; any later session info delivered to the
          // same callback is ignored.
          deferred.complete(offlineSessionState)
        }
      }
      getCurrentOfflineSessionInfoUseCase(callback)
    } catch (e: Exception) {
      deferred.completeExceptionally(e)
    }
    return deferred.await()
  }

  override suspend fun startOfflineSession(): OfflineSessionResult {
    Log.v("startOfflineSession() called")
    // The cast requires the use case to return a StartOfflineSessionResult; any other subtype
    // throws ClassCastException before the mapper runs.
    val result = startOfflineSessionUseCase() as OfflineOperationResult.StartOfflineSessionResult
    return mapper.mapOfflineOperationResultToOfflineSessionResult(result)
  }

  override suspend fun stopOfflineSession(): OfflineSessionResult {
    Log.v("stopOfflineSession() called")
    // Same pattern as the start call, but cast to StopOfflineSessionResult.
    val result = stopOfflineSessionUseCase() as OfflineOperationResult.StopOfflineSessionResult
    return mapper.mapOfflineOperationResultToOfflineSessionResult(result)
  }

  override suspend fun updateSecurityPatch(): Boolean {
    Log.v("updateSecurityPatch() called")
    val deferred = CompletableDeferred<Boolean>()
    try {
      // The callback's two outcomes become a Boolean: onSuccess gives true and onFailure gives
      // false. Whichever fires first decides the result.
      val callback = object : SecurityPatchUpdateCallback {
        override fun onFailure() {
          deferred.complete(false)
        }

        override fun onSuccess() {
          deferred.complete(true)
        }
      }
      updateOfflineLimitationsIfEnabledUseCase(callback)
    } catch (e: Exception) {
      deferred.completeExceptionally(e)
    }
    return deferred.await()
  }

  override suspend fun uploadOfflineTransactions(): UploadOfflineTransactionsResult {
    Log.v("uploadOfflineTransactions() called")
    val deferred = CompletableDeferred<UploadOfflineTransactionsResult>()
    try {
      val callback = object : UploadOfflineTransactionsStatusListener {
        // The failure reason is wrapped unchanged in a Failure result, so callers get the reason
        // as a value rather than as an exception.
        override fun onUploadFailure(error: OfflineUploadFailureReasons) {
          deferred.complete(UploadOfflineTransactionsResult.Failure(error))
        }

        override fun onUploadSuccess() {
          deferred.complete(UploadOfflineTransactionsResult.Success)
        }
      }
      uploadOfflineTransactionsUseCase(callback)
    } catch (e: Exception) {
      deferred.completeExceptionally(e)
    }
    // Suspends until the listener reports success or failure, or until the use case's own
    // exception is rethrown here.
    return deferred.await()
  }
}
