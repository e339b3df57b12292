/*
 * Supplies TransactionViewModel instances, each built from a TransactionService. get builds a new
 * view model on every call and fetches the service from its provider each time.
 * newTransactionViewModel serves callers that already hold a service.
 */
package co.galvotor.kiosk.activity.transaction;

import co.galvotor.kiosk.service.TransactionService;

import javax.inject.Provider;

public final class TransactionViewModel_Factory implements Provider<TransactionViewModel> {
  public final Provider<TransactionService> transactionServiceProvider;

  public TransactionViewModel_Factory(
      Provider<TransactionService> transactionServiceProvider) {
    this.transactionServiceProvider = transactionServiceProvider;
  }

  @Override
  public TransactionViewModel get() {
    return provideInstance(transactionServiceProvider);
  }

  public static TransactionViewModel_Factory create(
      Provider<TransactionService> transactionServiceProvider) {
    return new TransactionViewModel_Factory(transactionServiceProvider);
  }

  public static TransactionViewModel provideInstance(
      Provider<TransactionService> transactionServiceProvider) {
    // No caching is done here, so any sharing of the service depends on how its provider is
    // scoped.
    return new TransactionViewModel(transactionServiceProvider.get());
  }

  public static TransactionViewModel newTransactionViewModel(
      TransactionService transactionService) {
    return new TransactionViewModel(transactionService);
  }
}
