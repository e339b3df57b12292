/*
 * Supplies FreshAuthStateProvider instances to Koin.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.helper.FreshAuthStateProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FreshAuthStateProviderFactory : Lambda<FreshAuthStateProvider>(2), Function2<Scope, ParametersHolder, FreshAuthStateProvider> {
    /**
     * Each call builds a new FreshAuthStateProvider with no dependencies and ignores the scope and
     * parameters it is given.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FreshAuthStateProvider = FreshAuthStateProvider()
}
