/*
 * Builds the ReceiptsService from two receipt use cases: one fetches receipt URLs by transaction
 * code and the other requests a receipt by transaction code. The constructor or create stores a
 * Provider for each use case. get resolves both and passes them to the static
 * provideReceiptService. That method delegates to HiltReaderReceiptModule's companion and turns a
 * null result into a NullPointerException.
 */
package com.fenvevo.merchant.reader.di.hilt;

import com.fenvevo.receipts.core.ReceiptsService;
import com.fenvevo.receipts.core.domain.GetReceiptURLsByTransactionCodeUseCase;
import com.fenvevo.receipts.core.domain.RequestReceiptByTransactionCodeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are empty, so the inputs carry no qualifier and the binding has no
 * scope. No single instance is kept, and each request for a ReceiptsService leads to a fresh call
 * of get.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory implements Factory<ReceiptsService> {
  private final Provider<GetReceiptURLsByTransactionCodeUseCase> getReceiptURLsByTransactionCodeUseCaseProvider;

  private final Provider<RequestReceiptByTransactionCodeUseCase> requestReceiptByTransactionCodeUseCaseProvider;

  public HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory(
      Provider<GetReceiptURLsByTransactionCodeUseCase> getReceiptURLsByTransactionCodeUseCaseProvider,
      Provider<RequestReceiptByTransactionCodeUseCase> requestReceiptByTransactionCodeUseCaseProvider) {
    this.getReceiptURLsByTransactionCodeUseCaseProvider = getReceiptURLsByTransactionCodeUseCaseProvider;
    this.requestReceiptByTransactionCodeUseCaseProvider = requestReceiptByTransactionCodeUseCaseProvider;
  }

  // Each call resolves both use cases anew and builds a separate ReceiptsService. The URL use case
  // is resolved before the request use case, following argument order.
  @Override
  public ReceiptsService get() {
    return provideReceiptService(getReceiptURLsByTransactionCodeUseCaseProvider.get(), requestReceiptByTransactionCodeUseCaseProvider.get());
  }

  public static HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory create(
      Provider<GetReceiptURLsByTransactionCodeUseCase> getReceiptURLsByTransactionCodeUseCaseProvider,
      Provider<RequestReceiptByTransactionCodeUseCase> requestReceiptByTransactionCodeUseCaseProvider) {
    return new HiltReaderReceiptModule_Companion_ProvideReceiptServiceFactory(getReceiptURLsByTransactionCodeUseCaseProvider, requestReceiptByTransactionCodeUseCaseProvider);
  }

  public static ReceiptsService provideReceiptService(
      GetReceiptURLsByTransactionCodeUseCase getReceiptURLsByTransactionCodeUseCase,
      RequestReceiptByTransactionCodeUseCase requestReceiptByTransactionCodeUseCase) {
    return Preconditions.checkNotNullFromProvides(HiltReaderReceiptModule.Companion.provideReceiptService(getReceiptURLsByTransactionCodeUseCase, requestReceiptByTransactionCodeUseCase));
  }
}
