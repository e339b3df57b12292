/*
 * Hilt module in the singleton component that binds the identity library's logger and tracer
 * interfaces to their implementations. It also supplies an ObservabilityProvider obtained from
 * ObservabilityFactory under the key identity.
 */
package com.fenvevo.merchant.reader.identitylib.observability

import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.ObservabilityProvider

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import g2.b_2

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface HiltIdentityLibObservabilityModule {

    @Binds
    fun bindAuthObservabilityLogger(
        authObservabilityLogger: AppAuthObservabilityLoggingContract
    ): b_2

    companion object {
        /**
         * This provider is not scoped, so each request for it calls getProvider again. Only the
         * login flow tracker binding is marked Singleton.
         */
        @Provides
        fun provideIdentityObservabilityProvider(): ObservabilityProvider =
            ObservabilityFactory.getProvider("identity")
    }

    @Binds
    @Singleton
    fun bindLoginFlowTracker(
        loginFlowTracker: LoginFlowObservabilityTracker
    ): LoginFlowTracker

    @Binds
    fun bindLoginTracer(
        identityObservabilityTracer: LoginTracerImpl
    ): LoginTracer

    @Binds
    fun bindIdentityObservabilityProvider(
        identityObservabilityHelper: IdentityObservabilityLoggerImpl
    ): IdentityObservabilityLogger

}
