/*
 * Produces JoinTaxSchemeLaterTaskHandler instances for Dagger. The two providers passed to the
 * constructor or to create() are kept unread until get(). get() then fetches a DonationService and
 * a RecurringInstructionService and forwards them through newInstance to the handler's
 * constructor. newInstance can also be called directly when both services already exist.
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
public final class JoinTaxSchemeLaterTaskHandler_Factory implements Factory<JoinTaxSchemeLaterTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  private final Provider<RecurringInstructionService> recurringInstructionServiceProvider;

  public JoinTaxSchemeLaterTaskHandler_Factory(Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
    this.recurringInstructionServiceProvider = recurringInstructionServiceProvider;
  }

  @Override
  public JoinTaxSchemeLaterTaskHandler get() {
    // Nothing is cached, so every call builds a new handler. Both services are fetched again on
    // each call, and the order of arguments must follow the handler's constructor.
    return newInstance(donationServiceProvider.get(), recurringInstructionServiceProvider.get());
  }

  public static JoinTaxSchemeLaterTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    return new JoinTaxSchemeLaterTaskHandler_Factory(donationServiceProvider, recurringInstructionServiceProvider);
  }

  public static JoinTaxSchemeLaterTaskHandler newInstance(DonationService donationService,
      RecurringInstructionService recurringInstructionService) {
    return new JoinTaxSchemeLaterTaskHandler(donationService, recurringInstructionService);
  }
}
