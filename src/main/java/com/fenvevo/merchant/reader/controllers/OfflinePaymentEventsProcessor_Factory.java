/*
 * Creates OfflinePaymentEventsProcessor objects from an EventBusWrapper and a
 * ReaderPreferencesManager, each fetched through its own Provider when get() runs. The Singleton
 * scope metadata tells Dagger the binding has a single instance, but this class does not cache.
 * Each get() builds a new processor, so the one-instance rule depends on the component that wraps
 * this factory.
 */
package com.fenvevo.merchant.reader.controllers;

import com.fenvevo.eventbus.integration.EventBusWrapper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OfflinePaymentEventsProcessor_Factory implements Factory<OfflinePaymentEventsProcessor> {
  private final Provider<EventBusWrapper> eventBusWrapperProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  public OfflinePaymentEventsProcessor_Factory(
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    this.eventBusWrapperProvider = eventBusWrapperProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
  }

  @Override
  public OfflinePaymentEventsProcessor get() {
    // Java evaluates arguments left to right, so the event bus wrapper is resolved before the
    // preferences manager. The two arguments must stay in the order of the constructor's
    // parameters.
    return newInstance(eventBusWrapperProvider.get(), readerPreferencesManagerProvider.get());
  }

  public static OfflinePaymentEventsProcessor_Factory create(
      Provider<EventBusWrapper> eventBusWrapperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    return new OfflinePaymentEventsProcessor_Factory(eventBusWrapperProvider, readerPreferencesManagerProvider);
  }

  public static OfflinePaymentEventsProcessor newInstance(EventBusWrapper eventBusWrapper,
      ReaderPreferencesManager readerPreferencesManager) {
    return new OfflinePaymentEventsProcessor(eventBusWrapper, readerPreferencesManager);
  }
}
