/*
 * Forces every token request through a refresh. The auth state is flagged as needing a refresh
 * when read, and the flag is cleared before the state is written back. Locking and persistence
 * come from the parent provider.
 */
package com.fenvevo.identity.auth.token

import com.fenvevo.base.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.auth.helper.AuthErrorHelper
import com.fenvevo.identity.auth.helper.MonitoringHelper
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService

/**
 * A token provider that always forces a token refresh.
 */
internal class AppAuthForceRefreshTokenProvider @Inject constructor(
    authorizationService: AuthorizationService,
    repository: AuthRepository,
    monitoringHelper: MonitoringHelper,
    authErrorHelper: AuthErrorHelper,
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider
) : AppAuthTokenProvider(
    authorizationService,
    repository,
    monitoringHelper,
    authErrorHelper,
    coroutinesDispatcherProvider
) {

    /**
     * Setting the flag makes performActionWithFreshTokens refresh even when the current access
     * token has not yet expired.
     */
    override fun getAuthState(): AuthState {
        val authState = super.getAuthState()
        authState.needsTokenRefresh = true
        return authState
    }

    /**
     * Cleared first so the state handed to the repository does not stay flagged.
     */
    override fun updateAuthState(authState: AuthState) {
        authState.needsTokenRefresh = false
        super.updateAuthState(authState)
    }
}
