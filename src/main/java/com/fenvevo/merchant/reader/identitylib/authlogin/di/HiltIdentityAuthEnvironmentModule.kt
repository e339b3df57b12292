/*
 * Binds AppAuthEnvironmentContract as the AuthEnvironmentProvider in Hilt's singleton component,
 * so every injection of the provider interface receives one shared instance.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.di

import com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation.AppAuthEnvironmentContract
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import g2.AuthEnvironmentProvider
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltIdentityAuthEnvironmentModule {

    @Singleton
    @Binds
    fun bindIdentityAuthEnvironment(appAuthEnvironment: AppAuthEnvironmentContract): AuthEnvironmentProvider
}
