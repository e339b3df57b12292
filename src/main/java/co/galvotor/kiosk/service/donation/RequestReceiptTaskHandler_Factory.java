/*
 * Produces RequestReceiptTaskHandler instances for Dagger. Providers for DonationService and
 * RecurringInstructionService are stored when the factory is built. get() resolves both and
 * forwards them through newInstance to the handler's constructor. newInstance also lets callers
 * that already hold the two services build a handler without providers.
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
public final class RequestReceiptTaskHandler_Factory implements Factory<RequestReceiptTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  private final Provider<RecurringInstructionService> recurringInstructionServiceProvider;

  public RequestReceiptTaskHandler_Factory(Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
    this.recurringInstructionServiceProvider = recurringInstructionServiceProvider;
  }

  @Override
  public RequestReceiptTaskHandler get() {
    // Each call creates a new handler from freshly resolved services. The donation service must
    // come first, to match the handler's constructor.
    return newInstance(donationServiceProvider.get(), recurringInstructionServiceProvider.get());
  }

  public static RequestReceiptTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider,
      Provider<RecurringInstructionService> recurringInstructionServiceProvider) {
    return new RequestReceiptTaskHandler_Factory(donationServiceProvider, recurringInstructionServiceProvider);
  }

  public static RequestReceiptTaskHandler newInstance(DonationService donationService,
      RecurringInstructionService recurringInstructionService) {
    return new RequestReceiptTaskHandler(donationService, recurringInstructionService);
  }
}
