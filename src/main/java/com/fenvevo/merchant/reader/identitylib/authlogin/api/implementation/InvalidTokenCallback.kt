/*
 * Implements InvalidTokenContract by reacting to an invalid-token signal. It logs the signal
 * first. It then either stops early, when a remote flag is on and the user is not authorized, or
 * launches a coroutine that records a login start, clears the auth request and opens the login
 * screen. Every dependency is wrapped in dagger Lazy, so each one is built only on its first
 * get().
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation

import com.fenvevo.android.logging.Log
import com.fenvevo.core.featureflag.remote.RemoteConfigFlag
import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.login.observability.IdentityObservabilityLogger
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.merchant.reader.identitylib.helpers.LoginIntentProvider
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvalidTokenCallback @Inject constructor(
    private val loginIntentProvider: Lazy<LoginIntentProvider>,
    private val remoteConfigFlag: Lazy<RemoteConfigFlag>,
    private val identityObservabilityLogger: Lazy<IdentityObservabilityLogger>,
    private val loginFlowTracker: Lazy<LoginFlowTracker>,
    private val coroutinesDispatcherProvider: Lazy<CoroutinesDispatcherProvider>,
    private val authRequestProvider: Lazy<AuthRequestProvider>
) : InvalidTokenContract {

    override fun onInvalidToken() {
        Log.d(TAG, "onInvalidToken called")
        identityObservabilityLogger.get().logInvalidTokenCallback()
        // Skipping needs both conditions, so with the flag off the login always starts, even for
        // an unauthorized user.
        if (
            remoteConfigFlag.get().isEnabled("skip_open_login_on_invalid_token_when_not_authorized") &&
            !authRequestProvider.get().isAuthorized()
        ) {
            Log.d(TAG, "onInvalidToken() - skipping login because user is not authorized")
            return
        }

        Log.d(TAG, "onInvalidToken() - starting login")
        // Each call creates a new scope that no lifecycle cancels, and onInvalidToken returns
        // without waiting for the launched work.
        CoroutineScope(coroutinesDispatcherProvider.get().main).launch {
            loginFlowTracker.get().logLoginStartedFromScreen(
                TAG,
                "onInvalidToken"
            )
            // withContext suspends until clear() finishes on the IO dispatcher, so the login
            // intent below starts only after the stored auth request is cleared.
            withContext(coroutinesDispatcherProvider.get().io) {
                authRequestProvider.get().clear()
            }
            loginIntentProvider.get().startForInvalidAuthToken()
        }
    }
}

/**
 * TAG also serves as the screen name given to logLoginStartedFromScreen.
 */
private const val TAG = "InvalidTokenCallback"
