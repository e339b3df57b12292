/*
 * Supplies RequestReceiptByTransactionCodeUseCase by passing a ReceiptsCoreRepository to the
 * module companion's provider method. get fetches the repository from the held Provider on each
 * call and delegates to the static method. create and direct callers can also use that static
 * method without building a factory.
 */
package com.fenvevo.receipts.core.di;

import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase;
import com.fenvevo.receipts.core.network.repository.ReceiptsCoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltReceiptsCoreModule_Companion_ProvideRequestReceiptByTransactionCodeUseCaseFactory implements Factory<RequestReceiptByTransactionCodeUseCase> {
  private final Provider<ReceiptsCoreRepository> receiptsCoreRepositoryProvider;

  public HiltReceiptsCoreModule_Companion_ProvideRequestReceiptByTransactionCodeUseCaseFactory(
      Provider<ReceiptsCoreRepository> receiptsCoreRepositoryProvider) {
    this.receiptsCoreRepositoryProvider = receiptsCoreRepositoryProvider;
  }

  @Override
  public RequestReceiptByTransactionCodeUseCase get() {
    // The repository is looked up again on every get, so this factory caches nothing between
    // calls.
    return provideRequestReceiptByTransactionCodeUseCase(receiptsCoreRepositoryProvider.get());
  }

  public static HiltReceiptsCoreModule_Companion_ProvideRequestReceiptByTransactionCodeUseCaseFactory create(
      Provider<ReceiptsCoreRepository> receiptsCoreRepositoryProvider) {
    return new HiltReceiptsCoreModule_Companion_ProvideRequestReceiptByTransactionCodeUseCaseFactory(receiptsCoreRepositoryProvider);
  }

  public static RequestReceiptByTransactionCodeUseCase provideRequestReceiptByTransactionCodeUseCase(
      ReceiptsCoreRepository receiptsCoreRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null,
    // so a null use case is never handed to consumers.
    return Preconditions.checkNotNullFromProvides(HiltReceiptsCoreModule.Companion.provideRequestReceiptByTransactionCodeUseCase(receiptsCoreRepository));
  }
}
