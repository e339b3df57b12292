/*
 * Koin definition body that requests nine dependencies from the scope, one after another, and
 * keeps none of them; the ParametersHolder is not read. The sequence holds the same seven
 * collaborators as the AppAuthTokenProvider definitions, in the same relative order, with
 * AuthStorage and DrawableUtils added.
 */
package com.fenvevo.identity.auth.implementation.di

import coil.util.DrawableUtils
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.data.storage.AuthStorage
import com.fenvevo.identity.auth.implementation.sso.manager.TokenExchangeRequestProvider
import kotlin.jvm.internal.Lambda
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOf5 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each lookup passes both optional arguments as null. A missing binding makes Koin throw
        // at that lookup, so, for example, an absent AuthStorage stops the call before
        // AuthRepository is requested.
        scope.get<AuthorizationService>(null, AuthorizationService::class, null)
        scope.get<AuthStorage>(null, AuthStorage::class, null)
        scope.get<AuthRepository>(null, AuthRepository::class, null)
        scope.get<AuthLoggingContract>(null, AuthLoggingContract::class, null)
        scope.get<AuthErrorHelper>(null, AuthErrorHelper::class, null)
        scope.get<InvalidTokenContract>(null, InvalidTokenContract::class, null)
        scope.get<TokenExchangeRequestProvider>(null, TokenExchangeRequestProvider::class, null)
        scope.get<DrawableUtils>(null, DrawableUtils::class, null)
        // Final lookup; getting past it means all nine bindings exist.
        scope.get<CoroutinesDispatcherProvider>(null, CoroutinesDispatcherProvider::class, null)
        // This definition cannot produce an instance once its dependencies are resolved
        throw ClassCastException()
    }
}
