/*
 * Koin definition body that looks up four auth collaborators from the scope and then returns a new
 * `Option$1` built from the constant 1. The result does not depend on the scope or on the
 * ParametersHolder, which is never read.
 */
package com.fenvevo.identity.auth.implementation.di

import com.bumptech.glide.load.`Option$1`
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.token.AppAuthTokenProvider
import kotlin.jvm.internal.Lambda
import net.openid.appauth.AuthorizationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleFactoryOf1 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Dependencies are resolved first, even though the built instance does not keep them
        scope.get<AuthRepository>(null, AuthRepository::class, null)
        scope.get<AuthorizationService>(null, AuthorizationService::class, null)
        scope.get<AppAuthTokenProvider>(null, AppAuthTokenProvider::class, null)
        scope.get<AuthErrorHelper>(null, AuthErrorHelper::class, null)
        // Reached only after all four lookups above succeed; an absent binding makes Koin throw
        // first, so nothing is constructed.
        return `Option$1`(1)
    }
}
