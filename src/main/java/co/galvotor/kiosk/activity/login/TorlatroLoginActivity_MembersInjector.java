/*
 * Fills the prefs, terminalSettings and torlatroTerminal fields of a TorlatroLoginActivity from
 * three providers. injectMembers reads each provider once per call and hands the values to the
 * static per-field setters. Those setters can also be called alone to set a single field.
 */
package co.galvotor.kiosk.activity.login;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.TerminalSettings;
import co.galvotor.kiosk.terminal.torlatro.TorlatroTerminal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TorlatroLoginActivity_MembersInjector implements MembersInjector<TorlatroLoginActivity> {
  /**
   * Providers are held rather than values, so each injection obtains its objects when it runs.
   * Whether those objects are shared instances depends on the bindings behind the providers.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<TorlatroTerminal> torlatroTerminalProvider;

  public TorlatroLoginActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<TorlatroTerminal> torlatroTerminalProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.torlatroTerminalProvider = torlatroTerminalProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TorlatroLoginActivity> create(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<TorlatroTerminal> torlatroTerminalProvider) {
    return new TorlatroLoginActivity_MembersInjector(prefsProvider, terminalSettingsProvider, torlatroTerminalProvider);
  }

  @Override
  public void injectMembers(TorlatroLoginActivity instance) {
    // Fields are set in this fixed order. If a provider's get throws, the fields already assigned
    // keep their values and the later ones stay unset.
    injectPrefs(instance, prefsProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectTorlatroTerminal(instance, torlatroTerminalProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.TorlatroLoginActivity.prefs")
  public static void injectPrefs(TorlatroLoginActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.TorlatroLoginActivity.terminalSettings")
  public static void injectTerminalSettings(TorlatroLoginActivity instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.TorlatroLoginActivity.torlatroTerminal")
  public static void injectTorlatroTerminal(TorlatroLoginActivity instance,
      TorlatroTerminal torlatroTerminal) {
    instance.torlatroTerminal = torlatroTerminal;
  }
}
