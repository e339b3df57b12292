package com.fenvevo.merchant.reader.offline.callbacks

/**
 * Receives the outcome of an offline security patch (offline limits) update.
 */
interface SecurityPatchUpdateCallback {
    fun onSuccess()

    /**
     * Carries no reason, so callers learn only whether the update succeeded.
     */
    fun onFailure()
}
