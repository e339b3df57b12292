/*
 * Sets a PersistTransactionJobService's transactionService field from a held provider. Each
 * injectMembers call fetches a new value from the provider, and the static
 * injectTransactionService performs the same assignment with a value supplied by the caller.
 */
package co.galvotor.kiosk.service;

import h.a;

public final class PersistTransactionJobService_MembersInjector
  implements h.a<PersistTransactionJobService>
{
  public final j.a.a<TransactionService> transactionServiceProvider;
  
  public PersistTransactionJobService_MembersInjector(j.a.a<TransactionService> transactionServiceProvider) {
    this.transactionServiceProvider = transactionServiceProvider;
  }
  
  public static h.a<PersistTransactionJobService> create(j.a.a<TransactionService> transactionServiceProvider) {
    return new PersistTransactionJobService_MembersInjector(transactionServiceProvider);
  }
  
  public static void injectTransactionService(PersistTransactionJobService service, TransactionService transactionService) {
    service.transactionService = transactionService;
  }
  
  /**
   * Overwrites any earlier transactionService on every call.
   */
  public void injectMembers(PersistTransactionJobService service) {
    injectTransactionService(service, this.transactionServiceProvider.get());
  }
}
