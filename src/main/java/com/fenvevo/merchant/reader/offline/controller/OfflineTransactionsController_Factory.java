/*
 * Builds the offline transactions controller for dependency injection by taking one instance from
 * each of eight providers and passing them, in a fixed order, to the controller's constructor.
 * create() wraps the providers, and get() resolves them when a controller is requested.
 * newInstance() is the plain construction step that get() ends in, and callers that already hold
 * the objects can call it directly. Nothing is cached here: every get() resolves all eight
 * providers again and returns a new controller.
 */
package com.fenvevo.merchant.reader.offline.controller;

import com.fenvevo.merchant.reader.offline.limits.domain.usecase.GetOfflineLimitsUseCase;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StartOfflineSessionUseCase;
import com.fenvevo.merchant.reader.offline.session.domain.usecase.StopOfflineSessionUseCase;
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase;
import com.fenvevo.merchant.reader.offline.usecase.ObserveOfflineSessionInfoUseCase;
import com.fenvevo.merchant.reader.offline.usecase.UpdateOfflineLimitationsIfEnabledUseCase;
import com.fenvevo.merchant.reader.offline.usecase.UploadOfflineTransactionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTransactionsController_Factory implements Factory<OfflineTransactionsController> {
  /**
   * Each provider is kept unresolved until get() runs, so creating the factory looks nothing up,
   * and a dependency that fails to build only surfaces when a controller is requested.
   */
  private final Provider<StartOfflineSessionUseCase> startOfflineSessionUseCaseProvider;

  private final Provider<StopOfflineSessionUseCase> stopOfflineSessionUseCaseProvider;

  private final Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider;

  private final Provider<GetCurrentOfflineSessionInfoUseCase> getCurrentOfflineSessionInfoUseCaseProvider;

  private final Provider<ObserveOfflineSessionInfoUseCase> observeOfflineSessionInfoUseCaseProvider;

  private final Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider;

  private final Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider;

  private final Provider<OfflineTransactionControllerMapper> mapperProvider;

  /**
   * Stores the eight providers without calling them; the parameter order here is the order in
   * which get() later passes their values to the controller.
   */
  public OfflineTransactionsController_Factory(
      Provider<StartOfflineSessionUseCase> startOfflineSessionUseCaseProvider,
      Provider<StopOfflineSessionUseCase> stopOfflineSessionUseCaseProvider,
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider,
      Provider<GetCurrentOfflineSessionInfoUseCase> getCurrentOfflineSessionInfoUseCaseProvider,
      Provider<ObserveOfflineSessionInfoUseCase> observeOfflineSessionInfoUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider,
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<OfflineTransactionControllerMapper> mapperProvider) {
    this.startOfflineSessionUseCaseProvider = startOfflineSessionUseCaseProvider;
    this.stopOfflineSessionUseCaseProvider = stopOfflineSessionUseCaseProvider;
    this.updateOfflineLimitationsIfEnabledUseCaseProvider = updateOfflineLimitationsIfEnabledUseCaseProvider;
    this.getCurrentOfflineSessionInfoUseCaseProvider = getCurrentOfflineSessionInfoUseCaseProvider;
    this.observeOfflineSessionInfoUseCaseProvider = observeOfflineSessionInfoUseCaseProvider;
    this.uploadOfflineTransactionsUseCaseProvider = uploadOfflineTransactionsUseCaseProvider;
    this.getOfflineLimitsUseCaseProvider = getOfflineLimitsUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public OfflineTransactionsController get() {
    // Java evaluates these arguments left to right, so the start-session provider is resolved
    // first and the mapper last; if one throws, the providers after it are never called and no
    // controller is built.
    return newInstance(startOfflineSessionUseCaseProvider.get(), stopOfflineSessionUseCaseProvider.get(), updateOfflineLimitationsIfEnabledUseCaseProvider.get(), getCurrentOfflineSessionInfoUseCaseProvider.get(), observeOfflineSessionInfoUseCaseProvider.get(), uploadOfflineTransactionsUseCaseProvider.get(), getOfflineLimitsUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Does the same as the constructor, so each call returns a new, independent factory even when
   * given the same providers.
   */
  public static OfflineTransactionsController_Factory create(
      Provider<StartOfflineSessionUseCase> startOfflineSessionUseCaseProvider,
      Provider<StopOfflineSessionUseCase> stopOfflineSessionUseCaseProvider,
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider,
      Provider<GetCurrentOfflineSessionInfoUseCase> getCurrentOfflineSessionInfoUseCaseProvider,
      Provider<ObserveOfflineSessionInfoUseCase> observeOfflineSessionInfoUseCaseProvider,
      Provider<UploadOfflineTransactionsUseCase> uploadOfflineTransactionsUseCaseProvider,
      Provider<GetOfflineLimitsUseCase> getOfflineLimitsUseCaseProvider,
      Provider<OfflineTransactionControllerMapper> mapperProvider) {
    return new OfflineTransactionsController_Factory(startOfflineSessionUseCaseProvider, stopOfflineSessionUseCaseProvider, updateOfflineLimitationsIfEnabledUseCaseProvider, getCurrentOfflineSessionInfoUseCaseProvider, observeOfflineSessionInfoUseCaseProvider, uploadOfflineTransactionsUseCaseProvider, getOfflineLimitsUseCaseProvider, mapperProvider);
  }

  /**
   * get() ends here after resolving its providers, and callers that already hold all eight
   * dependencies can call it directly to skip provider lookup.
   */
  public static OfflineTransactionsController newInstance(
      StartOfflineSessionUseCase startOfflineSessionUseCase,
      StopOfflineSessionUseCase stopOfflineSessionUseCase,
      UpdateOfflineLimitationsIfEnabledUseCase updateOfflineLimitationsIfEnabledUseCase,
      GetCurrentOfflineSessionInfoUseCase getCurrentOfflineSessionInfoUseCase,
      ObserveOfflineSessionInfoUseCase observeOfflineSessionInfoUseCase,
      UploadOfflineTransactionsUseCase uploadOfflineTransactionsUseCase,
      GetOfflineLimitsUseCase getOfflineLimitsUseCase,
      OfflineTransactionControllerMapper mapper) {
    // No checks are made at this step, so whatever each provider returned, null included, reaches
    // the controller constructor unchanged.
    return new OfflineTransactionsController(startOfflineSessionUseCase, stopOfflineSessionUseCase, updateOfflineLimitationsIfEnabledUseCase, getCurrentOfflineSessionInfoUseCase, observeOfflineSessionInfoUseCase, uploadOfflineTransactionsUseCase, getOfflineLimitsUseCase, mapper);
  }
}
