/*
 * Tells Hilt to satisfy InvalidTokenHandler requests with InvalidTokenCallback. The binding is
 * scoped to the application component, so every consumer shares one callback instance.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin.di

import com.fenvevo.merchant.reader.identitylib.authlogin.api.implementation.InvalidTokenCallback
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import g2.InvalidTokenHandler
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface HiltIdentityLibAuthTokenModule {

    @Binds
    @Singleton
    fun bindInvalidTokenCallback(invalidTokenCallback: InvalidTokenCallback): InvalidTokenHandler

}
