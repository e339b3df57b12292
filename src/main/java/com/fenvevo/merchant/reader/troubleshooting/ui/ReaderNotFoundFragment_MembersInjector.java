/*
 * Fills the two dependency fields of a ReaderNotFoundFragment: the not-found UI-model use case and
 * the reader marketing name use case. injectMembers asks each stored provider once, use case
 * first, and the static setters write the results straight into the fragment fields.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui;

import com.fenvevo.merchant.reader.troubleshooting.usecase.GetReaderNotFoundUiModelUseCase;
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps only the two providers, so it can inject any number of fragments without carrying state
 * between them.
 */
@DaggerGenerated
@QualifierMetadata
public final class ReaderNotFoundFragment_MembersInjector implements MembersInjector<ReaderNotFoundFragment> {
  private final Provider<GetReaderNotFoundUiModelUseCase> getReaderNotFoundUiModelUseCaseProvider;

  private final Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider;

  public ReaderNotFoundFragment_MembersInjector(
      Provider<GetReaderNotFoundUiModelUseCase> getReaderNotFoundUiModelUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider) {
    this.getReaderNotFoundUiModelUseCaseProvider = getReaderNotFoundUiModelUseCaseProvider;
    this.getReaderMarketingNameUseCaseProvider = getReaderMarketingNameUseCaseProvider;
  }

  public static MembersInjector<ReaderNotFoundFragment> create(
      Provider<GetReaderNotFoundUiModelUseCase> getReaderNotFoundUiModelUseCaseProvider,
      Provider<GetReaderMarketingNameUseCase> getReaderMarketingNameUseCaseProvider) {
    return new ReaderNotFoundFragment_MembersInjector(getReaderNotFoundUiModelUseCaseProvider, getReaderMarketingNameUseCaseProvider);
  }

  @Override
  public void injectMembers(ReaderNotFoundFragment instance) {
    injectGetReaderNotFoundUiModelUseCase(instance, getReaderNotFoundUiModelUseCaseProvider.get());
    injectGetReaderMarketingNameUseCase(instance, getReaderMarketingNameUseCaseProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package. A second call
   * replaces the earlier value.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment.getReaderMarketingNameUseCase")
  public static void injectGetReaderMarketingNameUseCase(ReaderNotFoundFragment instance,
      GetReaderMarketingNameUseCase getReaderMarketingNameUseCase) {
    instance.getReaderMarketingNameUseCase = getReaderMarketingNameUseCase;
  }

  /**
   * Setters are declared in alphabetical order of field name, not injection order. Calling them in
   * a different order has no effect, because neither setter reads the other field.
   */
  @InjectedFieldSignature("com.fenvevo.merchant.reader.troubleshooting.ui.ReaderNotFoundFragment.getReaderNotFoundUiModelUseCase")
  public static void injectGetReaderNotFoundUiModelUseCase(ReaderNotFoundFragment instance,
      GetReaderNotFoundUiModelUseCase getReaderNotFoundUiModelUseCase) {
    instance.getReaderNotFoundUiModelUseCase = getReaderNotFoundUiModelUseCase;
  }
}
