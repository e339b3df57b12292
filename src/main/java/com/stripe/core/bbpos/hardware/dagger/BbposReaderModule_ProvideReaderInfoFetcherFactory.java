/*
 * Dagger factory that builds a ReaderInfoFetcher from a ReaderInfoController and a
 * ReactiveReaderStatusListener. It keeps only the two providers. Each get call pulls values from
 * them and passes them to the static provide method. That method delegates to the
 * BbposReaderModule object and rejects a null result. The Singleton scope in the metadata is not
 * applied here, and get does no caching of its own.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener;
import com.stripe.core.bbpos.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.ReaderInfoFetcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BbposReaderModule_ProvideReaderInfoFetcherFactory implements Factory<ReaderInfoFetcher> {
  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  public BbposReaderModule_ProvideReaderInfoFetcherFactory(
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider) {
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
  }

  @Override
  public ReaderInfoFetcher get() {
    // Providers are resolved only when get runs, in a fixed order: the controller first, then the
    // listener.
    return provideReaderInfoFetcher(readerInfoControllerProvider.get(), readerStatusListenerProvider.get());
  }

  public static BbposReaderModule_ProvideReaderInfoFetcherFactory create(
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider) {
    return new BbposReaderModule_ProvideReaderInfoFetcherFactory(readerInfoControllerProvider, readerStatusListenerProvider);
  }

  public static ReaderInfoFetcher provideReaderInfoFetcher(
      ReaderInfoController readerInfoController, ReactiveReaderStatusListener readerStatusListener) {
    return Preconditions.checkNotNullFromProvides(BbposReaderModule.INSTANCE.provideReaderInfoFetcher(readerInfoController, readerStatusListener));
  }
}
