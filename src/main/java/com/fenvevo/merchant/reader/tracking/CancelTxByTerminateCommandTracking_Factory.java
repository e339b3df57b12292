/*
 * Builds CancelTxByTerminateCommandTracking objects from providers of an Analytics tracker, a
 * BundleWriter and a BundleReader. The constructor stores the handles. Each get call fetches one
 * value from each provider in that order and passes them to newInstance.
 */
package com.fenvevo.merchant.reader.tracking;

import com.fenvevo.analyticskit.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton, yet nothing here caches, so each get call returns a new tracking object.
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
public final class CancelTxByTerminateCommandTracking_Factory implements Factory<CancelTxByTerminateCommandTracking> {
  // Holds the Analytics provider under the name tracker, matching the tracker parameter that
  // newInstance passes on.
  private final Provider<Analytics> trackerProvider;

  private final Provider<BundleWriter> bundleWriterProvider;

  private final Provider<BundleReader> bundleReaderProvider;

  public CancelTxByTerminateCommandTracking_Factory(Provider<Analytics> trackerProvider,
      Provider<BundleWriter> bundleWriterProvider, Provider<BundleReader> bundleReaderProvider) {
    this.trackerProvider = trackerProvider;
    this.bundleWriterProvider = bundleWriterProvider;
    this.bundleReaderProvider = bundleReaderProvider;
  }

  @Override
  public CancelTxByTerminateCommandTracking get() {
    return newInstance(trackerProvider.get(), bundleWriterProvider.get(), bundleReaderProvider.get());
  }

  public static CancelTxByTerminateCommandTracking_Factory create(
      Provider<Analytics> trackerProvider, Provider<BundleWriter> bundleWriterProvider,
      Provider<BundleReader> bundleReaderProvider) {
    return new CancelTxByTerminateCommandTracking_Factory(trackerProvider, bundleWriterProvider, bundleReaderProvider);
  }

  // Passes the three values positionally. BundleWriter and BundleReader are distinct types, so
  // swapping them does not compile.
  public static CancelTxByTerminateCommandTracking newInstance(Analytics tracker,
      BundleWriter bundleWriter, BundleReader bundleReader) {
    return new CancelTxByTerminateCommandTracking(tracker, bundleWriter, bundleReader);
  }
}
