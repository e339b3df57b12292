/*
 * Builds ReaderTtsHelper objects from five providers: a TextToSpeechApi, the
 * ReaderAccessibilityFeatureFlag, a ReaderPreferencesManager, the OrderModel and an Android
 * Context. get() resolves all five in that order and passes them to newInstance, which calls the
 * constructor with matching parameters, while create() wraps the providers without resolving any.
 * The accessibility flag has its own unscoped factory in this package, so which flag object the
 * helper gets depends on how the component binds it.
 */
package com.fenvevo.merchant.reader.helpers;

import android.content.Context;

import com.fenvevo.checkout.core.OrderModel;
import com.fenvevo.merchant.reader.managers.ReaderPreferencesManager;
import com.fenvevo.tts.api.TextToSpeechApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only. get() here builds a new helper each time, and a single shared
 * helper exists only if the component caches this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReaderTtsHelper_Factory implements Factory<ReaderTtsHelper> {
  private final Provider<TextToSpeechApi> textToSpeechApiProvider;

  /**
   * Resolved on each get(), so a new helper may receive a different flag object than an earlier
   * one if the flag stays unscoped.
   */
  private final Provider<ReaderAccessibilityFeatureFlag> readerAccessibilityFeatureFlagProvider;

  private final Provider<ReaderPreferencesManager> readerPreferencesManagerProvider;

  private final Provider<OrderModel> orderModelProvider;

  /**
   * Typed as the plain Android Context, so which context the graph binds is decided outside this
   * factory.
   */
  private final Provider<Context> contextProvider;

  public ReaderTtsHelper_Factory(Provider<TextToSpeechApi> textToSpeechApiProvider,
      Provider<ReaderAccessibilityFeatureFlag> readerAccessibilityFeatureFlagProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<OrderModel> orderModelProvider, Provider<Context> contextProvider) {
    this.textToSpeechApiProvider = textToSpeechApiProvider;
    this.readerAccessibilityFeatureFlagProvider = readerAccessibilityFeatureFlagProvider;
    this.readerPreferencesManagerProvider = readerPreferencesManagerProvider;
    this.orderModelProvider = orderModelProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReaderTtsHelper get() {
    // All five dependencies are resolved in one expression on the calling thread, and a provider
    // that throws stops the helper from being built.
    return newInstance(textToSpeechApiProvider.get(), readerAccessibilityFeatureFlagProvider.get(), readerPreferencesManagerProvider.get(), orderModelProvider.get(), contextProvider.get());
  }

  public static ReaderTtsHelper_Factory create(
      Provider<TextToSpeechApi> textToSpeechApiProvider,
      Provider<ReaderAccessibilityFeatureFlag> readerAccessibilityFeatureFlagProvider,
      Provider<ReaderPreferencesManager> readerPreferencesManagerProvider,
      Provider<OrderModel> orderModelProvider, Provider<Context> contextProvider) {
    return new ReaderTtsHelper_Factory(textToSpeechApiProvider, readerAccessibilityFeatureFlagProvider, readerPreferencesManagerProvider, orderModelProvider, contextProvider);
  }

  /**
   * Parameter order here must stay in step with the resolution order in get() and with the
   * constructor.
   */
  public static ReaderTtsHelper newInstance(TextToSpeechApi textToSpeechApi,
      ReaderAccessibilityFeatureFlag readerAccessibilityFeatureFlag,
      ReaderPreferencesManager readerPreferencesManager, OrderModel orderModel, Context context) {
    return new ReaderTtsHelper(textToSpeechApi, readerAccessibilityFeatureFlag, readerPreferencesManager, orderModel, context);
  }
}
