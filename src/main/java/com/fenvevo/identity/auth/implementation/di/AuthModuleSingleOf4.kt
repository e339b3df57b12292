/*
 * Koin definition body that creates an AppAuthRequestProvider from an AuthRequestManager, an
 * AuthRepository and an AppAuthMigrationHelper, all resolved from the scope; the ParametersHolder
 * is unused.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.helper.migration.AppAuthMigrationHelper
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.AuthRequestManager
import com.fenvevo.identity.auth.implementation.sso.provider.AppAuthRequestProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleSingleOf4 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The AppAuthMigrationHelper is resolved last, after the manager and the repository, and
        // the provider is built only when all three lookups succeed.
        return AppAuthRequestProvider(
            scope.get<AuthRequestManager>(null, AuthRequestManager::class, null),
            scope.get<AuthRepository>(null, AuthRepository::class, null),
            scope.get<AppAuthMigrationHelper>(null, AppAuthMigrationHelper::class, null)
        )
    }
}
