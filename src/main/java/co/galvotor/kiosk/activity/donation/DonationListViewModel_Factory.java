/*
 * Builds DonationListViewModel instances for the dependency graph. get resolves a
 * TransactionService and a PendingDonations from the providers at call time and passes both to
 * newInstance, which calls the constructor. create wraps the two providers into a factory, and
 * newInstance can be used directly when both dependencies are already in hand.
 */
package co.galvotor.kiosk.activity.donation;

import co.galvotor.kiosk.service.TransactionService;
import co.galvotor.kiosk.terminal.PendingDonations;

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
public final class DonationListViewModel_Factory implements Factory<DonationListViewModel> {
  private final Provider<TransactionService> transactionServiceProvider;

  private final Provider<PendingDonations> pendingDonationsProvider;

  public DonationListViewModel_Factory(
      Provider<TransactionService> transactionServiceProvider,
      Provider<PendingDonations> pendingDonationsProvider) {
    this.transactionServiceProvider = transactionServiceProvider;
    this.pendingDonationsProvider = pendingDonationsProvider;
  }

  @Override
  public DonationListViewModel get() {
    // The providers are read on every call rather than once at construction, so each get returns a
    // new view model built from whatever the providers return at that moment.
    return newInstance(transactionServiceProvider.get(), pendingDonationsProvider.get());
  }

  public static DonationListViewModel_Factory create(
      Provider<TransactionService> transactionServiceProvider,
      Provider<PendingDonations> pendingDonationsProvider) {
    return new DonationListViewModel_Factory(transactionServiceProvider, pendingDonationsProvider);
  }

  // The argument order follows the view model constructor, with the transaction service first and
  // the pending donations second.
  public static DonationListViewModel newInstance(TransactionService transactionService,
      PendingDonations pendingDonations) {
    return new DonationListViewModel(transactionService, pendingDonations);
  }
}
