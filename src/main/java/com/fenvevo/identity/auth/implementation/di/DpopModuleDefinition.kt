/*
 * Adds DPoP-related providers to a Koin module; factoryOf fills each constructor parameter from
 * the container per lookup, so those types must be registered or resolution fails.
 */
package com.fenvevo.identity.auth.implementation.di

import com.fenvevo.identity.auth.implementation.sso.dpop.DPoPProvider
import com.fenvevo.identity.auth.implementation.sso.dpop.DPoPTokenExchangeRequestProvider
import com.fenvevo.identity.auth.implementation.sso.dpop.IdentityNonceAPI
import com.fenvevo.identity.auth.implementation.sso.manager.DefaultTokenExchangeRequestProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import retrofit2.Retrofit

internal object DpopModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.factoryOf(::DPoPTokenExchangeRequestProvider)
        module.factoryOf(::DefaultTokenExchangeRequestProvider)
        // Each lookup builds a new service object over the shared Retrofit singleton.
        module.factory<IdentityNonceAPI> {
            val retrofit: Retrofit = this.get()
            buildApiService(retrofit, IdentityNonceAPI::class.java)
        }
        module.factoryOf(::DPoPProvider)
    }
}
