/*
 * Tells Dagger how to build AppAuthRequestConfigProvider from six injected dependencies. The
 * factory stores a Provider for each one instead of a value, and resolves them only inside get(),
 * so dependencies are fetched at the moment a config provider is requested. create() just wraps
 * the constructor, and newInstance() is the final constructor call, shared with callers that
 * already hold the six values. No scope is recorded, so every get() produces a new object.
 */
package com.fenvevo.merchant.reader.identitylib.ui.activities.ssologin;

import android.content.Context;

import com.fenvevo.base.common.config.ConfigProvider;
import com.fenvevo.base.common.config.model.DeviceInformation;
import com.fenvevo.base.common.network.UriWrapper;
import com.fenvevo.base.common.util.LocaleUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppAuthRequestConfigProvider_Factory implements Factory<AppAuthRequestConfigProvider> {
  /**
   * Kept as a Provider so nothing is resolved when the factory is constructed; none of the six
   * fields is null-checked, so a null provider only fails, with NullPointerException, once get()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<LocaleUtils> localeUtilsProvider;

  private final Provider<ReaderMfaPreferenceStorage> mfaPreferenceStorageProvider;

  private final Provider<UriWrapper> uriWrapperProvider;

  public AppAuthRequestConfigProvider_Factory(Provider<Context> contextProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<ConfigProvider> configProvider, Provider<LocaleUtils> localeUtilsProvider,
      Provider<ReaderMfaPreferenceStorage> mfaPreferenceStorageProvider,
      Provider<UriWrapper> uriWrapperProvider) {
    this.contextProvider = contextProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.configProvider = configProvider;
    this.localeUtilsProvider = localeUtilsProvider;
    this.mfaPreferenceStorageProvider = mfaPreferenceStorageProvider;
    this.uriWrapperProvider = uriWrapperProvider;
  }

  @Override
  public AppAuthRequestConfigProvider get() {
    // Calls each provider once per get(), in constructor-argument order, and passes whatever each
    // returns at that moment straight into the constructor.
    return newInstance(contextProvider.get(), deviceInformationProvider.get(), configProvider.get(), localeUtilsProvider.get(), mfaPreferenceStorageProvider.get(), uriWrapperProvider.get());
  }

  public static AppAuthRequestConfigProvider_Factory create(Provider<Context> contextProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<ConfigProvider> configProvider, Provider<LocaleUtils> localeUtilsProvider,
      Provider<ReaderMfaPreferenceStorage> mfaPreferenceStorageProvider,
      Provider<UriWrapper> uriWrapperProvider) {
    return new AppAuthRequestConfigProvider_Factory(contextProvider, deviceInformationProvider, configProvider, localeUtilsProvider, mfaPreferenceStorageProvider, uriWrapperProvider);
  }

  public static AppAuthRequestConfigProvider newInstance(Context context,
      DeviceInformation deviceInformation, ConfigProvider configProvider, LocaleUtils localeUtils,
      ReaderMfaPreferenceStorage mfaPreferenceStorage, UriWrapper uriWrapper) {
    return new AppAuthRequestConfigProvider(context, deviceInformation, configProvider, localeUtils, mfaPreferenceStorage, uriWrapper);
  }
}
