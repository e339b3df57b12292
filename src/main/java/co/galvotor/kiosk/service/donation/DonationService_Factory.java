/*
 * Builds a DonationService for Dagger. The constructor keeps one provider for each of the three
 * dependencies. Each get() call pulls a Prefs, a Terminal and a TerminalSettings from those
 * providers and passes them to newInstance, which calls the DonationService constructor. create()
 * is the static way to wrap the three providers, and newInstance can also be called directly with
 * dependencies already in hand.
 */
package co.galvotor.kiosk.service.donation;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * get() below builds a new DonationService on every call, so the Singleton scope recorded here is
 * not enforced inside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DonationService_Factory implements Factory<DonationService> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  public DonationService_Factory(Provider<Prefs> prefsProvider,
      Provider<Terminal> terminalProvider, Provider<TerminalSettings> terminalSettingsProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalProvider = terminalProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  @Override
  public DonationService get() {
    return newInstance(prefsProvider.get(), terminalProvider.get(), terminalSettingsProvider.get());
  }

  public static DonationService_Factory create(Provider<Prefs> prefsProvider,
      Provider<Terminal> terminalProvider, Provider<TerminalSettings> terminalSettingsProvider) {
    return new DonationService_Factory(prefsProvider, terminalProvider, terminalSettingsProvider);
  }

  public static DonationService newInstance(Prefs prefs, Terminal terminal,
      TerminalSettings terminalSettings) {
    return new DonationService(prefs, terminal, terminalSettings);
  }
}
