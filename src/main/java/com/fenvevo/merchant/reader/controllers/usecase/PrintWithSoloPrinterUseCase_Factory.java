/*
 * Builds PrintWithSoloPrinterUseCase objects for Dagger from a reader core manager provider and a
 * GetIsSoloPrinterConnectedUseCase provider, resolved in that order on every get(). If the second
 * provider is a GetIsSoloPrinterConnectedUseCase_Factory, one get() here can trigger a chain: that
 * factory resolves its five providers, one of which may in turn build a wakeup use case.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;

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
public final class PrintWithSoloPrinterUseCase_Factory implements Factory<PrintWithSoloPrinterUseCase> {
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  // Stays unresolved until get(), so building this factory creates none of the connection check's
  // dependencies.
  private final Provider<GetIsSoloPrinterConnectedUseCase> getIsSoloPrinterConnectedUseCaseProvider;

  public PrintWithSoloPrinterUseCase_Factory(Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<GetIsSoloPrinterConnectedUseCase> getIsSoloPrinterConnectedUseCaseProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.getIsSoloPrinterConnectedUseCaseProvider = getIsSoloPrinterConnectedUseCaseProvider;
  }

  @Override
  public PrintWithSoloPrinterUseCase get() {
    // Each call returns a new use case; a provider that throws aborts construction.
    return newInstance(readerCoreManagerProvider.get(), getIsSoloPrinterConnectedUseCaseProvider.get());
  }

  public static PrintWithSoloPrinterUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<GetIsSoloPrinterConnectedUseCase> getIsSoloPrinterConnectedUseCaseProvider) {
    return new PrintWithSoloPrinterUseCase_Factory(readerCoreManagerProvider, getIsSoloPrinterConnectedUseCaseProvider);
  }

  // Uses dependencies the caller already has and passes them to the constructor unchecked.
  public static PrintWithSoloPrinterUseCase newInstance(ReaderCoreManager readerCoreManager,
      GetIsSoloPrinterConnectedUseCase getIsSoloPrinterConnectedUseCase) {
    return new PrintWithSoloPrinterUseCase(readerCoreManager, getIsSoloPrinterConnectedUseCase);
  }
}
