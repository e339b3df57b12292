/*
 * Produces StopOfflineSessionSdkHelper instances for the injection graph by pairing a
 * StopOfflineSessionUseCase with a CoroutinesDispatcherProvider. The static create() stores the
 * two providers; get() then asks each of them for a value, use case first, and forwards both to
 * newInstance, where the helper's constructor is called. No scope is recorded, so callers that
 * need one shared helper must cache it themselves.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StopOfflineSessionUseCase;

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
    "rawtypes"
})
public final class StopOfflineSessionSdkHelper_Factory implements Factory<StopOfflineSessionSdkHelper> {
  private final Provider<StopOfflineSessionUseCase> stopOfflineSessionUseCaseProvider;

  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public StopOfflineSessionSdkHelper_Factory(
      Provider<StopOfflineSessionUseCase> stopOfflineSessionUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.stopOfflineSessionUseCaseProvider = stopOfflineSessionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StopOfflineSessionSdkHelper get() {
    // Providers are queried per call, so a provider that builds new objects gives each helper its
    // own use case and dispatcher provider.
    return newInstance(stopOfflineSessionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static StopOfflineSessionSdkHelper_Factory create(
      Provider<StopOfflineSessionUseCase> stopOfflineSessionUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new StopOfflineSessionSdkHelper_Factory(stopOfflineSessionUseCaseProvider, dispatcherProvider);
  }

  public static StopOfflineSessionSdkHelper newInstance(
      StopOfflineSessionUseCase stopOfflineSessionUseCase,
      CoroutinesDispatcherProvider dispatcherProvider) {
    return new StopOfflineSessionSdkHelper(stopOfflineSessionUseCase, dispatcherProvider);
  }
}
