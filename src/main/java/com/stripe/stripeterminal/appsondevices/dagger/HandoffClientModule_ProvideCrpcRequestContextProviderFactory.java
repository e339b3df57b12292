/*
 * Supplies the AIDL-qualified request context provider from HandoffClientModule with a null check.
 * It is unscoped. The component both wraps it as a provider and calls the static method directly
 * when building reader controllers.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.stripe.jvmcore.dagger.Aidl")
@ScopeMetadata
public final class HandoffClientModule_ProvideCrpcRequestContextProviderFactory implements Factory<CrpcRequestContextProvider> {
    private final HandoffClientModule module;

    @Override // javax.inject.Provider, dagger.internal.Factory
    public CrpcRequestContextProvider get() {
        return provideCrpcRequestContextProvider(this.module);
    }

    public HandoffClientModule_ProvideCrpcRequestContextProviderFactory(HandoffClientModule handoffClientModule) {
        this.module = handoffClientModule;
    }

    public static HandoffClientModule_ProvideCrpcRequestContextProviderFactory create(HandoffClientModule handoffClientModule) {
        return new HandoffClientModule_ProvideCrpcRequestContextProviderFactory(handoffClientModule);
    }

    /**
     * Called directly by getHandoffReaderController, bypassing the stored provider. A null result
     * throws NullPointerException.
     */
    public static CrpcRequestContextProvider provideCrpcRequestContextProvider(HandoffClientModule handoffClientModule) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideCrpcRequestContextProvider());
    }
}
