/*
 * Supplies a Coil ImageLoader to the dependency graph by pulling an application Context and an
 * OkHttpClient from their providers and passing both to the module companion's
 * provideCoilImageLoader. The graph calls create once to wire the two providers, then calls get
 * each time an ImageLoader is needed. get builds through the static provideCoilImageLoader, which
 * is public so it can also be called with ready values and no providers.
 */
package com.fenvevo.merchant.reader.di.hilt;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * These annotations record the Singleton scope and the ApplicationContext qualifier on the Context
 * input. This class itself keeps no instance, so any single-instance reuse has to happen in
 * whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltReaderDependenciesSingletonModule_Companion_ProvideCoilImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HiltReaderDependenciesSingletonModule_Companion_ProvideCoilImageLoaderFactory(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImageLoader get() {
    return provideCoilImageLoader(contextProvider.get(), okHttpClientProvider.get());
  }

  public static HiltReaderDependenciesSingletonModule_Companion_ProvideCoilImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltReaderDependenciesSingletonModule_Companion_ProvideCoilImageLoaderFactory(contextProvider, okHttpClientProvider);
  }

  public static ImageLoader provideCoilImageLoader(Context context, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(HiltReaderDependenciesSingletonModule.Companion.provideCoilImageLoader(context, okHttpClient));
  }
}
