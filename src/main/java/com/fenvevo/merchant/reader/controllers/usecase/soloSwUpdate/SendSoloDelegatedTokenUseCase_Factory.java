/*
 * Supplies SendSoloDelegatedTokenUseCase for Dagger from two providers, one for the reader core
 * manager and one for the readiness check. create() wraps the providers into a factory, get()
 * resolves both and hands them to newInstance(), and newInstance() calls the constructor. Nothing
 * is cached between calls, so each get() returns a newly constructed use case.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate;

import com.fenvevo.merchant.reader.cardreader.ReaderCoreManager;
import com.fenvevo.merchant.reader.controllers.usecase.IsReaderReadyToTransmitUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendSoloDelegatedTokenUseCase_Factory implements Factory<SendSoloDelegatedTokenUseCase> {
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  private final Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider;

  public SendSoloDelegatedTokenUseCase_Factory(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.isReaderReadyToTransmitUseCaseProvider = isReaderReadyToTransmitUseCaseProvider;
  }

  @Override
  public SendSoloDelegatedTokenUseCase get() {
    // Both providers are asked again on every call, in the order the constructor takes its
    // arguments: the reader core manager first, then the readiness check.
    return newInstance(readerCoreManagerProvider.get(), isReaderReadyToTransmitUseCaseProvider.get());
  }

  public static SendSoloDelegatedTokenUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider) {
    return new SendSoloDelegatedTokenUseCase_Factory(readerCoreManagerProvider, isReaderReadyToTransmitUseCaseProvider);
  }

  /**
   * Builds the object the same way get() does, for callers that already hold both dependencies. It
   * adds no checks of its own.
   */
  public static SendSoloDelegatedTokenUseCase newInstance(ReaderCoreManager readerCoreManager,
      IsReaderReadyToTransmitUseCase isReaderReadyToTransmitUseCase) {
    return new SendSoloDelegatedTokenUseCase(readerCoreManager, isReaderReadyToTransmitUseCase);
  }
}
