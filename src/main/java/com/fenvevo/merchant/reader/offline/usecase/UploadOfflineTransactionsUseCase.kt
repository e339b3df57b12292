/*
 * Uploads the offline transactions held in local storage and reports the outcome to a status
 * listener. invoke runs three guard checks in a fixed order: login, presence of stored
 * transactions, then the merchant match. The first check that fails is reported with its own
 * failure reason, logged, and ends the call. Only when all three pass is the upload API called. A
 * Success response hands its cryptoHeader to the success handler before onUploadSuccess fires,
 * while an Error response is reported as ServerError.
 */
package com.fenvevo.merchant.reader.offline.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.OfflineUploadFailureReasons
import com.fenvevo.contract.offline.auth.IdentityContract
import com.fenvevo.merchant.reader.offline.callbacks.UploadOfflineTransactionsStatusListener
import com.fenvevo.merchant.reader.offline.limits.domain.contracts.OfflineValidationResult
import com.fenvevo.merchant.reader.offline.network.api.upload.OfflineTransactionsUploadApi
import com.fenvevo.merchant.reader.offline.network.model.OfflineApiResponse
import com.fenvevo.merchant.reader.offline.storage.OfflineStorageManager
import javax.inject.Inject

class UploadOfflineTransactionsUseCase @Inject constructor(
    private val offlineTransactionsUploadApi: OfflineTransactionsUploadApi,
    private val offlineStorageManager: OfflineStorageManager,
    private val handleSuccessCase: HandleOfflineTransactionsUploadSuccess,
    private val identityContract: IdentityContract,
    private val validateSameMerchantUseCase: ValidateSameMerchantUseCase
) {

    suspend operator fun invoke(callback: UploadOfflineTransactionsStatusListener) {
        val isUserLoggedIn = identityContract.isLoggedIn()
        val hasOfflineTransactions = offlineStorageManager.hasOfflineTransactions()
        // true when the stored offline merchant differs from the logged-in one
        val isUploadAttemptedByTheSameMerchant by lazy {
            // Because this value is lazy, the merchant check only runs when the when reaches its
            // third branch, after the login and stored-transaction checks have passed. Any
            // NotValid result, whatever status it carries, counts as a mismatch.
            validateSameMerchantUseCase() is
                    OfflineValidationResult.NotValid
        }
        when {
            // Branches are tested top to bottom, so a logged-out user with nothing stored gets
            // only UserNotLoggedIn.
            !isUserLoggedIn -> {
                callback.onUploadFailure(OfflineUploadFailureReasons.UserNotLoggedIn.INSTANCE)
                Log.e(
                    message = "User not logged in",
                    tag = TAG
                )
                return
            }

            !hasOfflineTransactions -> {
                callback.onUploadFailure(OfflineUploadFailureReasons.NoOfflineTransactions.INSTANCE)
                Log.e(
                    message = "No offline transactions to upload",
                    tag = TAG
                )
                return
            }

            isUploadAttemptedByTheSameMerchant -> {
                callback.onUploadFailure(OfflineUploadFailureReasons.DifferentMerchant.INSTANCE)
                Log.e(
                    message = "Different merchant trying to upload offline transactions",
                    tag = TAG
                )
                return
            }
        }

        // Exceptions from the API call, the success handler or the listener during upload land
        // here and are reported as the generic Exception reason. The guard checks above sit
        // outside this try, so exceptions thrown there reach the caller instead.
        try {
            uploadOfflineTransactions(callback)
        } catch (e: Exception) {
            callback.onUploadFailure(OfflineUploadFailureReasons.Exception.INSTANCE)
            Log.e(
                message = "Exception occurred while uploading offline transactions${e.message}",
                tag = TAG
            )
        }
    }

    private suspend fun uploadOfflineTransactions(
        callback: UploadOfflineTransactionsStatusListener
    ) {
        when (val result = offlineTransactionsUploadApi.uploadOfflineTransactions()) {
            is OfflineApiResponse.Success -> {
                // The listener hears success only after handleSuccessCase returns without
                // throwing.
                handleSuccessCase(
                    cryptoHeader = result.data.cryptoHeader
                )
                callback.onUploadSuccess()
            }

            is OfflineApiResponse.Error -> {
                // The server's message goes only to the log, not to the listener.
                callback.onUploadFailure(
                    error = OfflineUploadFailureReasons.ServerError.INSTANCE
                )
                Log.e(
                    message = "An error occurred while uploading offline transactions${result.message}",
                    tag = TAG
                )
            }
        }
    }

    private companion object {
        private const val TAG = "UploadOfflineTransactionsUseCase"
    }
}
