/*
 * Wires a StartOfflineSessionSdkHelper from a StartOfflineSessionUseCase and a
 * CoroutinesDispatcherProvider. The factory stores only providers, so building it resolves
 * nothing; each get() fetches both dependencies and passes them to newInstance, which invokes the
 * constructor in the same parameter order. Because @ScopeMetadata names no scope, two get() calls
 * give two distinct helpers.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase;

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
public final class StartOfflineSessionSdkHelper_Factory implements Factory<StartOfflineSessionSdkHelper> {
  private final Provider<StartOfflineSessionUseCase> startOfflineSessionUseCaseProvider;

  // Supplies the dispatcher provider the helper receives; this factory does nothing with the value
  // beyond forwarding it.
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  public StartOfflineSessionSdkHelper_Factory(
      Provider<StartOfflineSessionUseCase> startOfflineSessionUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    this.startOfflineSessionUseCaseProvider = startOfflineSessionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StartOfflineSessionSdkHelper get() {
    return newInstance(startOfflineSessionUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static StartOfflineSessionSdkHelper_Factory create(
      Provider<StartOfflineSessionUseCase> startOfflineSessionUseCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
    return new StartOfflineSessionSdkHelper_Factory(startOfflineSessionUseCaseProvider, dispatcherProvider);
  }

  // Static entry that takes ready-made objects, letting code build the helper without any Provider
  // in hand.
  public static StartOfflineSessionSdkHelper newInstance(
      StartOfflineSessionUseCase startOfflineSessionUseCase,
      CoroutinesDispatcherProvider dispatcherProvider) {
    return new StartOfflineSessionSdkHelper(startOfflineSessionUseCase, dispatcherProvider);
  }
}
