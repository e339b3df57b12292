/*
 * Dagger factory that builds ReaderMfaPreferenceStorage from a PreferenceStorageBuilder taken from
 * the injected Provider each time get() runs.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin;

import com.fenvevo.base.common.storage.PreferenceStorageBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the dagger.Reusable scope for the component; the factory itself still constructs a new
 * storage on every get(), so any reuse happens outside this class.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class ReaderMfaPreferenceStorage_Factory implements Factory<ReaderMfaPreferenceStorage> {
  private final Provider<PreferenceStorageBuilder> preferenceStorageBuilderProvider;

  public ReaderMfaPreferenceStorage_Factory(
      Provider<PreferenceStorageBuilder> preferenceStorageBuilderProvider) {
    this.preferenceStorageBuilderProvider = preferenceStorageBuilderProvider;
  }

  @Override
  public ReaderMfaPreferenceStorage get() {
    // The builder is fetched on each call rather than at construction, so building the factory
    // does not require the builder to be resolved yet.
    return newInstance(preferenceStorageBuilderProvider.get());
  }

  public static ReaderMfaPreferenceStorage_Factory create(
      Provider<PreferenceStorageBuilder> preferenceStorageBuilderProvider) {
    return new ReaderMfaPreferenceStorage_Factory(preferenceStorageBuilderProvider);
  }

  public static ReaderMfaPreferenceStorage newInstance(
      PreferenceStorageBuilder preferenceStorageBuilder) {
    return new ReaderMfaPreferenceStorage(preferenceStorageBuilder);
  }
}
