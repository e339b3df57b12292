/*
 * Fills four fields of BluetoothSetupInstructionsFragment for Dagger's MembersInjector. The
 * constructor, or create, stores one Provider per field. injectMembers calls get on each provider
 * and writes the result into the fragment through the matching static inject method. Until that
 * runs the fields hold null, so the fragment must be injected before using them. Unlike the
 * reset-instructions injector, this one has no marketing-name field.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.base.common.util.WebUtil;
import com.fenvevo.core.system.config.ConfigProvider;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothSetupInstructionsUiModelUseCase;
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase;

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
public final class BluetoothSetupInstructionsFragment_MembersInjector implements MembersInjector<BluetoothSetupInstructionsFragment> {
  // Stored for the injector's lifetime and asked again on each injectMembers call, so an unscoped
  // provider gives each fragment its own object.
  private final Provider<WebUtil> webUtilProvider;

  private final Provider<ConfigProvider> appConfigProvider;

  private final Provider<GetBluetoothSetupInstructionsUiModelUseCase> getBluetoothSetupInstructionsUiModelUseCaseProvider;

  private final Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider;

  // Providers are only stored here; none is called until injectMembers.
  public BluetoothSetupInstructionsFragment_MembersInjector(
      Provider<WebUtil> webUtilProvider, Provider<ConfigProvider> appConfigProvider,
      Provider<GetBluetoothSetupInstructionsUiModelUseCase> getBluetoothSetupInstructionsUiModelUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider) {
    this.webUtilProvider = webUtilProvider;
    this.appConfigProvider = appConfigProvider;
    this.getBluetoothSetupInstructionsUiModelUseCaseProvider = getBluetoothSetupInstructionsUiModelUseCaseProvider;
    this.getBaseSupportUrlByCountryUseCaseProvider = getBaseSupportUrlByCountryUseCaseProvider;
  }

  // Same as the constructor, but returns the MembersInjector interface so callers need not know
  // this class.
  public static MembersInjector<BluetoothSetupInstructionsFragment> create(
      Provider<WebUtil> webUtilProvider, Provider<ConfigProvider> appConfigProvider,
      Provider<GetBluetoothSetupInstructionsUiModelUseCase> getBluetoothSetupInstructionsUiModelUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider) {
    return new BluetoothSetupInstructionsFragment_MembersInjector(webUtilProvider, appConfigProvider, getBluetoothSetupInstructionsUiModelUseCaseProvider, getBaseSupportUrlByCountryUseCaseProvider);
  }

  // Each call fetches all four values anew and overwrites the fields, so injecting the same
  // fragment twice replaces what it held.
  @Override
  public void injectMembers(BluetoothSetupInstructionsFragment instance) {
    injectWebUtil(instance, webUtilProvider.get());
    injectAppConfigProvider(instance, appConfigProvider.get());
    injectGetBluetoothSetupInstructionsUiModelUseCase(instance, getBluetoothSetupInstructionsUiModelUseCaseProvider.get());
    injectGetBaseSupportUrlByCountryUseCase(instance, getBaseSupportUrlByCountryUseCaseProvider.get());
  }

  // The annotation records the exact field written. The static form lets other code set just this
  // field without an injector instance.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment.appConfigProvider")
  public static void injectAppConfigProvider(BluetoothSetupInstructionsFragment instance,
      ConfigProvider appConfigProvider) {
    instance.appConfigProvider = appConfigProvider;
  }

  // Plain assignment with no null check, so a null argument leaves the field null.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment.getBaseSupportUrlByCountryUseCase")
  public static void injectGetBaseSupportUrlByCountryUseCase(
      BluetoothSetupInstructionsFragment instance,
      GetBaseSupportUrlByCountryUseCase getBaseSupportUrlByCountryUseCase) {
    instance.getBaseSupportUrlByCountryUseCase = getBaseSupportUrlByCountryUseCase;
  }

  // Overwrites any earlier value of the field.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment.getBluetoothSetupInstructionsUiModelUseCase")
  public static void injectGetBluetoothSetupInstructionsUiModelUseCase(
      BluetoothSetupInstructionsFragment instance,
      GetBluetoothSetupInstructionsUiModelUseCase getBluetoothSetupInstructionsUiModelUseCase) {
    instance.getBluetoothSetupInstructionsUiModelUseCase = getBluetoothSetupInstructionsUiModelUseCase;
  }

  // First field set by injectMembers.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.BluetoothSetupInstructionsFragment.webUtil")
  public static void injectWebUtil(BluetoothSetupInstructionsFragment instance, WebUtil webUtil) {
    instance.webUtil = webUtil;
  }
}
