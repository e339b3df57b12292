/*
 * Yields the Gson bound under the LegacyJavaCompatGson qualifier by passing a Gson from an
 * injected provider to HiltCubeMonitoringModule.Companion.provideLegacyJavaCompatGson. get()
 * resolves that provider and calls the static method, and create() only wraps the provider.
 */
package com.fenvevo.merchant.reader.monitoring.cube;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope and the qualifier are recorded as metadata only, because get() calls the
 * module method again on every invocation.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.fenvevo.merchant.reader.di.dagger.qualifiers.LegacyJavaCompatGson")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HiltCubeMonitoringModule_Companion_ProvideLegacyJavaCompatGsonFactory implements Factory<Gson> {
  private final Provider<Gson> gsonProvider;

  public HiltCubeMonitoringModule_Companion_ProvideLegacyJavaCompatGsonFactory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    return provideLegacyJavaCompatGson(gsonProvider.get());
  }

  public static HiltCubeMonitoringModule_Companion_ProvideLegacyJavaCompatGsonFactory create(
      Provider<Gson> gsonProvider) {
    return new HiltCubeMonitoringModule_Companion_ProvideLegacyJavaCompatGsonFactory(gsonProvider);
  }

  public static Gson provideLegacyJavaCompatGson(Gson gson) {
    // A null result from the module method raises a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(HiltCubeMonitoringModule.Companion.provideLegacyJavaCompatGson(gson));
  }
}
