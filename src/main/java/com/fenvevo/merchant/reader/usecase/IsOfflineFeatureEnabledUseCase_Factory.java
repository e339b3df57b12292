/*
 * Supplies IsOfflineFeatureEnabledUseCase to Dagger by resolving a ReaderConfigurationModel from
 * its provider and passing it to the use case's constructor.
 */
package com.fenvevo.merchant.reader.usecase;

import com.fenvevo.merchant.reader.models.ReaderConfigurationModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IsOfflineFeatureEnabledUseCase_Factory implements Factory<IsOfflineFeatureEnabledUseCase> {
  private final Provider<ReaderConfigurationModel> readerConfigurationModelProvider;

  /**
   * The provider is stored as given, without a null check, so a null one fails only when get()
   * runs.
   */
  public IsOfflineFeatureEnabledUseCase_Factory(
      Provider<ReaderConfigurationModel> readerConfigurationModelProvider) {
    this.readerConfigurationModelProvider = readerConfigurationModelProvider;
  }

  /**
   * The configuration model is obtained again for every call, and each call returns a new use
   * case.
   */
  @Override
  public IsOfflineFeatureEnabledUseCase get() {
    return newInstance(readerConfigurationModelProvider.get());
  }

  public static IsOfflineFeatureEnabledUseCase_Factory create(
      Provider<ReaderConfigurationModel> readerConfigurationModelProvider) {
    return new IsOfflineFeatureEnabledUseCase_Factory(readerConfigurationModelProvider);
  }

  public static IsOfflineFeatureEnabledUseCase newInstance(
      ReaderConfigurationModel readerConfigurationModel) {
    return new IsOfflineFeatureEnabledUseCase(readerConfigurationModel);
  }
}
