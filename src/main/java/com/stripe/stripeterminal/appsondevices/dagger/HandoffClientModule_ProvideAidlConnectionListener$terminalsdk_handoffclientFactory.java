/*
 * Supplies the AIDL connection listener from HandoffClientModule and rejects a null result. The
 * component wraps this factory in DoubleCheck, so the singleton-scoped listener is created once.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory implements Factory<AidlConnectionListener> {
    private final HandoffClientModule module;

    @Override // javax.inject.Provider, dagger.internal.Factory
    public AidlConnectionListener get() {
        return provideAidlConnectionListener$terminalsdk_handoffclient(this.module);
    }

    public HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory(HandoffClientModule handoffClientModule) {
        this.module = handoffClientModule;
    }

    /**
     * Static creator used by the component's initialize. It only stores the module and calls
     * nothing on it.
     */
    public static HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory create(HandoffClientModule handoffClientModule) {
        return new HandoffClientModule_ProvideAidlConnectionListener$terminalsdk_handoffclientFactory(handoffClientModule);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static AidlConnectionListener provideAidlConnectionListener$terminalsdk_handoffclient(HandoffClientModule handoffClientModule) {
        return Preconditions.checkNotNullFromProvides(handoffClientModule.provideAidlConnectionListener$terminalsdk_handoffclient());
    }
}
