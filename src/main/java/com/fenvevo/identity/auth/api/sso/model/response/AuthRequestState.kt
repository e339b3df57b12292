package com.fenvevo.identity.auth.api.sso.model.response

import com.fenvevo.identity.auth.api.sso.model.response.error.AuthRequestException

/**
 * Represents the state of an authentication request.
 *
 * @property InProgress A request for logging has been performed and we are waiting for a result.
 * @property Succeeded The login flow has been completed successfully.
 * @property Failed The login process has encountered an issue.
 * @see AuthRequestException as reference for possible exceptions.
 */
public sealed interface AuthRequestState {
    /** @param token The token that can be used to make authenticated requests */
    public data class Succeeded(val token: String) : AuthRequestState

    /** @param exception The exception that caused the failure */
    public data class Failed(
        val exception: AuthRequestException
    ) : AuthRequestState

    /**
     * Carries no data, so every in-progress state is the same instance and compares equal.
     */
    public object InProgress : AuthRequestState
}
