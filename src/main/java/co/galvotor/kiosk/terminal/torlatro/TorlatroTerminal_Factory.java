/*
 * Builds TorlatroTerminal objects from a Prefs and a TorlatroService taken from the two providers
 * given to create(). Each get() asks both providers again and passes the results to the
 * constructor in that order, so whether terminals share a service depends on those providers.
 */
package co.galvotor.kiosk.terminal.torlatro;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.torlatro.service.TorlatroService;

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
public final class TorlatroTerminal_Factory implements Factory<TorlatroTerminal> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<TorlatroService> torlatroServiceProvider;

  public TorlatroTerminal_Factory(Provider<Prefs> prefsProvider,
      Provider<TorlatroService> torlatroServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.torlatroServiceProvider = torlatroServiceProvider;
  }

  @Override
  public TorlatroTerminal get() {
    // Prefs is fetched before TorlatroService, and a new terminal is built on every call. The
    // Singleton scope recorded above is not enforced in this class.
    return newInstance(prefsProvider.get(), torlatroServiceProvider.get());
  }

  public static TorlatroTerminal_Factory create(Provider<Prefs> prefsProvider,
      Provider<TorlatroService> torlatroServiceProvider) {
    return new TorlatroTerminal_Factory(prefsProvider, torlatroServiceProvider);
  }

  // This is a static entry point that skips the providers. It lets callers supply their own Prefs
  // and TorlatroService directly.
  public static TorlatroTerminal newInstance(Prefs prefs, TorlatroService torlatroService) {
    return new TorlatroTerminal(prefs, torlatroService);
  }
}
