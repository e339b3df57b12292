/*
 * Produces PreferenceStorageBuilder objects for the Dagger graph, each built around an Android
 * Context taken from contextProvider at the moment get() is called. Which Context arrives is
 * decided by the binding behind that provider. The factory itself caches neither the Context nor
 * the builder.
 */
package com.fenvevo.base.common.storage;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceStorageBuilder_Factory implements Factory<PreferenceStorageBuilder> {
  private final Provider<Context> contextProvider;

  @Override
  public PreferenceStorageBuilder get() {
    return newInstance(contextProvider.get());
  }

  public PreferenceStorageBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static PreferenceStorageBuilder_Factory create(Provider<Context> contextProvider) {
    return new PreferenceStorageBuilder_Factory(contextProvider);
  }

  public static PreferenceStorageBuilder newInstance(Context context) {
    return new PreferenceStorageBuilder(context);
  }
}
