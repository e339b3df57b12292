/*
 * Creates one Retrofit for the Koin container from the registered OkHttpClient, Moshi and auth
 * environment, shared by every API service built from it.
 */
package com.fenvevo.identity.auth.implementation.di

import com.squareup.moshi.Moshi
import com.fenvevo.identity.auth.api.contracts.AuthEnvironmentContract
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object NetworkModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<Retrofit> {
            val client: OkHttpClient = this.get()
            val moshi: Moshi = this.get()
            val authEnvironmentContract: AuthEnvironmentContract = this.get()
            Retrofit.Builder()
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(authEnvironmentContract.authEnvironment.authUrl)
                .build()
        }
    }
}
