/*
 * Maps a stored transaction status string to the offline result used in the upload.
 */
package com.fenvevo.merchant.reader.offline.network.providers

import com.fenvevo.android.logging.Log
import com.fenvevo.merchant.reader.generated.offline.batchupload.model.TerminalApiModel
import javax.inject.Inject

internal class OfflineResultProvider @Inject constructor() {

    operator fun invoke(status: String): TerminalApiModel.OfflineResult {
        // Matching is exact and case-sensitive. Any other status, such as lowercase "failed", is
        // logged as a warning and treated as canceled.
        return when (status) {
            "SUCCESSFUL" -> TerminalApiModel.OfflineResult.success
            "FAILED" -> TerminalApiModel.OfflineResult.failure
            else -> {
                Log.w("Unknown transaction status: $status. Defaulting to canceled.")
                TerminalApiModel.OfflineResult.canceled
            }
        }
    }
}
