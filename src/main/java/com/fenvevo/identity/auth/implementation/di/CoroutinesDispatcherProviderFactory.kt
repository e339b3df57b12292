/*
 * Supplies CoroutinesDispatcherProvider instances to Koin.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CoroutinesDispatcherProviderFactory : Lambda<CoroutinesDispatcherProvider>(2), Function2<Scope, ParametersHolder, CoroutinesDispatcherProvider> {
    /**
     * Each call builds a new CoroutinesDispatcherProvider that needs no dependencies, and ignores
     * both scope and parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutinesDispatcherProvider = CoroutinesDispatcherProvider()
}
