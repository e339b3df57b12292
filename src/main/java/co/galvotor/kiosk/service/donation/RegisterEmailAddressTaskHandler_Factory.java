/*
 * Supplies RegisterEmailAddressTaskHandler objects to Dagger. The single DonationService provider
 * is stored by the constructor or create(), and get() resolves it and hands the service to
 * newInstance, which builds the handler.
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
public final class RegisterEmailAddressTaskHandler_Factory implements Factory<RegisterEmailAddressTaskHandler> {
  private final Provider<DonationService> donationServiceProvider;

  public RegisterEmailAddressTaskHandler_Factory(
      Provider<DonationService> donationServiceProvider) {
    this.donationServiceProvider = donationServiceProvider;
  }

  @Override
  public RegisterEmailAddressTaskHandler get() {
    // Nothing is cached here, so each get() constructs a new handler. The provider is queried
    // again on every call.
    return newInstance(donationServiceProvider.get());
  }

  public static RegisterEmailAddressTaskHandler_Factory create(
      Provider<DonationService> donationServiceProvider) {
    return new RegisterEmailAddressTaskHandler_Factory(donationServiceProvider);
  }

  public static RegisterEmailAddressTaskHandler newInstance(DonationService donationService) {
    return new RegisterEmailAddressTaskHandler(donationService);
  }
}
