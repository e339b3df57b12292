/*
 * Binds each identity interface that the login and auth code injects, among them token providers,
 * auth feature flags, permissions and login tracing, to a stub class. Bindings marked Singleton
 * keep one stub per component, shared by every consumer, which also requires a Singleton-scoped
 * component. DisableInstallInCheck exempts the module from Hilt installation, so a component must
 * list it explicitly.
 */
package com.fenvevo.reader.sdk.di.dagger.modules.stubs

import com.fenvevo.base.common.login.OnLoginSuccessUseCase
import com.fenvevo.identity.auth.api.contracts.AuthFeatureFlagsContract
import com.fenvevo.identity.auth.api.sso.provider.AuthRequestProvider
import com.fenvevo.identity.auth.api.token.provider.ImpersonationTokenProvider
import com.fenvevo.identity.auth.api.token.provider.RefreshTokenProvider
import com.fenvevo.identity.login.observability.IdentityObservabilityLogger
import com.fenvevo.identity.login.observability.LoginTracer
import com.fenvevo.identity.login.stub.StubAuthFeatureFlags
import com.fenvevo.identity.login.stub.StubAuthRequestProvider
import com.fenvevo.identity.login.stub.StubIdentityObservabilityLogger
import com.fenvevo.identity.login.stub.StubImpersonationTokenProvider
import com.fenvevo.identity.login.stub.StubLoginTracer
import com.fenvevo.identity.login.stub.StubOnLoginSuccessUseCase
import com.fenvevo.identity.login.stub.StubPermissionsProvider
import com.fenvevo.identity.login.stub.StubRefreshTokenProvider
import com.fenvevo.permissions.api.PermissionsProvider

import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

/**
 * Returns stub implementations of the identity module dependencies.
 */
@Module
@DisableInstallInCheck
internal interface DaggerSDKIdentityStubModule {
    @Binds
    @Singleton
    fun bindAuthFeatureFlagContract(authFeatureFlags: StubAuthFeatureFlags): AuthFeatureFlagsContract

    @Binds
    @Singleton
    fun bindAuthRequestProvider(authRequestProvider: StubAuthRequestProvider): AuthRequestProvider

    /**
     * Unscoped, as are the tracer and permissions bindings below: each consumer may receive its
     * own stub instance unless the stub class declares a scope.
     */
    @Binds
    fun bindIdentityObservabilityLogger(stub: StubIdentityObservabilityLogger): IdentityObservabilityLogger

    @Binds
    @Singleton
    fun bindImpersonationTokenProvider(impersonationTokenProvider: StubImpersonationTokenProvider): ImpersonationTokenProvider

    @Binds
    fun bindLoginTracer(stub: StubLoginTracer): LoginTracer

    /**
     * Singleton, so every caller of the login-success use case shares one
     * StubOnLoginSuccessUseCase.
     */
    @Binds
    @Singleton
    fun bindOnLoginSuccessUseCase(stubOnLoginSuccessUseCase: StubOnLoginSuccessUseCase): OnLoginSuccessUseCase

    @Binds
    fun bindPermissionsProvider(stub: StubPermissionsProvider): PermissionsProvider

    @Binds
    @Singleton
    fun bindRefreshTokenProvider(refreshTokenProvider: StubRefreshTokenProvider): RefreshTokenProvider
}
