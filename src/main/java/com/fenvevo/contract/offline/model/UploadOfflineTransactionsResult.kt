/*
 * Models an offline transaction upload outcome as either one shared success object or a failure
 * carrying its reason.
 */
package com.fenvevo.contract.offline.model

import com.fenvevo.contract.offline.OfflineUploadFailureReasons

sealed class UploadOfflineTransactionsResult {
    data object Success : UploadOfflineTransactionsResult()
    data class Failure(val reason: OfflineUploadFailureReasons) : UploadOfflineTransactionsResult()
}
