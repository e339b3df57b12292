/*
 * Koin factory that constructs RefreshTokenProviderImpl, resolving its four collaborators from the
 * scope on every invocation.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.token.provider.RefreshTokenProvider
import com.fenvevo.identity.auth.api.token.provider.TokenProvider
import com.fenvevo.identity.auth.implementation.helper.TaskScheduler
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshTokenProviderFactory : (Scope, ParametersHolder) -> RefreshTokenProvider {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RefreshTokenProvider {
        // Each dependency is looked up by type, so if any of the four has no registration Koin
        // throws before the provider is constructed; whichever TokenProvider binding the scope
        // holds is the one passed in.
        return RefreshTokenProviderImpl(
            tokenProvider = scope.get<TokenProvider>(),
            taskScheduler = scope.get<TaskScheduler>(),
            authRepository = scope.get<AuthRepository>(),
            authLoggingContract = scope.get<AuthLoggingContract>(),
        )
    }
}
