/*
 * Koin definition body that builds a RequestService from the scope's Context and
 * FreshAuthStateProvider, ignoring the ParametersHolder.
 */
package com.fenvevo.identity.auth.implementation.di

import android.content.Context
import coil.request.RequestService
import com.fenvevo.identity.auth.implementation.helper.FreshAuthStateProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOf2 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Arguments are resolved left to right, Context first, and each is passed straight into
        // the constructor.
        return RequestService(
            scope.get<Context>(null, Context::class, null),
            scope.get<FreshAuthStateProvider>(null, FreshAuthStateProvider::class, null)
        )
    }
}
