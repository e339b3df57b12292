/*
 * Builds ReaderFirmwareUpdateTracking objects from providers of an Analytics tracker, a
 * CardReaderHelper and a ReaderPreferencesManager. The constructor or create stores the handles.
 * get fetches one value from each, left to right, and hands them to newInstance, which calls the
 * tracking constructor in the same order.
 */
package com.fenvevo.merchant.reader.tracking;

import com.fenvevo.analyticskit.Analytics;
import com.fenvevo.merchant.reader.helpers.CardReaderHelper;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata records no scope annotation on the tracking class, and each get call
 * constructs a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ReaderFirmwareUpdateTracking_Factory implements Factory<ReaderFirmwareUpdateTracking> {
  // The Analytics provider is kept as trackerProvider, matching the tracker parameter of
  // newInstance.
  private final Provider<Analytics> trackerProvider;

  private final Provider<CardReaderHelper> cardReaderHelperProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  public ReaderFirmwareUpdateTracking_Factory(Provider<Analytics> trackerProvider,
      Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.cardReaderHelperProvider = cardReaderHelperProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
  }

  @Override
  public ReaderFirmwareUpdateTracking get() {
    // If a provider throws, the later providers are not called and no tracking object is created.
    return newInstance(trackerProvider.get(), cardReaderHelperProvider.get(), readerPreferencesManagerProvider.get());
  }

  public static ReaderFirmwareUpdateTracking_Factory create(
      Provider<Analytics> trackerProvider, Provider<CardReaderHelper> cardReaderHelperProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider) {
    return new ReaderFirmwareUpdateTracking_Factory(trackerProvider, cardReaderHelperProvider, readerPreferencesManagerProvider);
  }

  // Construction without providers. The three parameters have distinct types, so the compiler
  // rejects any reordering.
  public static ReaderFirmwareUpdateTracking newInstance(Analytics tracker,
      CardReaderHelper cardReaderHelper, ReaderPreferencesManager readerPreferencesManager) {
    return new ReaderFirmwareUpdateTracking(tracker, cardReaderHelper, readerPreferencesManager);
  }
}
