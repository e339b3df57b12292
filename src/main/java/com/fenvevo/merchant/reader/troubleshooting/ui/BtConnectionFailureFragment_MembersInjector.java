/*
 * Fills the six dependency fields of a BtConnectionFailureFragment from javax.inject providers.
 * The constructor, or create, stores one provider per dependency. injectMembers then asks each
 * provider for a value and hands it to a matching static setter, which assigns the fragment field
 * directly. The fragment ends up holding the provided objects, not the providers, and the fields
 * are filled in a fixed order.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.base.common.util.WebUtil;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBtConnectionFailureUiModelUseCase;
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase;
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The only state is the six providers, so one injector can fill any number of fragments. Each
 * injection asks every provider again, so whether two fragments share an object depends on how
 * each provider is scoped.
 */
@DaggerGenerated
@QualifierMetadata
public final class BtConnectionFailureFragment_MembersInjector implements MembersInjector<BtConnectionFailureFragment> {
  /**
   * Each provider field feeds the fragment field with the same name minus the Provider suffix. The
   * exception is configProvider, which feeds a fragment field that is also called configProvider.
   */
  private final Provider<WebUtil> webUtilProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<GetBtConnectionFailureUiModelUseCase> getBtConnectionFailureUiModelUseCaseProvider;

  private final Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  private final Provider<GetMobileDeviceTypeUseCase> getMobileDeviceTypeUseCaseProvider;

  public BtConnectionFailureFragment_MembersInjector(Provider<WebUtil> webUtilProvider,
      Provider<ConfigProvider> configProvider,
      Provider<GetBtConnectionFailureUiModelUseCase> getBtConnectionFailureUiModelUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetMobileDeviceTypeUseCase> getMobileDeviceTypeUseCaseProvider) {
    this.webUtilProvider = webUtilProvider;
    this.configProvider = configProvider;
    this.getBtConnectionFailureUiModelUseCaseProvider = getBtConnectionFailureUiModelUseCaseProvider;
    this.getBaseSupportUrlByCountryUseCaseProvider = getBaseSupportUrlByCountryUseCaseProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
    this.getMobileDeviceTypeUseCaseProvider = getMobileDeviceTypeUseCaseProvider;
  }

  /**
   * Only wraps the constructor, so its parameters must stay in the same order as the constructor's
   * when a dependency is added or removed.
   */
  public static MembersInjector<BtConnectionFailureFragment> create(
      Provider<WebUtil> webUtilProvider, Provider<ConfigProvider> configProvider,
      Provider<GetBtConnectionFailureUiModelUseCase> getBtConnectionFailureUiModelUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetMobileDeviceTypeUseCase> getMobileDeviceTypeUseCaseProvider) {
    return new BtConnectionFailureFragment_MembersInjector(webUtilProvider, configProvider, getBtConnectionFailureUiModelUseCaseProvider, getBaseSupportUrlByCountryUseCaseProvider, getReaderMarketingNameUseCaseProvider, getMobileDeviceTypeUseCaseProvider);
  }

  @Override
  public void injectMembers(BtConnectionFailureFragment instance) {
    injectWebUtil(instance, webUtilProvider.get());
    injectConfigProvider(instance, configProvider.get());
    injectGetBtConnectionFailureUiModelUseCase(instance, getBtConnectionFailureUiModelUseCaseProvider.get());
    injectGetBaseSupportUrlByCountryUseCase(instance, getBaseSupportUrlByCountryUseCaseProvider.get());
    injectGetReaderMarketingNameUseCase(instance, getReaderMarketingNameUseCaseProvider.get());
    injectGetMobileDeviceTypeUseCase(instance, getMobileDeviceTypeUseCaseProvider.get());
  }

  /**
   * The annotation names the fragment field that this setter writes. A plain assignment like this
   * needs the field to be reachable from this package, and a null argument is stored as it is.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment.configProvider")
  public static void injectConfigProvider(BtConnectionFailureFragment instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  /**
   * Can be called on its own to set just this one field. It overwrites whatever value the field
   * held before.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment.getBaseSupportUrlByCountryUseCase")
  public static void injectGetBaseSupportUrlByCountryUseCase(BtConnectionFailureFragment instance,
      GetBaseSupportUrlByCountryUseCase getBaseSupportUrlByCountryUseCase) {
    instance.getBaseSupportUrlByCountryUseCase = getBaseSupportUrlByCountryUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment.getBtConnectionFailureUiModelUseCase")
  public static void injectGetBtConnectionFailureUiModelUseCase(
      BtConnectionFailureFragment instance,
      GetBtConnectionFailureUiModelUseCase getBtConnectionFailureUiModelUseCase) {
    instance.getBtConnectionFailureUiModelUseCase = getBtConnectionFailureUiModelUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment.getMobileDeviceTypeUseCase")
  public static void injectGetMobileDeviceTypeUseCase(BtConnectionFailureFragment instance,
      GetMobileDeviceTypeUseCase getMobileDeviceTypeUseCase) {
    instance.getMobileDeviceTypeUseCase = getMobileDeviceTypeUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment.getReaderMarketingNameUseCase")
  public static void injectGetReaderMarketingNameUseCase(BtConnectionFailureFragment instance,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase) {
    instance.getReaderMarketingNameUseCase = getReaderMarketingNameUseCase;
  }

  /**
   * Listed last among the setters but called first by injectMembers. The setters do not depend on
   * each other, so the order in which they are declared has no effect.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BtConnectionFailureFragment.webUtil")
  public static void injectWebUtil(BtConnectionFailureFragment instance, WebUtil webUtil) {
    instance.webUtil = webUtil;
  }
}
