/*
 * Maps a network connection state onto an AuthState while keeping the current authorization flag.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.android.commons.network.Network
import com.zalsavel.payments.android.payment.ReaderTransactionAuthorizer.ReaderStateObserver.AuthState

internal class NetworkStateUpdate(val state: Network.ConnectionState2) : Function1<AuthState, AuthState> {

    override fun invoke(state: AuthState): AuthState {
        // Here this.state is the network state and the unqualified state is the incoming
        // AuthState. Unknown and disconnected give Ready, connected gives Waiting, whatever the
        // incoming kind; e.g. Ready(true) under ConnectedState becomes Waiting(true).
        return when (this.state) {
            is Network.ConnectionState2.UnknownState,
            is Network.ConnectionState2.DisconnectedState -> AuthState.Ready(isAuthorized = state.authorized)
            is Network.ConnectionState2.ConnectedState -> AuthState.Waiting(isAuthorized = state.authorized)
        }
    }
}
