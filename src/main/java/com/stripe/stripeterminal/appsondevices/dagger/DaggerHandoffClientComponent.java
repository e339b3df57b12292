/*
 * Builds the handoff client's object graph with Dagger. A Builder takes a required
 * HandoffClientModule, supplies a default BuildValuesModule, and hands both to
 * HandoffClientComponentImpl. The implementation wires every provider once, in dependency order.
 * Scoped objects (context, AIDL connection, RPC client, status manager, reader server, token
 * provider) are then created on first use and reused. The token provider is served from a cached
 * provider. Each reader-controller request assembles a new controller from those cached
 * collaborators plus a request factory, request context, feature flags and logger factory fetched
 * fresh from the module.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.AppPackageName$Reader;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.stripeterminal.appsondevices.DefaultHandoffConnectionTokenProvider;
import com.stripe.stripeterminal.appsondevices.HandoffReaderController;
import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

@DaggerGenerated
public abstract class DaggerHandoffClientComponent {

    /**
     * Collects modules before building. Only the handoff module can be set, so the build-values
     * module always comes from its no-argument constructor.
     */
    public static final class Builder {
        private BuildValuesModule buildValuesModule;
        private HandoffClientModule handoffClientModule;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        public Builder handoffClientModule(HandoffClientModule module) {
            // Rejects null right away with checkNotNull, so a null module fails at this call
            // rather than later inside a provider.
            this.handoffClientModule = Preconditions.checkNotNull(module);
            return this;
        }

        public HandoffClientComponent build() {
            // Throws IllegalStateException if handoffClientModule(...) was never called, since
            // nearly every provider below depends on that module.
            Preconditions.checkBuilderRequirement(this.handoffClientModule, HandoffClientModule.class);
            // No setter exists for this module, so this branch always runs and a fresh
            // BuildValuesModule is used.
            if (this.buildValuesModule == null) {
                this.buildValuesModule = new BuildValuesModule();
            }
            return new HandoffClientComponentImpl(this.handoffClientModule, this.buildValuesModule);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds one provider per binding. DoubleCheck providers memoize their first result under a
     * lock, SingleCheck ones memoize without locking, and plain factories produce a value on every
     * get().
     */
    public static final class HandoffClientComponentImpl implements HandoffClientComponent {
        private Provider<AidlConnectionListener> provideAidlConnectionListener$terminalsdk_handoffclientProvider;
        private Provider<ComponentHealthLogger> provideComponentHealthLoggerProvider;
        private Provider<Context> provideContextProvider;
        private Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;
        private Provider<DefaultHandoffConnectionTokenProvider> provideHandoffConnectionTokenProvider$terminalsdk_handoffclientProvider;
        private Provider<HandoffRpcCallbackListener> provideHandoffRpcCallbackListener$terminalsdk_handoffclientProvider;
        private Provider<HandoffRpcClient> provideHandoffRpcClient$terminalsdk_handoffclientProvider;
        private Provider<HardwareManufacturer> provideHardwareManufacturer$core_modules_deviceProvider;
        private Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$core_modules_deviceProvider;
        private Provider<LoggerFactory> provideLoggerFactoryProvider;
        private Provider<AidlWireClient> provideReaderAidlRpcClientProvider;
        private Provider<AidlServers.Reader> provideReaderAidlServer$core_modules_aidlrpcProvider;
        private Provider<AidlServiceConnection> provideReaderAidlServiceConnectionProvider;
        private Provider<AppPackageName$Reader> provideReaderAppPackageName$core_modules_aidlrpcProvider;
        private Provider<TerminalStatusManager> provideTerminalStatusManagerProvider;
        private final HandoffClientComponentImpl handoffClientComponentImpl = this;
        /**
         * Kept for the bindings that getHandoffReaderController() resolves by calling static
         * provide methods directly instead of through a stored provider.
         */
        private final HandoffClientModule handoffClientModule;

        private HandoffClientComponentImpl(HandoffClientModule handoffClientModule, BuildValuesModule buildValuesModule) {
            this.handoffClientModule = handoffClientModule;
            // initialize runs inside the constructor so every provider field is set before any
            // getter can be called.
            initialize(handoffClientModule, buildValuesModule);
        }

        /**
         * Order matters here. Each factory receives the provider fields it depends on when it is
         * created, so a provider must be assigned before any line that passes it. Moving a line
         * earlier would hand a null provider to its dependent.
         */
        private void initialize(HandoffClientModule handoffClientModule, BuildValuesModule buildValuesModule) {
            this.provideContextProvider = DoubleCheck.provider(HandoffClientModule_ProvideContextFactory.create(handoffClientModule));
            // Left unscoped, so each get() calls the module's provide method again.
            this.provideCrpcRequestContextProvider = HandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(handoffClientModule);
            this.provideAidlConnectionListener$terminalsdk_handoffclientProvider = DoubleCheck.provider(HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory.create(handoffClientModule));
            // The logger factory is unscoped. The same factory object is stored and passed to the
            // service-connection factory, but each get() still calls the module again.
            HandoffClientModule_ProvideLoggerFactoryFactory loggerFactoryFactory = HandoffClientModule_ProvideLoggerFactoryFactory.create(handoffClientModule);
            this.provideLoggerFactoryProvider = loggerFactoryFactory;
            // Cached, so every consumer shares one service connection built with the cached
            // connection listener and the logger factory.
            this.provideReaderAidlServiceConnectionProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlServiceConnectionFactory.create(handoffClientModule, this.provideAidlConnectionListener$terminalsdk_handoffclientProvider, loggerFactoryFactory));
            this.provideReaderAidlRpcClientProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlRpcClientFactory.create(handoffClientModule, this.provideContextProvider, this.provideCrpcRequestContextProvider, this.provideReaderAidlServiceConnectionProvider, this.provideLoggerFactoryProvider));
            // The RPC client wraps the cached AIDL wire client and is itself cached, so the token
            // provider and every reader controller use the same instance.
            this.provideHandoffRpcClient$terminalsdk_handoffclientProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory.create(handoffClientModule, this.provideReaderAidlRpcClientProvider));
            this.provideTerminalStatusManagerProvider = DoubleCheck.provider(HandoffClientModule_ProvideTerminalStatusManagerFactory.create(handoffClientModule));
            // Unscoped. This provider itself, not a listener, is later handed to each reader
            // controller, which can request a listener when it needs one.
            this.provideHandoffRpcCallbackListener$terminalsdk_handoffclientProvider = HandoffClientModule_ProvideHandoffRpcCallbackListener$terminalsdk_handoffclientFactory.create(handoffClientModule, this.provideTerminalStatusManagerProvider);
            // Hardware manufacturer values come from BuildValuesModule and are cached with
            // SingleCheck, which may run the factory more than once under concurrent first access.
            this.provideHardwareManufacturerFactory$core_modules_deviceProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory$core_modules_deviceFactory.create(buildValuesModule));
            this.provideHardwareManufacturer$core_modules_deviceProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer$core_modules_deviceFactory.create(buildValuesModule, this.provideHardwareManufacturerFactory$core_modules_deviceProvider));
            // The reader app package name is derived from the hardware manufacturer, and the next
            // line derives the reader AIDL server from that package name; both are cached.
            this.provideReaderAppPackageName$core_modules_aidlrpcProvider = DoubleCheck.provider(AidlRpcModule_ProvideReaderAppPackageName$core_modules_aidlrpcFactory.create(this.provideHardwareManufacturer$core_modules_deviceProvider));
            this.provideReaderAidlServer$core_modules_aidlrpcProvider = DoubleCheck.provider(AidlRpcModule_ProvideReaderAidlServer$core_modules_aidlrpcFactory.create(this.provideReaderAppPackageName$core_modules_aidlrpcProvider));
            // Unscoped, but in practice read only once, when the cached token provider is first
            // built.
            this.provideComponentHealthLoggerProvider = HandoffClientModule_ProvideComponentHealthLoggerFactory.create(handoffClientModule);
            // Combines the cached RPC client, reader server and context with the logger factory
            // and health logger. Because it is cached, the token provider is created on the first
            // getHandoffConnectionTokenProvider() call.
            this.provideHandoffConnectionTokenProvider$terminalsdk_handoffclientProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffConnectionTokenProvider$terminalsdk_handoffclientFactory.create(handoffClientModule, this.provideHandoffRpcClient$terminalsdk_handoffclientProvider, this.provideReaderAidlServer$core_modules_aidlrpcProvider, this.provideLoggerFactoryProvider, this.provideComponentHealthLoggerProvider, this.provideContextProvider));
        }

        @Override // com.stripe.stripeterminal.appsondevices.dagger.HandoffClientComponent
        public DefaultHandoffConnectionTokenProvider getHandoffConnectionTokenProvider() {
            return this.provideHandoffConnectionTokenProvider$terminalsdk_handoffclientProvider.get();
        }

        @Override // com.stripe.stripeterminal.appsondevices.dagger.HandoffClientComponent
        public HandoffReaderController getHandoffReaderController() {
            HandoffClientModule handoffClientModule = this.handoffClientModule;
            // The static method's checkNotNullFromProvides throws NullPointerException if the
            // module returns a null controller.
            return HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory.provideHandoffReaderController$terminalsdk_handoffclient(handoffClientModule, this.provideContextProvider.get(), this.provideHandoffRpcClient$terminalsdk_handoffclientProvider.get(), HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory.provideJackrabbitApiRequestFactory(this.handoffClientModule), HandoffClientModule_ProvideCrpcRequestContextProviderFactory.provideCrpcRequestContextProvider(this.handoffClientModule), this.provideHandoffRpcCallbackListener$terminalsdk_handoffclientProvider, this.provideTerminalStatusManagerProvider.get(), this.provideReaderAidlServer$core_modules_aidlrpcProvider.get(), HandoffClientModule_ProvideFeatureFlagsRepositoryFactory.provideFeatureFlagsRepository(this.handoffClientModule), HandoffClientModule_ProvideLoggerFactoryFactory.provideLoggerFactory(this.handoffClientModule));
        }
    }
}
