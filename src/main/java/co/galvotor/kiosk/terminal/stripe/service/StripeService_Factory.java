/*
 * Supplies StripeService objects to Dagger by reading a Prefs from the stored provider and handing
 * it to newInstance, which calls the constructor; the singleton scope metadata tells the component
 * to keep one instance.
 */
package co.galvotor.kiosk.terminal.stripe.service;

import co.galvotor.kiosk.Prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StripeService_Factory implements Factory<StripeService> {
  private final Provider<Prefs> prefsProvider;

  public StripeService_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public StripeService get() {
    // Prefs is resolved on every call, so calling this factory directly builds a new StripeService
    // each time.
    return newInstance(prefsProvider.get());
  }

  public static StripeService_Factory create(Provider<Prefs> prefsProvider) {
    return new StripeService_Factory(prefsProvider);
  }

  public static StripeService newInstance(Prefs prefs) {
    return new StripeService(prefs);
  }
}
