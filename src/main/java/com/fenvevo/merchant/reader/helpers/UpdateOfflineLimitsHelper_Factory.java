/*
 * Supplies UpdateOfflineLimitsHelper instances to dependency injection, each wrapping the
 * UpdateOfflineLimitationsIfEnabledUseCase that the held provider returns when get() runs. The
 * constructor and create() only store that provider, so the use case is not requested until a
 * helper is; newInstance is the step that calls the helper constructor, and it can also be called
 * directly with a use case in hand.
 */
package com.fenvevo.merchant.reader.helpers;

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
    "rawtypes"
})
public final class UpdateOfflineLimitsHelper_Factory implements Factory<UpdateOfflineLimitsHelper> {
  private final Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider;

  public UpdateOfflineLimitsHelper_Factory(
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider) {
    this.updateOfflineLimitationsIfEnabledUseCaseProvider = updateOfflineLimitationsIfEnabledUseCaseProvider;
  }

  @Override
  public UpdateOfflineLimitsHelper get() {
    // Unscoped binding: no helper is reused between calls.
    return newInstance(updateOfflineLimitationsIfEnabledUseCaseProvider.get());
  }

  public static UpdateOfflineLimitsHelper_Factory create(
      Provider<UpdateOfflineLimitationsIfEnabledUseCase> updateOfflineLimitationsIfEnabledUseCaseProvider) {
    return new UpdateOfflineLimitsHelper_Factory(updateOfflineLimitationsIfEnabledUseCaseProvider);
  }

  public static UpdateOfflineLimitsHelper newInstance(
      UpdateOfflineLimitationsIfEnabledUseCase updateOfflineLimitationsIfEnabledUseCase) {
    return new UpdateOfflineLimitsHelper(updateOfflineLimitationsIfEnabledUseCase);
  }
}
