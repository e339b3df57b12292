/*
 * Supplies GiveMarketingConsentTaskHandler objects to Dagger. At each get() call it resolves a
 * DonationService and a RecurringInstructionService from the stored providers and hands them to
 * the handler's constructor through newInstance. create() wraps the two providers in a new
 * factory, while newInstance serves callers that already hold both services and need no providers.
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
public final class GiveMarketingConsentTaskHandler_Factory implements Factory<GiveMarketingConsentTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  private final Provider<RecurringInstructionService> recurringInstructionServiceProvider;

  public GiveMarketingConsentTaskHandler_Factory(
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
    this.recurringInstructionServiceProvider = recurringInstructionServiceProvider;
  }

  @Override
  public GiveMarketingConsentTaskHandler get() {
    // The providers are read only here, so each handler gets whatever instances the providers
    // return at that moment. The argument order must match the handler's constructor: donation
    // service first, recurring instruction service second.
    return newInstance(donationServiceProvider.get(), recurringInstructionServiceProvider.get());
  }

  public static GiveMarketingConsentTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    return new GiveMarketingConsentTaskHandler_Factory(donationServiceProvider, recurringInstructionServiceProvider);
  }

  public static GiveMarketingConsentTaskHandler newInstance(DonationService donationService,
      RecurringInstructionService recurringInstructionService) {
    return new GiveMarketingConsentTaskHandler(donationService, recurringInstructionService);
  }
}
