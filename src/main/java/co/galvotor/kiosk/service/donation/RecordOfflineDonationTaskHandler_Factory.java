/*
 * Builds a RecordOfflineDonationTaskHandler for Dagger. It keeps one DonationService provider,
 * resolves it on each get() and passes the service to newInstance, which calls the handler's
 * constructor. create() wraps the provider.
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
public final class RecordOfflineDonationTaskHandler_Factory implements Factory<RecordOfflineDonationTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  public RecordOfflineDonationTaskHandler_Factory(
      Provider<DonationService> donationServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
  }

  @Override
  public RecordOfflineDonationTaskHandler get() {
    // Every call yields a new handler. Each handler holds whatever DonationService the provider
    // returns at the time of the call.
    return newInstance(donationServiceProvider.get());
  }

  public static RecordOfflineDonationTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider) {
    return new RecordOfflineDonationTaskHandler_Factory(donationServiceProvider);
  }

  public static RecordOfflineDonationTaskHandler newInstance(DonationService donationService) {
    return new RecordOfflineDonationTaskHandler(donationService);
  }
}
