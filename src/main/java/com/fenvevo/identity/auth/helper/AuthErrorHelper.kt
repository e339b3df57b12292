/*
 * Maps AppAuth exceptions to the app's LoginFlowError and TokenError by comparing them with
 * AppAuth's predefined error constants. Anything unmatched falls back to GenericError.
 */
package com.fenvevo.identity.auth.helper

import com.fenvevo.identity.auth.data.network.model.LoginFlowError
import com.fenvevo.identity.auth.data.network.model.TokenError
import javax.inject.Inject
import net.openid.appauth.AuthorizationException.GeneralErrors
import net.openid.appauth.AuthorizationException.TokenRequestErrors
import net.openid.appauth.AuthorizationException

internal open class AuthErrorHelper @Inject constructor() {

    open fun getLoginFlowErrorFromException(ex: AuthorizationException?): LoginFlowError {
        return when {
            // The == check uses equals against the predefined constants, so a null exception or
            // any unlisted error yields GenericError.
            ex == GeneralErrors.NETWORK_ERROR -> LoginFlowError.NetworkError
            ex == GeneralErrors.ID_TOKEN_VALIDATION_ERROR -> LoginFlowError.InvalidToken
            else -> LoginFlowError.GenericError
        }
    }

    /**
     * Accepts any Exception. One that is not an AuthorizationException never equals these
     * constants and therefore becomes GenericError.
     */
    fun getTokenErrorFromException(ex: Exception): TokenError {
        return when {
            ex == GeneralErrors.NETWORK_ERROR -> TokenError.NetworkError
            // The following two errors are treated as "unrecoverable".
            ex == TokenRequestErrors.CLIENT_ERROR -> TokenError.UnrecoverableError
            ex == TokenRequestErrors.INVALID_REQUEST -> TokenError.UnrecoverableError
            else -> TokenError.GenericError
        }
    }
}
