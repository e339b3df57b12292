/*
 * Sets up the login observability graph in the singleton component. Tracker, logging contract,
 * logger and tracer interfaces each resolve to one implementation. The companion supplies the
 * `ObservabilityProvider` those implementations can inject, built from the "identity" name and
 * owner.
 */
package com.fenvevo.identity.login.di

import com.fenvevo.base.analytics.observability.ObservabilityOwner
import com.fenvevo.identity.auth.api.contracts.AuthLoggingContract
import com.fenvevo.identity.login.observability.AppAuthObservabilityLoggingContract
import com.fenvevo.identity.login.observability.IdentityObservabilityLogger
import com.fenvevo.identity.login.observability.IdentityObservabilityLoggerImpl
import com.fenvevo.identity.login.observability.LoginFlowObservabilityTracker
import com.fenvevo.identity.login.observability.LoginFlowTracker
import com.fenvevo.identity.login.observability.LoginTracer
import com.fenvevo.identity.login.observability.LoginTracerImpl
import com.fenvevo.observabilitylib.ObservabilityFactory
import com.fenvevo.observabilitylib.ObservabilityProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
internal interface HiltIdentityLoginObservabilityModule {

    @Binds
    @Singleton
    fun bindLoginFlowTracker(loginFlowTracker: LoginFlowObservabilityTracker): LoginFlowTracker

    @Binds
    fun bindAuthObservabilityLogger(
        authObservabilityLogger: AppAuthObservabilityLoggingContract,
    ): AuthLoggingContract

    @Binds
    fun bindIdentityObservabilityProvider(
        identityObservabilityHelper: IdentityObservabilityLoggerImpl,
    ): IdentityObservabilityLogger

    @Binds
    fun bindLoginTracer(
        identityObservabilityTracer: LoginTracerImpl,
    ): LoginTracer

    companion object {
        /**
         * This binding is unscoped, so `ObservabilityFactory.getProvider` runs again for each
         * injection that requests it.
         */
        @Provides
        fun provideIdentityObservabilityProvider(): ObservabilityProvider = ObservabilityFactory.getProvider(
            "identity",
            ObservabilityOwner.identity,
        )
    }
}
