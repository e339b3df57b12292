/*
 * Stops an offline session when the stop validator reports Success, then begins uploading offline
 * transactions and returns Success. Any other validator result is passed back unchanged, and
 * nothing is stopped or uploaded in that case.
 */
package com.fenvevo.merchant.reader.offline.session.domain.usecase

import com.fenvevo.android.logging.Log
import com.fenvevo.contract.offline.OfflineUploadFailureReasons
import com.fenvevo.merchant.reader.offline.callbacks.UploadOfflineTransactionsStatusListener
import com.fenvevo.merchant.reader.offline.session.domain.contracts.OfflineSessionRepository
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult
import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult.StopOfflineSessionResult.Success
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase

import javax.inject.Inject

class StopOfflineSessionUseCase @Inject constructor(
    private val offlineSessionRepository: OfflineSessionRepository,
    private val validateOfflineSessionStopConditionsUseCase: ValidateOfflineSessionStopConditionsUseCase,
    private val uploadOfflineTransactionsUseCase: UploadOfflineTransactionsUseCase
) {
    suspend operator fun invoke():
            OfflineOperationResult.StopOfflineSessionResult {
        when (val result = validateOfflineSessionStopConditionsUseCase()) {
            Success -> {
                // The session is stopped first, and only after that is the upload of offline
                // transactions requested.
                offlineSessionRepository.stopOfflineSession()
                // The listener only writes debug logs, so an upload failure never changes the
                // result this method returns.
                uploadOfflineTransactionsUseCase(object : UploadOfflineTransactionsStatusListener {
                    override fun onUploadSuccess() {
                        Log.d("Upload success")
                    }

                    override fun onUploadFailure(error: OfflineUploadFailureReasons) {
                        Log.d("Upload failure: $error")
                    }
                })
                // Success here reports that the session was stopped; upload outcomes reach only
                // the listener above.
                return Success
            }

            else -> return result
        }
    }
}
