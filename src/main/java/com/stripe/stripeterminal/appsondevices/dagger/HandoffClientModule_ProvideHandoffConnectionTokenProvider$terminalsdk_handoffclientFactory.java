/*
 * Creates the default handoff connection token provider by pulling each dependency from its
 * provider and passing them, with the module, to the module's provide method, which must not
 * return null. Nothing is resolved until get() runs. In the component this factory sits inside
 * DoubleCheck, so the whole chain runs at most once.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider;
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@ScopeMetadata("javax.inject.Singleton")
public final class HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory implements Factory<DefaultHandoffConnectionTokenProvider> {
    /**
     * Providers are stored rather than values so that the RPC client, reader server and context
     * are resolved lazily, on the first get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<ComponentHealthLogger> componentHealthLoggerProvider;
    private final HandoffClientModule module;
    private final Provider<LoggerFactory> loggerFactoryProvider;
    private final Provider<AidlServers.Reader> readerAidlServerProvider;
    private final Provider<HandoffRpcClient> handoffRpcClientProvider;

    @Override // javax.inject.Provider, dagger.internal.Factory
    public DefaultHandoffConnectionTokenProvider get() {
        // Each provider's get() runs in argument order. Scoped providers return their cached
        // instances, while the logger factory and health logger providers call the module afresh.
        return provideHandoffConnectionTokenProvider$terminalsdk_handoffclient(this.module, this.handoffRpcClientProvider.get(), this.readerAidlServerProvider.get(), this.loggerFactoryProvider.get(), this.componentHealthLoggerProvider.get(), this.contextProvider.get());
    }

    /**
     * Stores the module and all five providers without calling any of them.
     */
    public HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory(HandoffClientModule handoffClientModule, Provider<HandoffRpcClient> handoffRpcClientProvider, Provider<AidlServers.Reader> readerAidlServerProvider, Provider<LoggerFactory> loggerFactoryProvider, Provider<ComponentHealthLogger> componentHealthLoggerProvider, Provider<Context> contextProvider) {
        this.module = handoffClientModule;
        this.handoffRpcClientProvider = handoffRpcClientProvider;
        this.readerAidlServerProvider = readerAidlServerProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
        this.componentHealthLoggerProvider = componentHealthLoggerProvider;
        this.contextProvider = contextProvider;
    }

    public static HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory create(HandoffClientModule handoffClientModule, Provider<HandoffRpcClient> handoffRpcClientProvider, Provider<AidlServers.Reader> readerAidlServerProvider, Provider<LoggerFactory> loggerFactoryProvider, Provider<ComponentHealthLogger> componentHealthLoggerProvider, Provider<Context> contextProvider) {
        return new HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory(handoffClientModule, handoffRpcClientProvider, readerAidlServerProvider, loggerFactoryProvider, componentHealthLoggerProvider, contextProvider);
    }

    /**
     * The module's provide method receives dependencies in the order RPC client, reader server,
     * logger factory, health logger, context. A null return throws NullPointerException.
     */
    public static DefaultHandoffConnectionTokenProvider provideHandoffConnectionTokenProvider$terminalsdk_handoffclient(HandoffClientModule handoffClientModule, HandoffRpcClient handoffRpcClient, AidlServers.Reader reader, LoggerFactory loggerFactory, ComponentHealthLogger componentHealthLogger, Context context) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideHandoffConnectionTokenProvider$terminalsdk_handoffclient(handoffRpcClient, reader, loggerFactory, componentHealthLogger, context));
    }
}
