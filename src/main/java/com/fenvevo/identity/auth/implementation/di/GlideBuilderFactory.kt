/*
 * Builds a GlideBuilder$1 for Koin from two dependencies resolved in the caller's scope.
 */
package com.fenvevo.identity.auth.implementation.di

import com.bumptech.glide.`GlideBuilder$1`
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.auth.implementation.helper.AuthErrorHelper
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GlideBuilderFactory : Lambda<`GlideBuilder$1`>(2), Function2<Scope, ParametersHolder, `GlideBuilder$1`> {
    /**
     * AuthErrorHelper is fetched before AuthLoggingContract; if either has no definition, Koin's
     * get throws and nothing is built. The parameters are unused.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): `GlideBuilder$1` = `GlideBuilder$1`(
        scope.get<AuthErrorHelper>(),
        scope.get<AuthLoggingContract>()
    )
}
