/*
 * Maps a network connection change onto the signature collector state.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.network.Network
import com.zalsavel.payments.android.payment.ReaderTransactionSignatureCollector.ReaderStateObserver.CollectorState

internal class SignatureNetworkUpdate(
    private val state: Network.ConnectionState2
) : (CollectorState) -> CollectorState {
    /**
     * The variant follows only the network, and the isAuthorized flag is carried over.
     * Authorized(true) with an unknown or disconnected network becomes Unauthorized(true), and any
     * state with a connected network becomes Authorized.
     */
    override fun invoke(collectorState: CollectorState): CollectorState =
        when (state) {
            is Network.ConnectionState2.UnknownState -> CollectorState.Unauthorized(collectorState.isAuthorized)
            is Network.ConnectionState2.DisconnectedState -> CollectorState.Unauthorized(collectorState.isAuthorized)
            is Network.ConnectionState2.ConnectedState -> CollectorState.Authorized(collectorState.isAuthorized)
        }
}
