/*
 * Koin factory that returns AppAuthImpersonationTokenProvider when useImpersonationSessions is
 * enabled and AppAuthTokenProvider otherwise.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.contracts.AuthFeatureFlagsContract
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthImpersonationTokenProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthTokenProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenProviderSelector : (Scope, ParametersHolder) -> TokenProvider {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenProvider {
        // Both providers are resolved up front, so each needs a Koin registration and is obtained
        // even when only the other is returned; the flag is re-read on every call, so later
        // resolutions follow its current value.
        val authFeatureFlagsContract = scope.get<AuthFeatureFlagsContract>()
        val appAuthTokenProvider = scope.get<AppAuthTokenProvider>()
        val appAuthImpersonationTokenProvider = scope.get<AppAuthImpersonationTokenProvider>()

        return if (authFeatureFlagsContract.useImpersonationSessions()) {
            appAuthImpersonationTokenProvider
        } else {
            appAuthTokenProvider
        }
    }
}
