/*
 * Fills the three use-case fields of a ReaderSelectionFragment that already exists, which is how
 * Dagger does field injection for classes the framework creates. create stores one provider per
 * field. injectMembers then reads each provider once and writes each result through the matching
 * static inject method, which assigns the fragment field directly. The static methods can also be
 * called on their own to set a single field. Injection must happen before the fragment reads those
 * fields, since nothing here runs when the fragment is constructed.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderSelectionIconUseCase;
import com.fenvevo.merchant.reader.troubleshooting.usecase.GetTroubleshootedReaderArrayByCountryUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReaderSelectionFragment_MembersInjector implements MembersInjector<ReaderSelectionFragment> {
  /**
   * There is one provider per injected field; each is held unchanged and read only inside
   * injectMembers.
   */
  private final Provider<GetReaderSelectionIconUseCase> getReaderSelectionIconUseCaseProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  private final Provider<GetTroubleshootedReaderArrayByCountryUseCase> getTroubleshootedReaderArrayByCountryUseCaseProvider;

  public ReaderSelectionFragment_MembersInjector(
      Provider<GetReaderSelectionIconUseCase> getReaderSelectionIconUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetTroubleshootedReaderArrayByCountryUseCase> getTroubleshootedReaderArrayByCountryUseCaseProvider) {
    this.getReaderSelectionIconUseCaseProvider = getReaderSelectionIconUseCaseProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
    this.getTroubleshootedReaderArrayByCountryUseCaseProvider = getTroubleshootedReaderArrayByCountryUseCaseProvider;
  }

  public static MembersInjector<ReaderSelectionFragment> create(
      Provider<GetReaderSelectionIconUseCase> getReaderSelectionIconUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider,
      Provider<GetTroubleshootedReaderArrayByCountryUseCase> getTroubleshootedReaderArrayByCountryUseCaseProvider) {
    return new ReaderSelectionFragment_MembersInjector(getReaderSelectionIconUseCaseProvider, getReaderMarketingNameUseCaseProvider, getTroubleshootedReaderArrayByCountryUseCaseProvider);
  }

  @Override
  public void injectMembers(ReaderSelectionFragment instance) {
    // Fields are set in the order icon, marketing name, reader array. Every provider is queried on
    // each call, so injecting the same fragment twice overwrites the fields with whatever the
    // providers return the second time.
    injectGetReaderSelectionIconUseCase(instance, getReaderSelectionIconUseCaseProvider.get());
    injectGetReaderMarketingNameUseCase(instance, getReaderMarketingNameUseCaseProvider.get());
    injectGetTroubleshootedReaderArrayByCountryUseCase(instance, getTroubleshootedReaderArrayByCountryUseCaseProvider.get());
  }

  /**
   * The InjectedFieldSignature string names the target field and must match the fragment's field
   * name. That field has to be non-private for this direct assignment to compile.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment.getReaderMarketingNameUseCase")
  public static void injectGetReaderMarketingNameUseCase(ReaderSelectionFragment instance,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase) {
    instance.getReaderMarketingNameUseCase = getReaderMarketingNameUseCase;
  }

  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment.getReaderSelectionIconUseCase")
  public static void injectGetReaderSelectionIconUseCase(ReaderSelectionFragment instance,
      GetReaderSelectionIconUseCase getReaderSelectionIconUseCase) {
    instance.getReaderSelectionIconUseCase = getReaderSelectionIconUseCase;
  }

  /**
   * Like the other inject methods, this assigns without a null check, so a null argument simply
   * clears the field.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.ReaderSelectionFragment.getTroubleshootedReaderArrayByCountryUseCase")
  public static void injectGetTroubleshootedReaderArrayByCountryUseCase(
      ReaderSelectionFragment instance,
      GetTroubleshootedReaderArrayByCountryUseCase getTroubleshootedReaderArrayByCountryUseCase) {
    instance.getTroubleshootedReaderArrayByCountryUseCase = getTroubleshootedReaderArrayByCountryUseCase;
  }
}
