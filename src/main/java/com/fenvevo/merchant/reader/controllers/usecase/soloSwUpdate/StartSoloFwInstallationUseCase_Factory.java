/*
 * Supplies StartSoloFwInstallationUseCase for Dagger from the same two dependencies the
 * delegated-token factory uses: a reader core manager and a readiness check. create() wraps the
 * two providers, get() resolves them and passes them to newInstance(), and newInstance() calls the
 * constructor directly. The factory holds no instance, so every get() builds a new one.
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
public final class StartSoloFwInstallationUseCase_Factory implements Factory<StartSoloFwInstallationUseCase> {
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  private final Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider;

  public StartSoloFwInstallationUseCase_Factory(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.isReaderReadyToTransmitUseCaseProvider = isReaderReadyToTransmitUseCaseProvider;
  }

  @Override
  public StartSoloFwInstallationUseCase get() {
    // The arguments must follow the constructor's order, reader core manager first and readiness
    // check second. Both providers are queried afresh on each call.
    return newInstance(readerCoreManagerProvider.get(), isReaderReadyToTransmitUseCaseProvider.get());
  }

  public static StartSoloFwInstallationUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider) {
    return new StartSoloFwInstallationUseCase_Factory(readerCoreManagerProvider, isReaderReadyToTransmitUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and constructs the use case without validating
   * them.
   */
  public static StartSoloFwInstallationUseCase newInstance(ReaderCoreManager readerCoreManager,
      IsReaderReadyToTransmitUseCase isReaderReadyToTransmitUseCase) {
    return new StartSoloFwInstallationUseCase(readerCoreManager, isReaderReadyToTransmitUseCase);
  }
}
