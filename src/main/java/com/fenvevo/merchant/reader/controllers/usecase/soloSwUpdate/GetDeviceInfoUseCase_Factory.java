/*
 * Builds GetDeviceInfoUseCase objects for Dagger by holding one Provider for each of the four
 * constructor dependencies and resolving them when an instance is requested. create() wraps the
 * providers into a factory, get() pulls a value from each one, and newInstance() calls the
 * constructor with those values. The factory keeps no instance of its own, so whether repeated
 * get() calls share any dependency depends only on what each provider returns.
 */
package com.fenvevo.merchant.reader.controllers.usecase.soloSwUpdate;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;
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
public final class GetDeviceInfoUseCase_Factory implements Factory<GetDeviceInfoUseCase> {
  /**
   * The provider fields are final and set once in the constructor. They are read only inside
   * get(), so no dependency is resolved until an instance is asked for.
   */
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  private final Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  public GetDeviceInfoUseCase_Factory(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.isReaderReadyToTransmitUseCaseProvider = isReaderReadyToTransmitUseCaseProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public GetDeviceInfoUseCase get() {
    // Providers are resolved in the constructor's parameter order: reader core manager, readiness
    // check, event bus wrapper, dispatcher provider. If the constructor's parameters are
    // reordered, this call and newInstance() must be changed to match.
    return newInstance(readerCoreManagerProvider.get(), isReaderReadyToTransmitUseCaseProvider.get(), eventBusWrapperProvider.get(), coroutinesDispatcherProvider.get());
  }

  public static GetDeviceInfoUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<IsReaderReadyToTransmitUseCase> isReaderReadyToTransmitUseCaseProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new GetDeviceInfoUseCase_Factory(readerCoreManagerProvider, isReaderReadyToTransmitUseCaseProvider, eventBusWrapperProvider, coroutinesDispatcherProvider);
  }

  /**
   * Skips the providers and takes dependencies that are already resolved. It runs no checks before
   * calling the constructor.
   */
  public static GetDeviceInfoUseCase newInstance(ReaderCoreManager readerCoreManager,
      IsReaderReadyToTransmitUseCase isReaderReadyToTransmitUseCase,
      EventBusWrapper eventBusWrapper, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new GetDeviceInfoUseCase(readerCoreManager, isReaderReadyToTransmitUseCase, eventBusWrapper, coroutinesDispatcherProvider);
  }
}
