/*
 * Builds BluetoothResetInstructionsViewModel for Dagger through the Factory interface. The factory
 * keeps three providers. Each get call asks all three for a value and passes them to newInstance,
 * which calls the view model constructor, so every get returns a new view model.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.troubleshooting.usecase.GetBluetoothResetInstructionsUiModelUseCase;
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BluetoothResetInstructionsViewModel_Factory implements Factory<BluetoothResetInstructionsViewModel> {
  // Providers are stored, not called, so nothing is resolved until get runs.
  private final Provider<GetBluetoothResetInstructionsUiModelUseCase> getBluetoothResetInstructionsUiModelUseCaseProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  private final Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider;

  // Argument order here matches the field order above and the parameter order of create.
  public BluetoothResetInstructionsViewModel_Factory(
      Provider<GetBluetoothResetInstructionsUiModelUseCase> getBluetoothResetInstructionsUiModelUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider) {
    this.getBluetoothResetInstructionsUiModelUseCaseProvider = getBluetoothResetInstructionsUiModelUseCaseProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
    this.getBaseSupportUrlByCountryUseCaseProvider = getBaseSupportUrlByCountryUseCaseProvider;
  }

  @Override
  public BluetoothResetInstructionsViewModel get() {
    // Arguments go in constructor order: the UI-model use case, then the marketing-name use case,
    // then the support-URL use case. Swapping two of them would not compile because their types
    // differ.
    return newInstance(getBluetoothResetInstructionsUiModelUseCaseProvider.get(), getReaderMarketingNameUseCaseProvider.get(), getBaseSupportUrlByCountryUseCaseProvider.get());
  }

  // Each call makes a new factory, unlike the single shared instance kept by the argument-free
  // factories.
  public static BluetoothResetInstructionsViewModel_Factory create(
      Provider<GetBluetoothResetInstructionsUiModelUseCase> getBluetoothResetInstructionsUiModelUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetBaseSupportUrlByCountryUseCase> getBaseSupportUrlByCountryUseCaseProvider) {
    return new BluetoothResetInstructionsViewModel_Factory(getBluetoothResetInstructionsUiModelUseCaseProvider, getReaderMarketingNameUseCaseProvider, getBaseSupportUrlByCountryUseCaseProvider);
  }

  // Lets a caller that already holds the three use cases build the view model without going
  // through providers.
  public static BluetoothResetInstructionsViewModel newInstance(
      GetBluetoothResetInstructionsUiModelUseCase getBluetoothResetInstructionsUiModelUseCase,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase,
      GetBaseSupportUrlByCountryUseCase getBaseSupportUrlByCountryUseCase) {
    return new BluetoothResetInstructionsViewModel(getBluetoothResetInstructionsUiModelUseCase, getReaderMarketingNameUseCase, getBaseSupportUrlByCountryUseCase);
  }
}
