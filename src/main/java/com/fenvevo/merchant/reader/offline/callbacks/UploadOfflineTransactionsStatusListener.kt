/*
 * Reports whether an offline transaction upload succeeded, or gives its
 * OfflineUploadFailureReasons failure.
 */
package com.fenvevo.merchant.reader.offline.callbacks

import com.fenvevo.contract.offline.OfflineUploadFailureReasons

interface UploadOfflineTransactionsStatusListener {
    fun onUploadSuccess()
    fun onUploadFailure(error: OfflineUploadFailureReasons)
}
