/*
 * Builds ReaderMfaPreferenceStorage objects for Dagger from a PreferenceStorageBuilder taken from
 * an injected provider. The provider is held unresolved until get() runs, so a builder is fetched
 * on each get() call and handed to newInstance, which can also be called directly with a ready
 * builder.
 */
package com.fenvevo.identity.login.preferences;

import com.fenvevo.core.localstorage.PreferenceStorageBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The reusable scope is only recorded here; this factory itself keeps no instance between calls.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReaderMfaPreferenceStorage_Factory implements Factory<ReaderMfaPreferenceStorage> {
  private final Provider<PreferenceStorageBuilder> preferenceStorageBuilderProvider;

  public ReaderMfaPreferenceStorage_Factory(
      Provider<PreferenceStorageBuilder> preferenceStorageBuilderProvider) {
    this.preferenceStorageBuilderProvider = preferenceStorageBuilderProvider;
  }

  @Override
  public ReaderMfaPreferenceStorage get() {
    return newInstance(preferenceStorageBuilderProvider.get());
  }

  public static ReaderMfaPreferenceStorage_Factory create(
      Provider<PreferenceStorageBuilder> preferenceStorageBuilderProvider) {
    return new ReaderMfaPreferenceStorage_Factory(preferenceStorageBuilderProvider);
  }

  public static ReaderMfaPreferenceStorage newInstance(PreferenceStorageBuilder preferenceStorageBuilder) {
    return new ReaderMfaPreferenceStorage(preferenceStorageBuilder);
  }
}
