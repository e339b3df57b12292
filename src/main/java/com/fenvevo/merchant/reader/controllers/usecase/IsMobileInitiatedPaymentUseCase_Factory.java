/*
 * Builds IsMobileInitiatedPaymentUseCase objects for Dagger, resolving the single payment status
 * repository provider on each get() and passing it to the use case constructor through
 * newInstance.
 */
package com.fenvevo.merchant.reader.controllers.usecase;

import com.fenvevo.merchant.reader.usecase.MobileInitiatedPaymentStatusRepository;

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
public final class IsMobileInitiatedPaymentUseCase_Factory implements Factory<IsMobileInitiatedPaymentUseCase> {
  private final Provider<MobileInitiatedPaymentStatusRepository> mobileInitiatedPaymentStatusRepositoryProvider;

  public IsMobileInitiatedPaymentUseCase_Factory(
      Provider<MobileInitiatedPaymentStatusRepository> mobileInitiatedPaymentStatusRepositoryProvider) {
    this.mobileInitiatedPaymentStatusRepositoryProvider = mobileInitiatedPaymentStatusRepositoryProvider;
  }

  // Each call resolves the repository provider again and constructs a new use case, so no use case
  // instance is shared between calls.
  @Override
  public IsMobileInitiatedPaymentUseCase get() {
    return newInstance(mobileInitiatedPaymentStatusRepositoryProvider.get());
  }

  public static IsMobileInitiatedPaymentUseCase_Factory create(
      Provider<MobileInitiatedPaymentStatusRepository> mobileInitiatedPaymentStatusRepositoryProvider) {
    return new IsMobileInitiatedPaymentUseCase_Factory(mobileInitiatedPaymentStatusRepositoryProvider);
  }

  // Lets callers supply a repository directly, skipping the provider; the value reaches the
  // constructor without null checks.
  public static IsMobileInitiatedPaymentUseCase newInstance(
      MobileInitiatedPaymentStatusRepository mobileInitiatedPaymentStatusRepository) {
    return new IsMobileInitiatedPaymentUseCase(mobileInitiatedPaymentStatusRepository);
  }
}
