/*
 * Koin definition body that constructs an AppAuthTokenProvider from seven scope lookups and
 * ignores its ParametersHolder. It takes the same types, in the same order, as the
 * AppAuthForceRefreshTokenProvider definition, so both providers draw the same set of dependencies
 * from one scope.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthTokenProvider
import kotlin.jvm.internal.Lambda
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOfDefault1 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are evaluated left to right and passed by position, from AuthorizationService
        // to CoroutinesDispatcherProvider. Any type that cannot be resolved makes Koin throw
        // before the provider exists.
        return AppAuthTokenProvider(
            scope.get<AuthorizationService>(null, AuthorizationService::class, null),
            scope.get<AuthRepository>(null, AuthRepository::class, null),
            scope.get<AuthLoggingContract>(null, AuthLoggingContract::class, null),
            scope.get<AuthErrorHelper>(null, AuthErrorHelper::class, null),
            scope.get<InvalidTokenContract>(null, InvalidTokenContract::class, null),
            scope.get<TokenExchangeRequestProvider>(null, TokenExchangeRequestProvider::class, null),
            scope.get<CoroutinesDispatcherProvider>(null, CoroutinesDispatcherProvider::class, null)
        )
    }
}
