/*
 * Builds the token-endpoint requests for the code exchange and for refresh, adding a DPoP proof as
 * an extra parameter when one can be made. Both entry points go through getProof, which asks the
 * DPoPProvider for a POST proof bound to the token endpoint. It maps the provider's errors:
 * Unavailable becomes a failed Result, network and nonce errors are thrown as
 * TokenError.NetworkError, and anything else is thrown as TokenError.UnrecoverableError. Callers
 * catch thrown exceptions, log them, and fall back to an empty parameter map, so the request is
 * still built without a proof.
 */
package com.fenvevo.identity.auth.implementation.sso.dpop

import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenRequest

internal class DPoPTokenExchangeRequestProvider(
    private val dPoPProvider: DPoPProvider,
    private val authLoggingContract: AuthLoggingContract,
) : TokenExchangeRequestProvider {

    /**
     * shouldAddNonce is passed straight to the provider. The code exchange asks for a nonce and
     * refresh does not.
     */
    private suspend fun getProof(
        url: String,
        shouldAddNonce: Boolean
    ): Result<String> {
        return try {
            // The method is fixed to POST because the proof is only ever made for requests to the
            // token endpoint.
            Result.success(dPoPProvider.generateProof("POST", url, shouldAddNonce))
        } catch (throwable: Throwable) {
            when (throwable) {
                is DPoPInternalError.Unavailable -> {
                    Log.d("DPoP is unavailable")
                    // Unavailability is returned rather than thrown, so callers turn it into a
                    // missing parameter through getOrNull without logging any error.
                    Result.failure(DPoPInternalError.Unavailable)
                }
                is DPoPInternalError.NetworkError, DPoPInternalError.NonceError -> {
                    Log.d("DPoP network error: $throwable")
                    throw TokenError.NetworkError
                }
                else -> {
                    Log.d("Unrecoverable DPoP error: $throwable")
                    throw TokenError.UnrecoverableError
                }
            }
        }
    }

    override suspend fun tokenExchangeRequest(response: AuthorizationResponse): TokenRequest {
        val tokenEndpoint = response.request.configuration.tokenEndpoint.toString()
        // A successful proof p gives mapOf("refresh_token_dpop_set" to p). An Unavailable failure
        // gives null from getOrNull, which orEmpty turns into an empty map.
        val params = try {
            getProof(tokenEndpoint, shouldAddNonce = true)
                .getOrNull()
                ?.run { mapOf("refresh_token_dpop_set" to this) }
                .orEmpty()
        } catch (exception: Exception) {
            // Network failures are only debug-logged because they are expected. Every other caught
            // exception is reported through logUnexpectedError.
            if (exception is TokenError.NetworkError) {
                Log.d("DPoP - Get proof failed with network error")
            } else {
                authLoggingContract.logUnexpectedError("getProof() failed", exception)
            }
            emptyMap()
        }
        Log.d("createTokenExchangeRequest() parameters: $params")
        return response.createTokenExchangeRequest(params)
    }

    override suspend fun refreshRequestParams(state: AuthState): Map<String, String> {
        // No proof is made unless there is a refresh token and the state reports that a refresh is
        // needed.
        if (state.refreshToken == null || !state.needsTokenRefresh) {
            return emptyMap()
        }
        return try {
            if (dPoPProvider.getKeypairFromStore() == null) {
                // Without a stored DPoP keypair the refresh request is sent without a DPoP proof.
                emptyMap()
            } else {
                // The endpoint comes from the last authorization response's configuration first,
                // and from the state's service configuration only when that is null.
                val configuration = state.lastAuthorizationResponse?.request?.configuration
                    ?: state.authorizationServiceConfiguration
                // Unlike the code exchange, the refresh proof is requested without a nonce and is
                // sent under the key refresh_token_dpop.
                val proof = getProof(configuration?.tokenEndpoint.toString(), shouldAddNonce = false).getOrNull()
                if (proof != null) {
                    mapOf("refresh_token_dpop" to proof)
                } else {
                    emptyMap()
                }
            }
        } catch (exception: Exception) {
            if (exception is TokenError.NetworkError) {
                Log.d("DPoP - Get proof failed with network error")
            } else {
                authLoggingContract.logUnexpectedError("getProof() failed", exception)
            }
            emptyMap()
        }
    }
}
