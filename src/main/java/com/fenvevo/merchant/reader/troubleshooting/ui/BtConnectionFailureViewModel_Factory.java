/*
 * Builds BtConnectionFailureViewModel instances from four providers. The providers are stored
 * once, and each get() resolves them and passes the results to the view model constructor through
 * newInstance. Unlike the fragment injectors in this package, nothing is written into fields
 * afterwards: the view model receives all its dependencies as constructor arguments.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase;
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Keeps no view model it has already built, so every get() returns a new one. Any sharing of a
 * single instance has to come from whatever wraps this factory.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class BtConnectionFailureViewModel_Factory implements Factory<BtConnectionFailureViewModel> {
  /**
   * These four providers cover config, marketing name, device type and support URL. The fragment
   * injector needs two more: WebUtil and the connection-failure UI-model use case.
   */
  private final Provider<ConfigProvider> configProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  private final Provider<GetMobileDeviceTypeUseCase> getMobileDeviceTypeUseCaseProvider;

  private final Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider;

  public BtConnectionFailureViewModel_Factory(Provider<ConfigProvider> configProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetMobileDeviceTypeUseCase> getMobileDeviceTypeUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider) {
    this.configProvider = configProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
    this.getMobileDeviceTypeUseCaseProvider = getMobileDeviceTypeUseCaseProvider;
    this.getBaseSupportUrlByCountryUseCaseProvider = getBaseSupportUrlByCountryUseCaseProvider;
  }

  @Override
  public BtConnectionFailureViewModel get() {
    return newInstance(configProvider.get(), getReaderMarketingNameUseCaseProvider.get(), getMobileDeviceTypeUseCaseProvider.get(), getBaseSupportUrlByCountryUseCaseProvider.get());
  }

  public static BtConnectionFailureViewModel_Factory create(
      Provider<ConfigProvider> configProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetMobileDeviceTypeUseCase> getMobileDeviceTypeUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider) {
    return new BtConnectionFailureViewModel_Factory(configProvider, getReaderMarketingNameUseCaseProvider, getMobileDeviceTypeUseCaseProvider, getBaseSupportUrlByCountryUseCaseProvider);
  }

  /**
   * Bypasses the providers, so a caller that already holds all four objects can build the view
   * model directly. The argument order must follow the view model constructor.
   */
  public static BtConnectionFailureViewModel newInstance(ConfigProvider configProvider,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase,
      GetMobileDeviceTypeUseCase getMobileDeviceTypeUseCase,
      GetBaseSupportUrlByCountryUseCase getBaseSupportUrlByCountryUseCase) {
    return new BtConnectionFailureViewModel(configProvider, getReaderMarketingNameUseCase, getMobileDeviceTypeUseCase, getBaseSupportUrlByCountryUseCase);
  }
}
