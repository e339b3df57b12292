/*
 * Fills five fields of BluetoothResetInstructionsFragment for Dagger's MembersInjector. The
 * constructor, or create, stores one Provider per field. injectMembers then calls get on each
 * provider and writes the result into the fragment through the matching static inject method. The
 * fragment's fields stay null until injectMembers runs, so the fragment must be injected before it
 * reads them. Each static inject method assigns the field directly, so the field must be visible
 * from this package.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.base.common.util.WebUtil;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothResetInstructionsUiModelUseCase;
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BluetoothResetInstructionsFragment_MembersInjector implements MembersInjector<BluetoothResetInstructionsFragment> {
  // Kept for the injector's lifetime and asked again on every injectMembers call, so a provider
  // that is not scoped hands each fragment a new object.
  private final Provider<WebUtil> webUtilProvider;

  private final Provider<ConfigProvider> appConfigProvider;

  private final Provider<GetBluetoothResetInstructionsUiModelUseCase> getBluetoothResetInstructionsUiModelUseCaseProvider;

  private final Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  // Takes the five providers in the same order injectMembers later uses them; nothing is requested
  // from them until then.
  public BluetoothResetInstructionsFragment_MembersInjector(
      Provider<WebUtil> webUtilProvider, Provider<ConfigProvider> appConfigProvider,
      Provider<GetBluetoothResetInstructionsUiModelUseCase> getBluetoothResetInstructionsUiModelUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider) {
    this.webUtilProvider = webUtilProvider;
    this.appConfigProvider = appConfigProvider;
    this.getBluetoothResetInstructionsUiModelUseCaseProvider = getBluetoothResetInstructionsUiModelUseCaseProvider;
    this.getBaseSupportUrlByCountryUseCaseProvider = getBaseSupportUrlByCountryUseCaseProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
  }

  // Same as calling the constructor, but typed as MembersInjector so callers depend only on that
  // interface.
  public static MembersInjector<BluetoothResetInstructionsFragment> create(
      Provider<WebUtil> webUtilProvider, Provider<ConfigProvider> appConfigProvider,
      Provider<GetBluetoothResetInstructionsUiModelUseCase> getBluetoothResetInstructionsUiModelUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider) {
    return new BluetoothResetInstructionsFragment_MembersInjector(webUtilProvider, appConfigProvider, getBluetoothResetInstructionsUiModelUseCaseProvider, getBaseSupportUrlByCountryUseCaseProvider, getReaderMarketingNameUseCaseProvider);
  }

  // Every call asks all five providers again, so injecting the same fragment twice replaces each
  // field with whatever its provider returns at that moment.
  @Override
  public void injectMembers(BluetoothResetInstructionsFragment instance) {
    injectWebUtil(instance, webUtilProvider.get());
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectGetBluetoothResetInstructionsUiModelUseCase(instance, getBluetoothResetInstructionsUiModelUseCaseProvider.get());
    injectGetBaseSupportUrlByCountryUseCase(instance, getBaseSupportUrlByCountryUseCaseProvider.get());
    injectGetReaderMarketingNameUseCase(instance, getReaderMarketingNameUseCaseProvider.get());
  }

  // The annotation names the exact field written here. Because the method is static, other code
  // can set this one field without building the injector.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment.appConfigProvider")
  public static void injectAppConfigProvider(BluetoothResetInstructionsFragment instance,
      ConfigProvider appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  // Same direct assignment for the support-URL use case; any earlier value is overwritten.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment.getBaseSupportUrlByCountryUseCase")
  public static void injectGetBaseSupportUrlByCountryUseCase(
      BluetoothResetInstructionsFragment instance,
      GetBaseSupportUrlByCountryUseCase getBaseSupportUrlByCountryUseCase) {
    instance.getBaseSupportUrlByCountryUseCase = getBaseSupportUrlByCountryUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment.getBluetoothResetInstructionsUiModelUseCase")
  public static void injectGetBluetoothResetInstructionsUiModelUseCase(
      BluetoothResetInstructionsFragment instance,
      GetBluetoothResetInstructionsUiModelUseCase getBluetoothResetInstructionsUiModelUseCase) {
    instance.getBluetoothResetInstructionsUiModelUseCase = getBluetoothResetInstructionsUiModelUseCase;
  }

  // Overwrites the field with no null check, so a null argument leaves the field null.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment.getReaderMarketingNameUseCase")
  public static void injectGetReaderMarketingNameUseCase(
      BluetoothResetInstructionsFragment instance,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase) {
    instance.getReaderMarketingNameUseCase = getReaderMarketingNameUseCase;
  }

  // Called first by injectMembers; the field stays null until then.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothResetInstructionsFragment.webUtil")
  public static void injectWebUtil(BluetoothResetInstructionsFragment instance, WebUtil webUtil) {
    instance.webUtil = webUtil;
  }
}
