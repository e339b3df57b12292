/*
 * Supplies the HandoffRpcClient by handing the reader AidlWireClient to HandoffClientModule. get
 * resolves the wire client from its provider and then delegates to the static provide method,
 * which rejects a null module result with a NullPointerException.
 */
package com.stripe.stripeterminal.appsondevices.dagger;

import com.stripe.stripeterminal.appsondevices.HandoffRpcClient;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here, because get calls the module every time. A single
 * shared client therefore depends on the component caching what this factory returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory implements Factory<HandoffRpcClient> {
  private final HandoffClientModule module;

  private final Provider<AidlWireClient> readerAidlWireClientProvider;

  public HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory(
      HandoffClientModule module,
      Provider<AidlWireClient> readerAidlWireClientProvider) {
    this.module = module;
    this.readerAidlWireClientProvider = readerAidlWireClientProvider;
  }

  @Override
  public HandoffRpcClient get() {
    // The wire client is fetched before the module runs, so any failure while building it surfaces
    // from this call.
    return provideHandoffRpcClient$terminalsdk_handoffclient(module, readerAidlWireClientProvider.get());
  }

  public static HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory create(
      HandoffClientModule module,
      Provider<AidlWireClient> readerAidlWireClientProvider) {
    return new HandoffClientModule_ProvideHandoffRpcClient$terminalsdk_handoffclientFactory(module, readerAidlWireClientProvider);
  }

  public static HandoffRpcClient provideHandoffRpcClient$terminalsdk_handoffclient(
      HandoffClientModule module, AidlWireClient readerAidlWireClient) {
    return Preconditions.checkNotNullFromProvides(module.provideHandoffRpcClient$terminalsdk_handoffclient(readerAidlWireClient));
  }
}
