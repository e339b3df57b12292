/*
 * Builds ReceiptsPublicServiceImpl from two use cases, each pulled from its own Provider. create
 * wraps the providers in a factory. get asks both providers at call time and passes the results to
 * newInstance. newInstance calls the constructor directly, so callers that already hold both use
 * cases can skip the providers.
 */
package com.fenvevo.receipts.core;

import com.fenvevo.receipts.core.domain.GetReceiptURLsByTransactionCodeUseCase;
import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsPublicServiceImpl_Factory implements Factory<ReceiptsPublicServiceImpl> {
  /**
   * The provider is held unresolved and queried on each get, so whether the use case is shared
   * depends on the provider's own scoping.
   */
  private final Provider<GetReceiptURLsByTransactionCodeUseCase> getReceiptURLsByTransactionCodeUseCaseProvider;

  private final Provider<RequestReceiptByTransactionCodeUseCase> requestReceiptByTransactionCodeUseCaseProvider;

  public ReceiptsPublicServiceImpl_Factory(
      Provider<GetReceiptURLsByTransactionCodeUseCase> getReceiptURLsByTransactionCodeUseCaseProvider,
      Provider<RequestReceiptByTransactionCodeUseCase> requestReceiptByTransactionCodeUseCaseProvider) {
    this.getReceiptURLsByTransactionCodeUseCaseProvider = getReceiptURLsByTransactionCodeUseCaseProvider;
    this.requestReceiptByTransactionCodeUseCaseProvider = requestReceiptByTransactionCodeUseCaseProvider;
  }

  @Override
  public ReceiptsPublicServiceImpl get() {
    // Java evaluates arguments left to right, so the URL use case is obtained before the request
    // use case, and each call yields a new service.
    return newInstance(getReceiptURLsByTransactionCodeUseCaseProvider.get(), requestReceiptByTransactionCodeUseCaseProvider.get());
  }

  public static ReceiptsPublicServiceImpl_Factory create(
      Provider<GetReceiptURLsByTransactionCodeUseCase> getReceiptURLsByTransactionCodeUseCaseProvider,
      Provider<RequestReceiptByTransactionCodeUseCase> requestReceiptByTransactionCodeUseCaseProvider) {
    return new ReceiptsPublicServiceImpl_Factory(getReceiptURLsByTransactionCodeUseCaseProvider, requestReceiptByTransactionCodeUseCaseProvider);
  }

  public static ReceiptsPublicServiceImpl newInstance(
      GetReceiptURLsByTransactionCodeUseCase getReceiptURLsByTransactionCodeUseCase,
      RequestReceiptByTransactionCodeUseCase requestReceiptByTransactionCodeUseCase) {
    // The arguments go straight to the constructor, with no null check here.
    return new ReceiptsPublicServiceImpl(getReceiptURLsByTransactionCodeUseCase, requestReceiptByTransactionCodeUseCase);
  }
}
