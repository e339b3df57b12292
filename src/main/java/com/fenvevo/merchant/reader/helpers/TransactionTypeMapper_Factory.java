/*
 * Creates TransactionTypeMapper objects from an IsOfflineSessionActiveUseCase. get() takes the use
 * case from the held provider on each call and newInstance passes it to the mapper's constructor;
 * since no scope is recorded, every call gives a new mapper.
 */
package com.fenvevo.merchant.reader.helpers;

import com.fenvevo.merchant.reader.offline.session.domain.usecase.IsOfflineSessionActiveUseCase;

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
public final class TransactionTypeMapper_Factory implements Factory<TransactionTypeMapper> {
  // Holds the IsOfflineSessionActiveUseCase provider under the name isOfflinePaymentProvider;
  // newInstance names the same value isOfflineSessionActiveUseCase.
  private final Provider<IsOfflineSessionActiveUseCase> isOfflinePaymentProvider;

  public TransactionTypeMapper_Factory(
      Provider<IsOfflineSessionActiveUseCase> isOfflinePaymentProvider) {
    this.isOfflinePaymentProvider = isOfflinePaymentProvider;
  }

  @Override
  public TransactionTypeMapper get() {
    return newInstance(isOfflinePaymentProvider.get());
  }

  public static TransactionTypeMapper_Factory create(
      Provider<IsOfflineSessionActiveUseCase> isOfflinePaymentProvider) {
    return new TransactionTypeMapper_Factory(isOfflinePaymentProvider);
  }

  public static TransactionTypeMapper newInstance(
      IsOfflineSessionActiveUseCase isOfflineSessionActiveUseCase) {
    return new TransactionTypeMapper(isOfflineSessionActiveUseCase);
  }
}
