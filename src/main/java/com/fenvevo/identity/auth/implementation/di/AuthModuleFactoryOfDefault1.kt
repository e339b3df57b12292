/*
 * Koin definition body that resolves an AuthRequestManager and then an AuthRepository before
 * returning a fresh, argument-free AppAuthMigrationHelper; the ParametersHolder is ignored.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.helper.migration.AppAuthMigrationHelper
import com.fenvevo.identity.auth.implementation.sso.data.AuthRepository
import com.fenvevo.identity.auth.implementation.sso.manager.AuthRequestManager
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthModuleFactoryOfDefault1 : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Dependencies are resolved first, even though the built instance does not keep them
        scope.get<AuthRequestManager>(null, AuthRequestManager::class, null)
        scope.get<AuthRepository>(null, AuthRepository::class, null)
        // A new helper is built on every call, and only once both lookups above have returned
        // without throwing.
        return AppAuthMigrationHelper()
    }
}
