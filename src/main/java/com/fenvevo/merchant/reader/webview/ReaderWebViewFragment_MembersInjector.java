/*
 * Sets the observability adapter field on a ReaderWebViewFragment. injectMembers asks the provider
 * for an adapter on each call and hands it to the static setter. The setter writes the fragment's
 * field directly, so that field must stay visible to this package.
 */
package com.fenvevo.merchant.reader.webview;

import com.fenvevo.merchant.reader.monitoring.reader.ReaderObservabilityAdapterApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReaderWebViewFragment_MembersInjector implements MembersInjector<ReaderWebViewFragment> {
  private final Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider;

  public ReaderWebViewFragment_MembersInjector(
      Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider) {
    this.observabilityAdapterProvider = observabilityAdapterProvider;
  }

  public static MembersInjector<ReaderWebViewFragment> create(
      Provider<ReaderObservabilityAdapterApi> observabilityAdapterProvider) {
    return new ReaderWebViewFragment_MembersInjector(observabilityAdapterProvider);
  }

  @Override
  public void injectMembers(ReaderWebViewFragment instance) {
    // Calls get() on every injection; whether fragments share one adapter depends on how the
    // provider is scoped, not on this class.
    injectObservabilityAdapter(instance, observabilityAdapterProvider.get());
  }

  // Static so that callers can set the field with an adapter they already hold, without building
  // an injector.
  @InjectedFieldSignature("com.fenvevo.merchant.reader.webview.ReaderWebViewFragment.observabilityAdapter")
  public static void injectObservabilityAdapter(ReaderWebViewFragment instance,
      ReaderObservabilityAdapterApi observabilityAdapter) {
    instance.observabilityAdapter = observabilityAdapter;
  }
}
