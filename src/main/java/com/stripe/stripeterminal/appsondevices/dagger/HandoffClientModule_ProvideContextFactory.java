/*
 * Supplies the application-qualified Android Context from HandoffClientModule and rejects null.
 * The singleton scope is applied by the DoubleCheck wrapper in the component, not by this class.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.stripe.jvmcore.dagger.ForApplication")
@ScopeMetadata("javax.inject.Singleton")
public final class HandoffClientModule_ProvideContextFactory implements Factory<Context> {
    private final HandoffClientModule module;

    @Override // javax.inject.Provider, dagger.internal.Factory
    public Context get() {
        return provideContext(this.module);
    }

    public HandoffClientModule_ProvideContextFactory(HandoffClientModule handoffClientModule) {
        this.module = handoffClientModule;
    }

    public static HandoffClientModule_ProvideContextFactory create(HandoffClientModule handoffClientModule) {
        return new HandoffClientModule_ProvideContextFactory(handoffClientModule);
    }

    /**
     * A null Context from the module raises NullPointerException here.
     */
    public static Context provideContext(HandoffClientModule handoffClientModule) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideContext());
    }
}
