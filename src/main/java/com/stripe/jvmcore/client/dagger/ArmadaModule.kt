/*
 * Sets up one shared cRPC client for the Armada service and the API stubs built on it for
 * dependency injection. The base URL comes from EnvironmentProvider, and the client sends calls
 * through the trace-reporting interceptor. ArmadaApi, AuthenticationApi and IotApi are singletons
 * wrapping that one client. ReaderEventApi is only Reusable.
 */
package com.stripe.jvmcore.client.dagger

import com.stripe.jvmcore.crpcclient.CrpcClient
import com.stripe.jvmcore.crpcclient.CustomCrpcInterceptor
import com.stripe.jvmcore.dagger.Armada
import com.stripe.jvmcore.dagger.ReportTraces
import com.stripe.jvmcore.environment.EnvironmentProvider
import com.stripe.jvmcore.logwriter.LogWriter
import com.stripe.proto.api.armada.ArmadaApi
import com.stripe.proto.event_channel.pub.api.ReaderEventApi
import com.stripe.proto.terminal.terminal.pub.api.armada.IotApi
import com.stripe.proto.terminalauth.pub.api.AuthenticationApi

import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
object ArmadaModule {

    /**
     * Scoped as a singleton, so every API below shares one client and one interceptor chain. The
     * trace interceptor must be added before build().
     */
    @Provides
    @Armada
    @Singleton
    fun provideCrpcClient(
        httpClient: OkHttpClient,
        @Armada serviceUrlProvider: CrpcClient.BaseUrlProvider,
        @Armada crpcRequestContextProvider: CrpcClient.CrpcRequestContextProvider,
        @ReportTraces traceLoggingInterceptor: CustomCrpcInterceptor,
        logWriter: LogWriter
    ): CrpcClient = CrpcClient.Builder(
        httpClient,
        serviceUrlProvider,
        crpcRequestContextProvider,
        logWriter
    )
        .addCustomCrpcInterceptor(traceLoggingInterceptor)
        .build()

    /**
     * Left unscoped. The lambda reads environment.armadaApiUrl each time it is invoked, not once
     * when it is provided.
     */
    @Provides
    @Armada
    fun provideServiceUrlProvider(environmentProvider: EnvironmentProvider): CrpcClient.BaseUrlProvider =
        CrpcClient.BaseUrlProvider { environmentProvider.environment.armadaApiUrl }

    @Provides
    @Singleton
    fun provideArmadaApi(@Armada crpcClient: CrpcClient): ArmadaApi =
        ArmadaApi(crpcClient)

    @Provides
    @Singleton
    fun provideAuthenticationApi(@Armada crpcClient: CrpcClient): AuthenticationApi =
        AuthenticationApi(crpcClient)

    @Provides
    @Singleton
    fun provideIotApi(@Armada crpcClient: CrpcClient): IotApi =
        IotApi(crpcClient)

    /**
     * With Reusable, Dagger may cache this instance but can also create more than one, unlike the
     * Singleton providers above.
     */
    @Provides
    @Reusable
    fun provideReaderEventApi(@Armada crpcClient: CrpcClient): ReaderEventApi =
        ReaderEventApi(crpcClient)
}
