/*
 * Builds GetCurrentOfflineSessionInfoHelper objects from four providers: the session-info use
 * case, a coroutine dispatcher provider, the identity model and a ValidateSameMerchantUseCase.
 * get() resolves all four in that fixed order and passes them to newInstance, which calls the
 * constructor in the same order. create() wraps the providers without resolving anything, so no
 * dependency is built until get() runs.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.core.system.concurrency.CoroutinesDispatcherProvider;
import com.fenvevo.identity.login.models.IdentityModel;
import com.fenvevo.merchant.reader.offline.usecase.GetCurrentOfflineSessionInfoUseCase;
import com.fenvevo.merchant.reader.offline.usecase.ValidateSameMerchantUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each request for the helper builds a new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentOfflineSessionInfoHelper_Factory implements Factory<GetCurrentOfflineSessionInfoHelper> {
  private final Provider<GetCurrentOfflineSessionInfoUseCase> useCaseProvider;

  /**
   * Holds a Provider of CoroutinesDispatcherProvider. get() resolves it to that dispatcher
   * provider object, which is then passed on as the helper's dispatcherProvider argument.
   */
  private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

  private final Provider<IdentityModel> identityModelProvider;

  /**
   * Supplies the ValidateSameMerchantUseCase, which is passed as the helper's fourth constructor
   * argument.
   */
  private final Provider<ValidateSameMerchantUseCase> getSameMerchantUseCaseProvider;

  public GetCurrentOfflineSessionInfoHelper_Factory(
      Provider<GetCurrentOfflineSessionInfoUseCase> useCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<IdentityModel> identityModelProvider,
      Provider<ValidateSameMerchantUseCase> getSameMerchantUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.identityModelProvider = identityModelProvider;
    this.getSameMerchantUseCaseProvider = getSameMerchantUseCaseProvider;
  }

  @Override
  public GetCurrentOfflineSessionInfoHelper get() {
    // The argument order must match newInstance's parameters. Because all four types differ, a
    // swap would fail to compile rather than silently miswire the helper.
    return newInstance(useCaseProvider.get(), dispatcherProvider.get(), identityModelProvider.get(), getSameMerchantUseCaseProvider.get());
  }

  public static GetCurrentOfflineSessionInfoHelper_Factory create(
      Provider<GetCurrentOfflineSessionInfoUseCase> useCaseProvider,
      Provider<CoroutinesDispatcherProvider> dispatcherProvider,
      Provider<IdentityModel> identityModelProvider,
      Provider<ValidateSameMerchantUseCase> getSameMerchantUseCaseProvider) {
    return new GetCurrentOfflineSessionInfoHelper_Factory(useCaseProvider, dispatcherProvider, identityModelProvider, getSameMerchantUseCaseProvider);
  }

  /**
   * Builds a helper directly when the caller already holds all four dependencies.
   */
  public static GetCurrentOfflineSessionInfoHelper newInstance(
      GetCurrentOfflineSessionInfoUseCase useCase,
      CoroutinesDispatcherProvider dispatcherProvider, IdentityModel identityModel,
      ValidateSameMerchantUseCase getSameMerchantUseCase) {
    return new GetCurrentOfflineSessionInfoHelper(useCase, dispatcherProvider, identityModel, getSameMerchantUseCase);
  }
}
