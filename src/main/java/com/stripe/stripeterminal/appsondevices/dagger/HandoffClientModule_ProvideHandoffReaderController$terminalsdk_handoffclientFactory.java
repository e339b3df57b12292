/*
 * Provides a static, null-checked route to the module's reader-controller method, taking eight
 * ready-made dependencies plus a provider for the RPC callback listener.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository;
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.appsondevices.HandoffReaderController;
import com.stripe.stripeterminal.appsondevices.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({"com.stripe.jvmcore.dagger.ForApplication", "com.stripe.jvmcore.dagger.Aidl"})
@ScopeMetadata
public abstract class HandoffClientModule_ProvideHandoffReaderController$terminalsdk_handoffclientFactory implements Factory<HandoffReaderController> {
    // The callback listener arrives as a provider, not an instance, so the controller can obtain
    // listeners on demand. The component's listener binding is unscoped, so each get() calls the
    // module again. Throws NullPointerException if the module returns null.
    public static HandoffReaderController provideHandoffReaderController$terminalsdk_handoffclient(HandoffClientModule handoffClientModule, Context context, HandoffRpcClient handoffRpcClient, JackRabbitApiRequestFactory jackRabbitApiRequestFactory, CrpcRequestContextProvider crpcRequestContextProvider, Provider<HandoffRpcCallbackListener> provider, TerminalStatusManager terminalStatusManager, AidlServers.Reader reader, FeatureFlagsRepository featureFlagsRepository, LoggerFactory loggerFactory) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideHandoffReaderController$terminalsdk_handoffclient(context, handoffRpcClient, jackRabbitApiRequestFactory, crpcRequestContextProvider, provider, terminalStatusManager, reader, featureFlagsRepository, loggerFactory));
    }
}
