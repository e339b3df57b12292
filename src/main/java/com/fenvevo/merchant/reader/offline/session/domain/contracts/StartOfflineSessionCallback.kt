package com.fenvevo.merchant.reader.offline.session.domain.contracts

import com.fenvevo.merchant.reader.offline.session.domain.model.OfflineOperationResult

/**
 * A single outcome is delivered as one of the StartOfflineSessionResult cases, including the
 * refusals, not only Success or Failure.
 */
interface StartOfflineSessionCallback {
    /**
     * Called when the start offline session operation completes
     */
    fun onResult(result: OfflineOperationResult.StartOfflineSessionResult)
}
