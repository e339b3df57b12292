/*
 * Dagger factory that builds a GiftAidViewModel from a Prefs instance; the component hands it a
 * Prefs provider through create, and each get call asks that provider for Prefs and passes it to
 * newInstance.
 */
package co.galvotor.kiosk.activity.fundraising.giftaid;

import co.galvotor.kiosk.Prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiftAidViewModel_Factory implements Factory<GiftAidViewModel> {
  private final Provider<Prefs> prefsProvider;

  public GiftAidViewModel_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public GiftAidViewModel get() {
    // No instance is cached here, so every call constructs a new view model; whether Prefs is
    // shared depends on the provider's own scoping.
    return newInstance(prefsProvider.get());
  }

  public static GiftAidViewModel_Factory create(Provider<Prefs> prefsProvider) {
    return new GiftAidViewModel_Factory(prefsProvider);
  }

  /**
   * Static entry that calls the constructor directly, usable when a Prefs value is already at
   * hand.
   */
  public static GiftAidViewModel newInstance(Prefs prefs) {
    return new GiftAidViewModel(prefs);
  }
}
