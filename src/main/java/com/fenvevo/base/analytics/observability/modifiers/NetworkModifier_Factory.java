/*
 * Builds NetworkModifier instances for Dagger from a single ApplicationContext-qualified Context,
 * fetched eagerly on each get().
 */
package com.fenvevo.base.analytics.observability.modifiers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class NetworkModifier_Factory implements Factory<NetworkModifier> {
  private final Provider<Context> contextProvider;

  public NetworkModifier_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkModifier get() {
    // The provider is called each time, so every NetworkModifier receives whatever Context that
    // binding returns at that moment; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static NetworkModifier_Factory create(Provider<Context> contextProvider) {
    return new NetworkModifier_Factory(contextProvider);
  }

  public static NetworkModifier newInstance(Context context) {
    return new NetworkModifier(context);
  }
}
