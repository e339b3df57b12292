/*
 * Builds IsReaderReadyToTransmitUseCase objects for Dagger from two Providers, resolved only when
 * get() runs. get() reads the reader core manager provider, then the wakeup use case provider, and
 * passes both to newInstance, which calls the constructor. If the wakeup provider is a
 * WakeupCardReaderUseCase_Factory, each get() here also constructs a new wakeup use case.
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
public final class IsReaderReadyToTransmitUseCase_Factory implements Factory<IsReaderReadyToTransmitUseCase> {
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  // Held unresolved, so the wakeup use case is not created when this factory is built.
  private final Provider<WakeupCardReaderUseCase> wakeupCardReaderUseCaseProvider;

  public IsReaderReadyToTransmitUseCase_Factory(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<WakeupCardReaderUseCase> wakeupCardReaderUseCaseProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.wakeupCardReaderUseCaseProvider = wakeupCardReaderUseCaseProvider;
  }

  @Override
  public IsReaderReadyToTransmitUseCase get() {
    // If the reader core manager provider throws, the wakeup provider is never called.
    return newInstance(readerCoreManagerProvider.get(), wakeupCardReaderUseCaseProvider.get());
  }

  public static IsReaderReadyToTransmitUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<WakeupCardReaderUseCase> wakeupCardReaderUseCaseProvider) {
    return new IsReaderReadyToTransmitUseCase_Factory(readerCoreManagerProvider, wakeupCardReaderUseCaseProvider);
  }

  // Takes ready dependencies and calls the constructor without null checks.
  public static IsReaderReadyToTransmitUseCase newInstance(ReaderCoreManager readerCoreManager,
      WakeupCardReaderUseCase wakeupCardReaderUseCase) {
    return new IsReaderReadyToTransmitUseCase(readerCoreManager, wakeupCardReaderUseCase);
  }
}
