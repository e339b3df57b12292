package com.fenvevo.identity.auth.api.sso.model.response.error

import androidx.annotation.Keep

/**
 * Represents the intermediate errors that can occur during the login flow.
 */
@Keep
public sealed class LoginFlowError : AuthError() {

    /**
     * These names repeat in TokenError, so GenericError and NetworkError need qualifying where
     * both are imported.
     */
    public data object GenericError : LoginFlowError()

    public data object NetworkError : LoginFlowError()

    public data object LocationPermissionDenied : LoginFlowError()

    public data object InvalidToken : LoginFlowError()
}
