/*
 * Binds AppAuthManager as the implementation Hilt supplies wherever AuthManager is injected.
 */
package com.fenvevo.identity.auth.di

import com.fenvevo.identity.auth.manager.AppAuthManager
import com.fenvevo.identity.auth.manager.AuthManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltAuthManagerModule {

    /**
     * Singleton scope makes every injection point share one AppAuthManager instance.
     */
    @Singleton
    @Binds
    fun bindAuthManager(authManager: AppAuthManager): AuthManager
}
