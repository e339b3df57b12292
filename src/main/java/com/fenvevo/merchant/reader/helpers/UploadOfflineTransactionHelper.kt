package com.fenvevo.merchant.reader.helpers

import com.fenvevo.merchant.reader.offline.callbacks.UploadOfflineTransactionsStatusListener
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Uploads offline transactions in its own coroutine scope.
 * This class is not coupled to the lifecycle of a view model, therefore
 * the upload is not cancelled if the Activity.onDestroy is triggered.
 */
class UploadOfflineTransactionHelper @Inject constructor(
    private val useCase: UploadOfflineTransactionsUseCase
) {
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope, so later calls can still
     * launch. The scope is never cancelled here, so uploads outlive any screen.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Each call starts a separate coroutine; repeated calls may run uploads concurrently.
     */
    fun uploadOfflineTransaction(callback: UploadOfflineTransactionsStatusListener) {
        coroutineScope.launch {
            useCase.invoke(callback)
        }
    }
}
