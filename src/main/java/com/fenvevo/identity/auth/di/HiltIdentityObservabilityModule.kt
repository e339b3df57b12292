/*
 * Registers IdentityObservabilityLoggerImpl as the IdentityObservabilityLogger and supplies an
 * ObservabilityProvider under the IdentityObservability qualifier, both in the singleton
 * component.
 */
package com.fenvevo.identity.auth.di

import com.fenvevo.identity.auth.tracking.IdentityObservabilityLogger
import com.fenvevo.identity.auth.tracking.IdentityObservabilityLoggerImpl
import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.ObservabilityProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HiltIdentityObservabilityModule {

    @Binds
    fun bindIdentityObservabilityProvider(
        identityObservabilityHelper: IdentityObservabilityLoggerImpl,
    ): IdentityObservabilityLogger

    companion object {
        /**
         * This method has no scope annotation, so Hilt calls the factory on each request. The
         * qualifier keeps this provider apart from other ObservabilityProvider bindings.
         */
        @Provides
        @IdentityObservability
        fun provideIdentityObservabilityProvider(): ObservabilityProvider {
            // The "identity" key selects which provider the factory returns.
            return ObservabilityFactory.getProvider("identity")
        }
    }
}
