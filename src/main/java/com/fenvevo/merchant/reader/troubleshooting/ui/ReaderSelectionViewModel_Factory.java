/*
 * Creates ReaderSelectionViewModel instances for Dagger from a single provider of the
 * country-based reader array use case. create wraps the provider, and each get call reads it and
 * passes the value to newInstance, which invokes the view model constructor. newInstance also lets
 * callers build the view model directly from a use case they already hold.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.troubleshooting.usecase.GetTroubleshootedReaderArrayByCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderSelectionViewModel_Factory implements Factory<ReaderSelectionViewModel> {
  private final Provider<GetTroubleshootedReaderArrayByCountryUseCase> getTroubleshootedReaderArrayByCountryUseCaseProvider;

  public ReaderSelectionViewModel_Factory(
      Provider<GetTroubleshootedReaderArrayByCountryUseCase> getTroubleshootedReaderArrayByCountryUseCaseProvider) {
    this.getTroubleshootedReaderArrayByCountryUseCaseProvider = getTroubleshootedReaderArrayByCountryUseCaseProvider;
  }

  @Override
  public ReaderSelectionViewModel get() {
    // The provider is read on every call rather than cached here, so the factory holds no state
    // beyond the provider itself.
    return newInstance(getTroubleshootedReaderArrayByCountryUseCaseProvider.get());
  }

  public static ReaderSelectionViewModel_Factory create(
      Provider<GetTroubleshootedReaderArrayByCountryUseCase> getTroubleshootedReaderArrayByCountryUseCaseProvider) {
    return new ReaderSelectionViewModel_Factory(getTroubleshootedReaderArrayByCountryUseCaseProvider);
  }

  public static ReaderSelectionViewModel newInstance(
      GetTroubleshootedReaderArrayByCountryUseCase getTroubleshootedReaderArrayByCountryUseCase) {
    return new ReaderSelectionViewModel(getTroubleshootedReaderArrayByCountryUseCase);
  }
}
