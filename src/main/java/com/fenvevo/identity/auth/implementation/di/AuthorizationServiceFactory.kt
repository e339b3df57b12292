/*
 * Koin factory that builds an AppAuth AuthorizationService from the Android Context registered in
 * the calling scope.
 */
package com.fenvevo.identity.auth.implementation.di

import android.content.Context
import net.openid.appauth.AuthorizationService
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AuthorizationServiceFactory : (Scope, ParametersHolder) -> AuthorizationService {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AuthorizationService {
        // Any exception from resolving Context is replaced with MissingAndroidContextException,
        // pointing callers to androidContext() in the Koin application setup.
        val context = try {
            scope.get<Context>()
        } catch (e: Exception) {
            throw MissingAndroidContextException(
                "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
            )
        }

        return AuthorizationService(context)
    }
}
