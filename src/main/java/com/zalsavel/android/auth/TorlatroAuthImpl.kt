package com.zalsavel.android.auth

import com.zalsavel.android.auth.dto.ClientInfo
import com.zalsavel.android.auth.exceptions.UnauthorizedException
import com.zalsavel.android.commons.auth.AuthStateListener
import com.zalsavel.android.core.data.result.Result
import com.zalsavel.android.core.data.result.asFailure
import d3.AccessToken
import d3.AuthTokens
import d3.UserConfig
import g3.ForceSyncRequest
import g3.UserStateMapper
import z2.AuthManager3
import z2.LoginSpec
import z2.ServiceRegistry
import z2.VerifySpec
import z2.TorlatroAuthServices

/**
 * Represents the auth service.
 */
class TorlatroAuthImpl(private val services: TorlatroAuthServices) : TorlatroAuth {

    /**
     * Initialize service.
     */
    init {
        // Registers this instance as the V10 implementation as soon as it is constructed, so other
        // components can reach it before any other call.
        ServiceRegistry.setV10Implementation(AuthManager3(this))

        // When the token store reports an invalidated session the user is logged out in the
        // background, and the result is ignored.
        services.accessTokenStore.setOnSessionInvalidated { logoutAsync {} }

        // Scheduled syncing only starts for sandbox configurations; otherwise no sync is scheduled
        // here.
        if (services.configuration.sandbox) {
            services.syncScheduler.scheduleSyncIfNeeded()
        }
    }

    /**
     * Adds a listener for the user config.
     */
    override fun addListener(listener: (UserConfig) -> Unit) {
        // Listeners are added but never removed here, so each registration stays for the
        // publisher's lifetime.
        services.userConfigPublisher.run {
            addUserConfigPublisherListener(listener)
        }

    }

    /**
     * Resolves the base URL for the specified [service] name.
     */
    override fun resolveService(service: String) = services.serviceResolver.resolve(service)

    /**
     * Performs a user config sync, invoking callback when finished.
     */
    override fun syncUserConfig(force: Boolean, onResult: (Result<UserConfig, Throwable>) -> Unit) {
        // Runs the sync on the executor; an exception thrown by the block is turned into a failure
        // result, so [onResult] is called in both cases.
        services.executor.execute(
                block = { services.userConfigPublisher.sync(ForceSyncRequest(force)) },
                action = onResult,
                fail = { t -> onResult(t.asFailure()) }
        )
    }

    override fun verify(verifySpec: VerifySpec, onResult: (Result<AuthTokens, Throwable>) -> Unit) {
        // The callback is invoked on whatever thread the request completes on.
        services.authenticator.request(verifySpec).enqueue {
            onResult(it)
        }
    }

    override fun login(loginSpec: LoginSpec, onResult: (Unit) -> Unit) {
        services.authenticator.request(loginSpec).enqueue(onResult)
    }


    /**
     * Returns the client information.
     */
    fun getClientInfo(): ClientInfo = services.clientInfoProvider.get()

    /**
     * Determines if the user is logged in.
     * @return [Boolean] value
     */
    override fun isLoggedIn() = services.authenticator.isLoggedIn()

    /**
     * Logs out the current user, reporting the result to [onComplete].
     */
    fun logoutAsync(onComplete: (Result<Unit, Throwable>) -> Unit) = services.authenticator.logoutAsync(onComplete)

    /**
     * Adds auth state listener.
     * @param listener of auth state
     */
    fun addAuthStateListener(listener: AuthStateListener) = services.authenticator.addAuthStateListener(listener)

    /**
     * Returns the current user config, or a failure if the user is not logged in.
     * @return [UserConfig] result
     */
    override fun getUser(): Result<UserConfig, Throwable> {
        // Checked first so a logged-out user gets an UnauthorizedException instead of stale
        // config.
        return if (isLoggedIn()) {
            UserStateMapper.map(services.userConfigPublisher)
        } else {
            UnauthorizedException().asFailure()
        }
    }

    /**
     * Returns an access token for the given [scopes], or null if one does not exist.
     * [exactScopes] selects whether the scopes have to match exactly.
     *
     * @return the access token or null
     */
    override fun getAccessTokenOrNull(exactScopes: Boolean, scopes: Array<String>) = when {
        // The array is spread into the varargs; an empty array passes no scopes.
        exactScopes -> services.accessTokenStore.getExactAccessTokenOrNull(*scopes)
        else -> services.accessTokenStore.getAccessTokenOrNull(*scopes)
    }

    /**
     * Looks up an access token matching exactly the given [scopes] in the background.
     * [onComplete] receives the token, or null if none exists or the lookup fails.
     */
    override fun getAccessTokenOrNullAsync(scopes: Array<String>, onComplete: (String?) -> Unit) {
        // Always uses exact scope matching; any exception is reported as null, so callers cannot
        // tell a failure from a missing token.
        services.executor.execute(
                block = { getAccessTokenOrNull(true, scopes) },
                action = onComplete,
                fail = { onComplete(null) }
        )
    }

    /**
     * Returns the current access token.
     *
     * @return the access token result
     */
    override fun getSession(): Result<AccessToken, Throwable> = services.accessTokenStore.getAccessToken()

    /**
     * Logout logged in user.
     * @return operation result
     */
    override fun logout(): Result<Unit, Throwable> = services.authenticator.logout()
}
