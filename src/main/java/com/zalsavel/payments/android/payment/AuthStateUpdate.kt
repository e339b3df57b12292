/*
 * Applies an authorization flag to an AuthState while keeping its Ready or Waiting kind, so it can
 * serve as a state-update function.
 */
package com.zalsavel.payments.android.payment

import com.zalsavel.payments.android.payment.ReaderTransactionAuthorizer.ReaderStateObserver.AuthState

internal class AuthStateUpdate(private val isAuthorized: Boolean) : Function1<AuthState, AuthState> {

    override fun invoke(state: AuthState): AuthState {
        var newState = state
        // When the flag already matches, the same instance is returned and no new state is built.
        if (isAuthorized != state.authorized) {
            newState = when (state) {
                is AuthState.Ready -> AuthState.Ready(isAuthorized)
                is AuthState.Waiting -> AuthState.Waiting(isAuthorized)
            }
        }
        return newState
    }
}
