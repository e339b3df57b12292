/*
 * Koin factory that picks the token exchange request provider, returning the DPoP variant when the
 * useDPoPRefreshTokens flag is on and the default provider otherwise.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.contracts.AuthFeatureFlagsContract
import com.fenvevo.identity.auth.implementation.sso.dpop.DPoPTokenExchangeRequestProvider
import com.fenvevo.identity.auth.implementation.sso.manager.DefaultTokenExchangeRequestProvider
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TokenExchangeRequestProviderSelector : (Scope, ParametersHolder) -> TokenExchangeRequestProvider {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenExchangeRequestProvider {
        // Both candidates are resolved before the flag is read, so each must be registered even
        // though only one is returned, and the flag is checked again on every invocation.
        val authFeatureFlagsContract = scope.get<AuthFeatureFlagsContract>()
        val defaultTokenExchangeRequestProvider = scope.get<DefaultTokenExchangeRequestProvider>()
        val dPoPTokenExchangeRequestProvider = scope.get<DPoPTokenExchangeRequestProvider>()

        return if (authFeatureFlagsContract.useDPoPRefreshTokens()) {
            dPoPTokenExchangeRequestProvider
        } else {
            defaultTokenExchangeRequestProvider
        }
    }
}
