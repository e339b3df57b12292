/*
 * Builds OfflineApplicationPropertiesProvider objects for dependency injection by taking a Context
 * from the supplied Provider and passing it to the constructor. get() looks up the Context again
 * on every call, while newInstance lets a caller skip the provider and pass a Context directly.
 */
package com.fenvevo.merchant.reader.offline.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineApplicationPropertiesProvider_Factory implements Factory<OfflineApplicationPropertiesProvider> {
  private final Provider<Context> contextProvider;

  public OfflineApplicationPropertiesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OfflineApplicationPropertiesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static OfflineApplicationPropertiesProvider_Factory create(
      Provider<Context> contextProvider) {
    return new OfflineApplicationPropertiesProvider_Factory(contextProvider);
  }

  public static OfflineApplicationPropertiesProvider newInstance(Context context) {
    return new OfflineApplicationPropertiesProvider(context);
  }
}
