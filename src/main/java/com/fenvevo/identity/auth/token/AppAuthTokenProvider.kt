/*
 * Hands out access tokens through a callback, refreshing them with AppAuth when needed. Each
 * getToken call launches a coroutine on the IO dispatcher that takes a shared mutex and reads the
 * latest auth state. It then waits, up to a fixed timeout, for a token or an error. A failure is
 * mapped to a TokenError for the callback and, when unrecoverable, also sent to the invalid-token
 * handler. A success is persisted before the callback runs, and the mutex is freed only after the
 * callback, so queued calls run one at a time.
 */
package com.fenvevo.identity.auth.token

import com.fenvevo.base.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.data.AuthRepository
import com.fenvevo.identity.auth.data.network.model.TokenError
import com.fenvevo.identity.auth.di.IdentityModuleInjectionManager
import com.fenvevo.identity.auth.helper.AuthErrorHelper
import com.fenvevo.identity.auth.helper.MonitoringHelper
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import logging.ReadersManager
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationService

internal open class AppAuthTokenProvider @Inject constructor(
    private val authorizationService: AuthorizationService,
    private val repository: AuthRepository,
    private val monitoringHelper: MonitoringHelper,
    private val authErrorHelper: AuthErrorHelper,
    coroutinesDispatcherProvider: CoroutinesDispatcherProvider
) : TokenProvider {
    private val coroutineScope = CoroutineScope(coroutinesDispatcherProvider.io)
    /**
     * Serializes refreshes across all getToken calls on this instance, so two callers never
     * refresh the same auth state at once.
     */
    private val mutex = Mutex()

    override fun getToken(callback: TokenProvider.TokenCallback) {
        ReadersManager.logD("getToken() called with: callback = $callback, this=$this")
        // Shared with the completion handler below. It is true only while this coroutine owns the
        // mutex, so the mutex is not unlocked twice, nor unlocked when cancellation arrives while
        // still waiting in lock().
        var held = false
        coroutineScope.launch {
            ReadersManager.logD("Locking lock")
            // Released manually in both result branches below, or on completion if the body fails
            mutex.lock()
            held = true
            val authState: AuthState = getAuthState()
            val oldToken = authState.accessToken
            // Bounds the wait for the refresh callback to 120 000 ms (two minutes). On expiry
            // the timeout is reported through the failure branch below.
            val result = try { withTimeout(REFRESH_TOKEN_CALL_TIMEOUT) {
                suspendCancellableCoroutine<Result<String?>> { continuation ->
                    runCatching {
                        // runCatching captures an exception thrown synchronously by this
                        // call; it is then reported to the continuation as a failure.
                        authState.performActionWithFreshTokens(
                            authorizationService
                        ) { accessToken, _, ex ->
                            ReadersManager.logD("Token refresh finished")
                            if (ex != null) {
                                ReadersManager.logI("Failure when refreshing token")
                                continuation.resume(Result.failure(ex))
                            } else {
                                ReadersManager.logD("Success when refreshing token")
                                continuation.resume(Result.success(accessToken))
                            }
                        }
                    }.onFailure {
                        // The token callback may already have resumed the continuation before the
                        // exception, so resuming is skipped once it is no longer active.
                        if (continuation.isActive) continuation.resume(Result.failure(it))
                    }
                }
            } } catch (e: TimeoutCancellationException) {
                Result.failure(e)
            }
            if (result.isFailure) {
                // The original failure, including a timeout, becomes the cause of a new Exception,
                // which is what gets mapped to a TokenError.
                val ex = Exception(result.exceptionOrNull())
                ReadersManager.logW("Negotiation for fresh tokens failed, ex = $ex")
                val tokenError = authErrorHelper.getTokenErrorFromException(ex)
                callback.onError(tokenError)
                if (tokenError is TokenError.UnrecoverableError) {
                    ReadersManager.logI("Unrecoverable token error, calling handler")
                    IdentityModuleInjectionManager.getInstance().invalidTokenHandler
                        .onInvalidToken()
                }
                ReadersManager.logD("Unlocking lock")
                // Cleared before unlocking so the completion handler does not unlock a second
                // time.
                held = false
                mutex.unlock()
                monitoringHelper.logTokenRefreshResult(false, ex)
            } else {
                ReadersManager.logD("Negotiation for fresh tokens succeeded")
                val accessToken = result.getOrNull()
                // Saved before the callback and before unlocking, so the next queued call reads
                // the refreshed state.
                updateAuthState(authState)
                callback.onSuccess(accessToken)
                ReadersManager.logD("Unlocking lock")
                held = false
                mutex.unlock()
                // The nullable equals extension treats two nulls as equal. A still-valid token
                // returned unchanged is not logged as a refresh, while a new token value is.
                if (!oldToken.equals(accessToken)) {
                    ReadersManager.logD("Token has changed")
                    monitoringHelper.logTokenRefreshResult(true)
                }
            }
        }.invokeOnCompletion { if (held) mutex.unlock() }
    }

    /**
     * Open so a subclass can alter the state before use, as the force-refresh provider does.
     */
    open fun getAuthState(): AuthState {
        return repository.getLatestAuthState()
    }

    open fun updateAuthState(authState: AuthState) {
        repository.persistAuthState(authState)
    }

    companion object {
        const val REFRESH_TOKEN_CALL_TIMEOUT: Long = 120_000
    }
}
