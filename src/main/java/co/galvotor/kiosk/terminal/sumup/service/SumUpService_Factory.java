/*
 * Supplies SumUpService objects to Dagger by resolving Prefs from the stored provider and passing
 * it to newInstance; the singleton scope metadata tells the component to keep one instance.
 */
package co.galvotor.kiosk.terminal.sumup.service;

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
public final class SumUpService_Factory implements Factory<SumUpService> {
  private final Provider<Prefs> prefsProvider;

  public SumUpService_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SumUpService get() {
    // Prefs is read on each call, so a direct call here always builds a fresh SumUpService.
    return newInstance(prefsProvider.get());
  }

  public static SumUpService_Factory create(Provider<Prefs> prefsProvider) {
    return new SumUpService_Factory(prefsProvider);
  }

  public static SumUpService newInstance(Prefs prefs) {
    return new SumUpService(prefs);
  }
}
