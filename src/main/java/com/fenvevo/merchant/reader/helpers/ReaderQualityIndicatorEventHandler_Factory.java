/*
 * Builds ReaderQualityIndicatorEventHandler objects for Dagger from four providers: preferences
 * manager, card reader helper, observability adapter and event bus wrapper. The constructor and
 * create only store the providers, so nothing is resolved until get(). Each get() pulls one value
 * from every provider and hands them to newInstance.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.base.common.eventbus.EventBusWrapper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded here only as metadata. This class keeps no instance, so each
 * direct get() call constructs a new handler. A single shared handler exists only if the caller of
 * get() keeps the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ReaderQualityIndicatorEventHandler_Factory implements Factory<ReaderQualityIndicatorEventHandler> {
    private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

    private final Provider<CardReaderHelper> cardReaderHelperProvider;

    private final Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider;

    private final Provider<EventBusWrapper> eventBusWrapperProvider;

    public ReaderQualityIndicatorEventHandler_Factory(
            Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
            Provider<CardReaderHelper> cardReaderHelperProvider,
            Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider,
            Provider<EventBusWrapper> eventBusWrapperProvider) {
        this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
        this.cardReaderHelperProvider = cardReaderHelperProvider;
        this.observabilityAdapterProvider = observabilityAdapterProvider;
        this.eventBusWrapperProvider = eventBusWrapperProvider;
    }

    @Override
    public ReaderQualityIndicatorEventHandler get() {
        // Arguments are evaluated in order, so the preferences manager is fetched first and the
        // event bus wrapper last. An exception from any provider ends the call before the handler
        // constructor runs.
        return newInstance(readerPreferencesManagerProvider.get(), cardReaderHelperProvider.get(), observabilityAdapterProvider.get(), eventBusWrapperProvider.get());
    }

    // Does the same as the constructor. The providers stay unresolved, so each later get() asks
    // them again.
    public static ReaderQualityIndicatorEventHandler_Factory create(
            Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
            Provider<CardReaderHelper> cardReaderHelperProvider,
            Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider,
            Provider<EventBusWrapper> eventBusWrapperProvider) {
        return new ReaderQualityIndicatorEventHandler_Factory(readerPreferencesManagerProvider, cardReaderHelperProvider, observabilityAdapterProvider, eventBusWrapperProvider);
    }

    // Expects the dependencies already resolved, in the same order that get() fetches them.
    // Nothing here checks for null.
    public static ReaderQualityIndicatorEventHandler newInstance(
            ReaderPreferencesManager readerPreferencesManager, CardReaderHelper cardReaderHelper,
            ReaderObservabilityAdapterApi observabilityAdapter, EventBusWrapper eventBusWrapper) {
        return new ReaderQualityIndicatorEventHandler(readerPreferencesManager, cardReaderHelper, observabilityAdapter, eventBusWrapper);
    }
}
