/*
 * Builds WakeupCardReaderUseCase objects for Dagger from three Providers: the reader core manager,
 * the event bus wrapper and the coroutines dispatcher provider. get() resolves them in that order
 * and passes the results to newInstance, which calls the constructor. Factories in this package
 * for the Solo printer connection check and the reader ready check take a wakeup use case
 * provider, so this factory may run once for each use case they build.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.eventbus.integration.EventBusWrapper;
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
public final class WakeupCardReaderUseCase_Factory implements Factory<WakeupCardReaderUseCase> {
  private final Provider<ReaderCoreManager> readerCoreManagerProvider;

  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  // Despite its name, this field is the Provider that supplies a CoroutinesDispatcherProvider
  // object; get() unwraps it once and the use case receives that object, not this Provider.
  private final Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider;

  public WakeupCardReaderUseCase_Factory(Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    this.readerCoreManagerProvider = readerCoreManagerProvider;
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.coroutinesDispatcherProvider = coroutinesDispatcherProvider;
  }

  @Override
  public WakeupCardReaderUseCase get() {
    // Every call builds a new use case; a failure in an earlier provider means the later ones are
    // never called.
    return newInstance(readerCoreManagerProvider.get(), eventBusWrapperProvider.get(), coroutinesDispatcherProvider.get());
  }

  public static WakeupCardReaderUseCase_Factory create(
      Provider<ReaderCoreManager> readerCoreManagerProvider,
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<CoroutinesDispatcherProvider> coroutinesDispatcherProvider) {
    return new WakeupCardReaderUseCase_Factory(readerCoreManagerProvider, eventBusWrapperProvider, coroutinesDispatcherProvider);
  }

  // Here the parameter named coroutinesDispatcherProvider is the unwrapped
  // CoroutinesDispatcherProvider object, passed to the constructor without null checks.
  public static WakeupCardReaderUseCase newInstance(ReaderCoreManager readerCoreManager,
      EventBusWrapper eventBusWrapper, CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    return new WakeupCardReaderUseCase(readerCoreManager, eventBusWrapper, coroutinesDispatcherProvider);
  }
}
