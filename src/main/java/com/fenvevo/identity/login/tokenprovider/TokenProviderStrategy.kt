/*
 * Chooses which TokenProvider answers a token request, based on the identity auth login toggle and
 * whether impersonation is active. With the toggle off, requests go to LegacyTokenProvider; with
 * it on, an active impersonation session takes precedence over the provider bound under the
 * DefaultAuthSdkTokenProvider qualifier. The caller's callback is passed straight through, except
 * on the impersonation path, where it is wrapped before reaching the impersonation provider.
 */
package com.fenvevo.identity.login.tokenprovider

import com.fenvevo.identity.auth.api.sso.model.response.error.TokenError
import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.identity.login.helpers.IdentityAuthLoginToggle
import dagger.Lazy
import java.util.Optional
import javax.inject.Inject

/**
 * A custom [TokenProvider] that returns token depending on the scenario.
 */
class TokenProviderStrategy @Inject constructor(
    private val identityAuthLoginToggle: IdentityAuthLoginToggle,
    @param:DefaultAuthSdkTokenProvider
    private val appAuthTokenProvider: TokenProvider,
    private val impersonationTokenProvider: ImpersonationTokenProvider,
    private val legacyTokenProvider: LegacyTokenProvider,
    private val lockAppManager: Lazy<Optional<Any>>,
) : TokenProvider {

    /**
     * Both the toggle and the impersonation flag are read on each call, so a change takes effect
     * on the next request.
     */
    override fun getToken(callback: TokenProvider.TokenCallback) {
        if (identityAuthLoginToggle.isEnabled()) {
            if (impersonationTokenProvider.getImpersonationActive()) {
                impersonationTokenProvider.getToken(object : TokenProvider.TokenCallback {
                    // A successful result is relayed unchanged, including a null token.
                    override fun onSuccess(accessToken: String?) {
                        callback.onSuccess(accessToken)
                    }

                    override fun onError(tokenError: TokenError?) {
                        // errors are forwarded to the callback
                        callback.onError(tokenError)
                        if (lockAppManager.get().orElse(null) != null) {
                            throw ClassCastException()
                        }
                    }
                })
            } else {
                appAuthTokenProvider.getToken(callback)
            }
        } else {
            legacyTokenProvider.getToken(callback)
        }
    }
}
