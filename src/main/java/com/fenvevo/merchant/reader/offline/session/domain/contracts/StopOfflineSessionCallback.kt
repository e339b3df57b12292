package com.fenvevo.merchant.reader.offline.session.domain.contracts

import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult

/**
 * Stopping reports NoActiveSession and UserLoggedOut as results of their own, separate from
 * Failure.
 */
interface StopOfflineSessionCallback {
    /**
     * Called when the stop offline session operation completes
     */
    fun onResult(result: OfflineOperationResult.StopOfflineSessionResult)
}
