/*
 * Tells Hilt which concrete classes to supply for the auth SDK's environment and invalid-token
 * contracts in the app-wide singleton component; the @Binds methods have no bodies because Dagger
 * generates the wiring.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.di

import com.fenvevo.identity.auth.api.contracts.AuthEnvironmentContract
import com.fenvevo.identity.auth.api.contracts.InvalidTokenContract
import com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation.AppAuthEnvironmentContract
import com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation.InvalidTokenCallback
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltAuthSdkModule {

    /**
     * Every injection of AuthEnvironmentContract receives the same AppAuthEnvironmentContract
     * instance.
     */
    @Binds
    @Singleton
    fun bindAuthEnvironmentContract(appAuthEnvironment: AppAuthEnvironmentContract): AuthEnvironmentContract

    /**
     * Every injection of InvalidTokenContract receives the same InvalidTokenCallback instance.
     */
    @Binds
    @Singleton
    fun bindInvalidTokenCallback(invalidTokenCallback: InvalidTokenCallback): InvalidTokenContract
}
