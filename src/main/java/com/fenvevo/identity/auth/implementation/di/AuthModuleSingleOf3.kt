/*
 * Koin definition body that assembles an AppAuthRequestManager from seven collaborators taken from
 * the scope. Each constructor argument is a single scope lookup with both optional arguments null.
 * The lookups are evaluated left to right, and the arguments are passed by position, so their
 * order here must match the constructor's parameter order. The ParametersHolder is never read, so
 * callers cannot pass values into this definition.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.api.contracts.AuthEnvironmentContract
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.AppAuthRequestManager
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import kotlin.jvm.internal.Lambda
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOf3 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // If any of the seven bindings is absent, Koin throws before the manager is constructed.
        return AppAuthRequestManager(
            scope.get<AuthorizationService>(null, AuthorizationService::class, null),
            scope.get<AuthRepository>(null, AuthRepository::class, null),
            scope.get<AuthEnvironmentContract>(null, AuthEnvironmentContract::class, null),
            scope.get<AuthLoggingContract>(null, AuthLoggingContract::class, null),
            scope.get<AuthErrorHelper>(null, AuthErrorHelper::class, null),
            scope.get<TokenExchangeRequestProvider>(null, TokenExchangeRequestProvider::class, null),
            scope.get<CoroutinesDispatcherProvider>(null, CoroutinesDispatcherProvider::class, null)
        )
    }
}
