/*
 * Builds an AuthErrorHelper for Koin dependency definitions.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AuthErrorHelperFactory : Lambda<AuthErrorHelper>(2), Function2<Scope, ParametersHolder, AuthErrorHelper> {
    /**
     * Returns a new AuthErrorHelper on each call and ignores scope and parameters, so whether
     * instances are shared depends only on how this is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuthErrorHelper = AuthErrorHelper()
}
