/*
 * Creates JoinTaxSchemeTaskHandler objects for Dagger. It stores providers for DonationService and
 * RecurringInstructionService, then on each get() resolves both and passes them, in constructor
 * order, to newInstance, which runs the handler's constructor. create() is the static way to build
 * the factory from the two providers.
 */
package co.galvotor.kiosk.service.donation;

import co.galvotor.kiosk.service.recurringinstruction.RecurringInstructionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JoinTaxSchemeTaskHandler_Factory implements Factory<JoinTaxSchemeTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  private final Provider<RecurringInstructionService> recurringInstructionServiceProvider;

  public JoinTaxSchemeTaskHandler_Factory(Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
    this.recurringInstructionServiceProvider = recurringInstructionServiceProvider;
  }

  @Override
  public JoinTaxSchemeTaskHandler get() {
    // A new handler comes back on every call, because this class keeps no reference to the
    // handlers it has built. Each call also asks both providers again.
    return newInstance(donationServiceProvider.get(), recurringInstructionServiceProvider.get());
  }

  public static JoinTaxSchemeTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    return new JoinTaxSchemeTaskHandler_Factory(donationServiceProvider, recurringInstructionServiceProvider);
  }

  public static JoinTaxSchemeTaskHandler newInstance(DonationService donationService,
      RecurringInstructionService recurringInstructionService) {
    return new JoinTaxSchemeTaskHandler(donationService, recurringInstructionService);
  }
}
