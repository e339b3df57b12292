/*
 * Reducer mapping the captured auth state onto the user state passed in.
 */
package com.zalsavel.payments.android.sdk

import com.zalsavel.android.auth.AuthState
import sdkimpl.UserModel.UserState

internal class AuthStateToUserState(
    private val state: AuthState) : (UserState) -> UserState {

    override fun invoke(userState: UserState): UserState {
        return when (state) {
            AuthState.INITIALIZING -> UserState.Initializing
            // Logging out already counts as logged out; any other auth state leaves the incoming
            // user state unchanged.
            AuthState.LOGGED_OUT, AuthState.LOGGING_OUT -> UserState.LoggedOut
            AuthState.LOGGING_IN -> UserState.LoggingIn
            else -> userState
        }
    }
}
