/*
 * Supplies the component health logger from HandoffClientModule and fails fast if the module
 * returns null. It carries no scope, so every get() asks the module again.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.loggingmodels.ComponentHealthLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HandoffClientModule_ProvideComponentHealthLoggerFactory implements Factory<ComponentHealthLogger> {
    private final HandoffClientModule module;

    @Override // javax.inject.Provider, dagger.internal.Factory
    public ComponentHealthLogger get() {
        return provideComponentHealthLogger(this.module);
    }

    public HandoffClientModule_ProvideComponentHealthLoggerFactory(HandoffClientModule handoffClientModule) {
        this.module = handoffClientModule;
    }

    public static HandoffClientModule_ProvideComponentHealthLoggerFactory create(HandoffClientModule handoffClientModule) {
        return new HandoffClientModule_ProvideComponentHealthLoggerFactory(handoffClientModule);
    }

    /**
     * Also callable directly without an instance, and throws NullPointerException on a null module
     * result.
     */
    public static ComponentHealthLogger provideComponentHealthLogger(HandoffClientModule handoffClientModule) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideComponentHealthLogger());
    }
}
