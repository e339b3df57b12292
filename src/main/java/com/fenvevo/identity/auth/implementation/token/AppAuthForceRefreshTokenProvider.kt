/*
 * Makes every token request go through a refresh: each read of the auth state switches on
 * AppAuth's refresh override, so performActionWithFreshTokens in the parent treats the token as
 * needing a refresh. The override is switched off again on the state handed back for saving.
 * Request flow and error mapping come unchanged from AppAuthTokenProvider.
 */
package com.fenvevo.identity.auth.implementation.token

import androidx.annotation.WorkerThread
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication

/**
 * Sets the [AuthState.mNeedsTokenRefreshOverride] flag to force an auth token refresh each time
 */
internal class AppAuthForceRefreshTokenProvider(
    authorizationService: AuthorizationService,
    repository: AuthRepository,
    identityObservabilityLogger: AuthLoggingContract,
    authErrorHelper: AuthErrorHelper,
    invalidTokenContract: InvalidTokenContract,
    authRequestProvider: TokenExchangeRequestProvider,
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
) : AppAuthTokenProvider(
    authorizationService,
    repository,
    identityObservabilityLogger,
    authErrorHelper,
    invalidTokenContract,
    authRequestProvider,
    coroutinesDispatcherProvider,
) {

    override val authState: AuthState
        @WorkerThread
        @Throws(UnknownError::class, ClientAuthentication.UnsupportedAuthenticationMethod::class)
        get() = super.authState.apply {
            // This is set on every read, so the flag is present even when the saved state had it
            // cleared.
            mNeedsTokenRefreshOverride = true
        }

    @Throws(UnknownError::class, ClientAuthentication.UnsupportedAuthenticationMethod::class)
    override fun updateAuthState(authState: AuthState) {
        // The flag is cleared before saving so the stored state does not keep the override, and
        // the next read sets it again.
        authState.mNeedsTokenRefreshOverride = false
        super.updateAuthState(authState)
    }
}
