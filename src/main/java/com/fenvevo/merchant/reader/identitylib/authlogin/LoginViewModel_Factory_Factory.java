/*
 * Supplies LoginViewModel.Factory objects, the nested factory type rather than the view model
 * itself, to Dagger. Three providers, for the Firebase wrapper, the offline-limitations use case
 * and the legacy login logger, are stored at construction; get() resolves all three and passes
 * them to newInstance, which calls the nested Factory's constructor. The constructor, create,
 * get() and newInstance all use the same parameter order, so a change to the dependency list has
 * to be made consistently in each of them.
 */
package com.fenvevo.merchant.reader.identitylib.authlogin;

import com.fenvevo.base.analytics.observability.FirebaseWrapper;
import com.fenvevo.merchant.reader.offline.usecase.UpdateOfflineLimitationsIfEnabledUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginViewModel_Factory_Factory implements Factory<LoginViewModel.Factory> {
  private final Provider<FirebaseWrapper> firebaseWrapperProvider;

  private final Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider;

  private final Provider<LegacyLoginObservabilityLogger> legacyLoginObservabilityLoggerProvider;

  public LoginViewModel_Factory_Factory(Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider,
      Provider<LegacyLoginObservabilityLogger> legacyLoginObservabilityLoggerProvider) {
    this.firebaseWrapperProvider = firebaseWrapperProvider;
    this.updateOfflineLimitationsIfEnabledUseCaseProvider = updateOfflineLimitationsIfEnabledUseCaseProvider;
    this.legacyLoginObservabilityLoggerProvider = legacyLoginObservabilityLoggerProvider;
  }

  @Override
  public LoginViewModel.Factory get() {
    // Java evaluates arguments left to right, so the providers are queried Firebase first, then
    // the offline use case, then the logger; each call yields a new LoginViewModel.Factory.
    return newInstance(firebaseWrapperProvider.get(), updateOfflineLimitationsIfEnabledUseCaseProvider.get(), legacyLoginObservabilityLoggerProvider.get());
  }

  public static LoginViewModel_Factory_Factory create(
      Provider<FirebaseWrapper> firebaseWrapperProvider,
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider,
      Provider<LegacyLoginObservabilityLogger> legacyLoginObservabilityLoggerProvider) {
    // Only wraps the providers in a new factory; no dependency is resolved here.
    return new LoginViewModel_Factory_Factory(firebaseWrapperProvider, updateOfflineLimitationsIfEnabledUseCaseProvider, legacyLoginObservabilityLoggerProvider);
  }

  public static LoginViewModel.Factory newInstance(FirebaseWrapper firebaseWrapper,
      UpdateOfflineLimitationsIfEnabledUseCase updateOfflineLimitationsIfEnabledUseCase,
      LegacyLoginObservabilityLogger legacyLoginObservabilityLogger) {
    return new LoginViewModel.Factory(firebaseWrapper, updateOfflineLimitationsIfEnabledUseCase, legacyLoginObservabilityLogger);
  }
}
