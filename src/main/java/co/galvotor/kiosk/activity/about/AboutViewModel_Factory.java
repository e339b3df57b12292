/*
 * Builds AboutViewModel instances from a Prefs provider. get() fetches Prefs and calls
 * newInstance, which invokes the constructor.
 */
package co.galvotor.kiosk.activity.about;

import co.galvotor.kiosk.Prefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, and get() constructs each time, so every call yields a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<Prefs> prefsProvider;

  public AboutViewModel_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(prefsProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<Prefs> prefsProvider) {
    return new AboutViewModel_Factory(prefsProvider);
  }

  public static AboutViewModel newInstance(Prefs prefs) {
    return new AboutViewModel(prefs);
  }
}
