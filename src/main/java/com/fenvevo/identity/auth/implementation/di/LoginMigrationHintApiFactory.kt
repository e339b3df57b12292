/*
 * Koin factory that creates the LoginMigrationHintApi Retrofit service from the Retrofit instance
 * resolved in the current scope.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.sso.data.migration.LoginMigrationHintApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.create

internal object LoginMigrationHintApiFactory : (Scope, ParametersHolder) -> LoginMigrationHintApi {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LoginMigrationHintApi {
        val retrofit = scope.get<Retrofit>()

        // The reified create extension is equivalent to calling retrofit.create with
        // LoginMigrationHintApi::class.java.
        return retrofit.create<LoginMigrationHintApi>()
    }
}
