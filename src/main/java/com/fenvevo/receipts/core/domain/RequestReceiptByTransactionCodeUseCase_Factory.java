/*
 * Supplies RequestReceiptByTransactionCodeUseCase through its constructor, taking the repository
 * from a Provider. get resolves the repository and calls newInstance, which constructs the use
 * case directly.
 */
package com.fenvevo.receipts.core.domain;

import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestReceiptByTransactionCodeUseCase_Factory implements Factory<RequestReceiptByTransactionCodeUseCase> {
  private final Provider<ReceiptsCoreRepository> receiptsCoreRepositoryProvider;

  public RequestReceiptByTransactionCodeUseCase_Factory(
      Provider<ReceiptsCoreRepository> receiptsCoreRepositoryProvider) {
    this.receiptsCoreRepositoryProvider = receiptsCoreRepositoryProvider;
  }

  @Override
  public RequestReceiptByTransactionCodeUseCase get() {
    // Every call resolves the provider and constructs a fresh use case, because this factory keeps
    // no instance between calls.
    return newInstance(receiptsCoreRepositoryProvider.get());
  }

  public static RequestReceiptByTransactionCodeUseCase_Factory create(
      Provider<ReceiptsCoreRepository> receiptsCoreRepositoryProvider) {
    return new RequestReceiptByTransactionCodeUseCase_Factory(receiptsCoreRepositoryProvider);
  }

  public static RequestReceiptByTransactionCodeUseCase newInstance(
      ReceiptsCoreRepository receiptsCoreRepository) {
    // Unlike the module companion path, no null check is needed, because new never yields null.
    return new RequestReceiptByTransactionCodeUseCase(receiptsCoreRepository);
  }
}
