/*
 * Applies a new authorization flag to the signature collector state and keeps its Authorized or
 * Unauthorized variant.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ReaderTransactionSignatureCollector.ReaderStateObserver.CollectorState

internal class SignatureAuthorizationUpdate(
    private val isAuthorized: Boolean
) : (CollectorState) -> CollectorState {
    override fun invoke(collectorState: CollectorState): CollectorState {
        var collectorState = collectorState
        // When the flag already matches, the same instance is returned. Otherwise the same variant
        // is rebuilt, so Authorized(false) with true gives Authorized(true).
        if (collectorState.isAuthorized != isAuthorized) {
            collectorState = when (collectorState) {
                is CollectorState.Unauthorized -> CollectorState.Unauthorized(isAuthorized)
                is CollectorState.Authorized -> CollectorState.Authorized(isAuthorized)
            }
        }
        return collectorState
    }
}
