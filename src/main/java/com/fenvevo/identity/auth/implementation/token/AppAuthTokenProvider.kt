/*
 * Hands out access tokens asynchronously. getToken launches a coroutine that returns a value the
 * orchestrator already holds, or asks it to load one through getValidToken, then reports success
 * or a mapped TokenError to the callback. getValidToken reads the auth state once and asks AppAuth
 * for fresh tokens within a two-minute limit. It then passes that same state object to
 * updateAuthState. Reading and saving the state are left to subclasses through authState and
 * updateAuthState.
 */
package com.fenvevo.identity.auth.implementation.token

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.fenvevo.android.logging.Log
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoalescingOrchestrator
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.SystemClock

/**
 * Handles access token lifecycle and provides it on demand making network calls when needed
 */
internal open class AppAuthTokenProvider(
    private val authorizationService: AuthorizationService,
    repository: AuthRepository,
    private val identityObservabilityLogger: AuthLoggingContract,
    authErrorHelper: AuthErrorHelper,
    private val invalidTokenContract: InvalidTokenContract,
    private val authRequestProvider: TokenExchangeRequestProvider,
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider,
) : TokenProvider {

    /**
     * Each getToken call launches into this scope on the IO dispatcher, so the caller's thread is
     * not blocked.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutinesDispatcherProvider.io)
    /**
     * Wraps getValidToken as the loader that attemptLoad runs.
     */
    private val tokenOrchestrator = CoalescingOrchestrator(
        this::getValidToken,
    )

    /**
     * Current auth state, supplied by subclasses
     */
    @VisibleForTesting
    @get:WorkerThread
    @get:Throws(UnknownError::class, ClientAuthentication.UnsupportedAuthenticationMethod::class)
    @get:VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal open val authState: AuthState
        get() = throw NullPointerException()

    /**
     * Persists the given auth state, supplied by subclasses
     */
    @WorkerThread
    @Throws(UnknownError::class, ClientAuthentication.UnsupportedAuthenticationMethod::class)
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal open fun updateAuthState(authState: AuthState) {
        throw NullPointerException()
    }

    override fun getToken(callback: TokenProvider.TokenCallback) {
        Log.dAndCrashTracker("getToken() called with: callback = $callback")
        coroutineScope.launch {
            runCatching {
                // This reuses data the orchestrator already holds; if that data is null, the !!
                // throws and runCatching turns it into GenericError.
                if (tokenOrchestrator.state.isInitialized) {
                    tokenOrchestrator.state.data!!
                } else {
                    tokenOrchestrator.attemptLoad()
                }
            }.fold(
                onSuccess = { token -> callback.onSuccess(token) },
                onFailure = { exception ->
                    Log.v("Negotiation for fresh tokens failed, ex = $exception")

                    val tokenError: TokenError = when (exception) {
                        // AuthorizationException equality compares type and code, so any error
                        // with the same pair matches. For example, the CLIENT_ERROR built in
                        // getValidToken maps to UnrecoverableError, while a timeout falls through
                        // to GenericError.
                        AuthorizationException.GeneralErrors.NETWORK_ERROR -> TokenError.NetworkError
                        AuthorizationException.TokenRequestErrors.CLIENT_ERROR -> TokenError.UnrecoverableError
                        AuthorizationException.TokenRequestErrors.INVALID_REQUEST -> TokenError.UnrecoverableError
                        else -> TokenError.GenericError
                    }
                    callback.onError(tokenError)

                    // In case of unrecoverable token error by sending handle it to specific function
                    if (tokenError is TokenError.UnrecoverableError) {
                        Log.d("Unrecoverable token error, calling handler")
                        // Only unrecoverable errors reach this handler, and only after the
                        // callback has already been told of the error.
                        invalidTokenContract.onInvalidToken()
                    }
                    identityObservabilityLogger.logTokenRefreshResult(false, tokenError, exception)
                },
            )
        }
    }

    @Throws(Exception::class)
    internal suspend fun getValidToken(): String {
        // The state is read once so that the same object is refreshed, compared and passed to
        // updateAuthState.
        val currentAuthState = authState

        val currentAccessToken = currentAuthState.accessToken
        // The limit is MAX_TOKEN_DELAY, 120_000 ms; past it withTimeout throws and getToken
        // reports GenericError.
        val validAccessToken = withTimeout(MAX_TOKEN_DELAY) {
            val assertion = authRequestProvider.refreshRequestParams(currentAuthState)
            suspendCancellableCoroutine { continuation ->
                val action = AuthState.AuthStateAction { accessToken, exception ->
                    when {
                        // An error takes precedence over a token, and if AppAuth gives neither,
                        // the caller fails at once instead of waiting for the timeout.
                        exception != null -> continuation.resumeWithException(exception)
                        accessToken != null -> continuation.resume(accessToken)
                        else -> continuation.resumeWithException(IllegalStateException("No token or error received from AppAuth"))
                    }
                }
                try {
                    currentAuthState.performActionWithFreshTokens(
                        authorizationService,
                        SystemClock.INSTANCE,
                        assertion,
                        action,
                    )
                } catch (exception: ClientAuthentication.UnsupportedAuthenticationMethod) {
                    // The exception is turned into a CLIENT_ERROR through the same action, so the
                    // coroutine still resumes and getToken treats it as unrecoverable.
                    action.execute(
                        null,
                        AuthorizationException.fromTemplate(
                            AuthorizationException.TokenRequestErrors.CLIENT_ERROR,
                            exception,
                        ),
                    )
                }
            }
        }
        // This is reached only on success; AppAuth updates the state object in place during the
        // refresh, so the new tokens are what gets saved.
        updateAuthState(currentAuthState)
        // Log only if a new token was negotiated
        if (validAccessToken != currentAccessToken) {
            Log.dAndCrashTracker("Token has changed")
            identityObservabilityLogger.logTokenRefreshResult(true, null, null)
        }
        return validAccessToken
    }

    companion object {
        /**
         * Timeout in milliseconds, which is two minutes.
         */
        private const val MAX_TOKEN_DELAY = 120_000L
    }
}
