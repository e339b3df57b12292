/*
 * Binds the identity SDK's auth-request, token, refresh-token, migration-trial and observability
 * interfaces to stub classes for stub-mode builds. Dagger injects the matching stub wherever an
 * interface is requested. The four provider and repository bindings are singletons, while the
 * logger and tracer bindings are unscoped.
 */
package com.fenvevo.merchant.reader.di.dagger.modules.stubs

import com.fenvevo.merchant.reader.identitylib.observability.IdentityObservabilityLogger
import com.fenvevo.merchant.reader.identitylib.observability.LoginTracer
import com.fenvevo.merchant.reader.identitylib.stub.StubAuthRequestProvider
import com.fenvevo.merchant.reader.identitylib.stub.StubIdentityObservabilityLogger
import com.fenvevo.merchant.reader.identitylib.stub.StubLoginTracer
import com.fenvevo.merchant.reader.identitylib.stub.StubMigrationRepository
import com.fenvevo.merchant.reader.identitylib.stub.StubRefreshTokenProvider
import com.fenvevo.merchant.reader.identitylib.stub.StubTokenProvider
import com.fenvevo.migration.MigrationTrialRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

import l2.AuthRequestProviderApi

import n2.RefreshTokenProviderApi
import n2.TokenProviderApi

/**
 * Provides the bindings for the optional SDKs in STUB mode (dagger flow).
 */
@DisableInstallInCheck
@Module
public interface DaggerSDKIdentityStubModule {
    @Binds
    @Singleton
    public fun bindAuthRequestProvider(authRequestProvider: StubAuthRequestProvider): AuthRequestProviderApi

    /**
     * Singleton scope means every consumer of TokenProviderApi shares one StubTokenProvider, so
     * any state it holds is seen by all of them.
     */
    @Binds
    @Singleton
    public fun bindTokenProvider(tokenProvider: StubTokenProvider): TokenProviderApi

    @Binds
    @Singleton
    public fun bindRefreshTokenProvider(refreshTokenProvider: StubRefreshTokenProvider): RefreshTokenProviderApi

    @Binds
    @Singleton
    public fun bindMigrationTrialRepository(migrationTrialRepository: StubMigrationRepository): MigrationTrialRepository

    @Binds
    public fun bindIdentityObservabilityLogger(stub: StubIdentityObservabilityLogger): IdentityObservabilityLogger

    @Binds
    public fun bindLoginTracer(stub: StubLoginTracer): LoginTracer
}
