/*
 * Builds a SubmitDataRequestsTaskHandler for Dagger. The single DonationService provider is stored
 * by create() or the constructor, and get() resolves it and passes the service to newInstance,
 * which calls the handler's constructor.
 */
package co.galvotor.kiosk.service.donation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubmitDataRequestsTaskHandler_Factory implements Factory<SubmitDataRequestsTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  public SubmitDataRequestsTaskHandler_Factory(Provider<DonationService> donationServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
  }

  @Override
  public SubmitDataRequestsTaskHandler get() {
    // Each call returns a new handler and resolves the provider again.
    return newInstance(donationServiceProvider.get());
  }

  public static SubmitDataRequestsTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider) {
    return new SubmitDataRequestsTaskHandler_Factory(donationServiceProvider);
  }

  public static SubmitDataRequestsTaskHandler newInstance(DonationService donationService) {
    return new SubmitDataRequestsTaskHandler(donationService);
  }
}
