/*
 * Koin definition body that resolves four dependencies from the scope in a fixed order and ignores
 * its ParametersHolder.
 */
package com.fenvevo.identity.auth.implementation.di

import com.bumptech.glide.`GlideBuilder$1`
import com.fenvevo.identity.auth.implementation.helper.CoroutinesDispatcherProvider
import com.fenvevo.identity.auth.implementation.sso.data.migration.LoginMigrationHintApi
import com.fenvevo.identity.auth.implementation.sso.data.storage.AuthStorage
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOf1 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Lookups run top to bottom, so if `GlideBuilder$1` has no binding, Koin throws here and
        // the later three are never requested.
        scope.get<`GlideBuilder$1`>(null, `GlideBuilder$1`::class, null)
        scope.get<AuthStorage>(null, AuthStorage::class, null)
        scope.get<CoroutinesDispatcherProvider>(null, CoroutinesDispatcherProvider::class, null)
        // Last lookup; its result, like the three before it, is discarded.
        scope.get<LoginMigrationHintApi>(null, LoginMigrationHintApi::class, null)
        // This definition cannot produce an instance once its dependencies are resolved
        throw ClassCastException()
    }
}
