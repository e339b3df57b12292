/*
 * Koin definition body that constructs an AppAuthForceRefreshTokenProvider from seven scope
 * lookups. It takes the same types in the same order as the AppAuthTokenProvider definition and
 * never reads its ParametersHolder.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import com.fenvevo.identity.auth.implementation.token.AppAuthForceRefreshTokenProvider
import kotlin.jvm.internal.Lambda
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOfDefault2 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are passed by position, AuthorizationService first and
        // CoroutinesDispatcherProvider last, each resolved left to right with both optional lookup
        // arguments null. If any binding is missing, Koin throws and no provider is built, so
        // adding a constructor parameter means adding a matching lookup here and a binding in the
        // scope.
        return AppAuthForceRefreshTokenProvider(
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
