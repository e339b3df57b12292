/*
 * Sets the prefs, terminalSettings and sumUpTerminal fields of a SumUpLoginActivity from three
 * stored providers. injectMembers reads each provider once per call, in the order prefs, terminal
 * settings, terminal, and writes each value through its static helper. The providers are only
 * stored at construction, so nothing is resolved until injection.
 */
package co.galvotor.kiosk.activity.login;

import co.galvotor.kiosk.Prefs;
import co.galvotor.kiosk.terminal.TerminalSettings;
import co.galvotor.kiosk.terminal.sumup.SumUpTerminal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SumUpLoginActivity_MembersInjector implements MembersInjector<SumUpLoginActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  // This provider supplies the concrete SumUpTerminal type rather than the general Terminal type
  // used by the tap-to-pay and loading screens.
  private final Provider<SumUpTerminal> sumUpTerminalProvider;

  public SumUpLoginActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<SumUpTerminal> sumUpTerminalProvider) {
    this.prefsProvider = prefsProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.sumUpTerminalProvider = sumUpTerminalProvider;
  }

  // Like the constructor, this only keeps the providers, so the bindings are resolved later, on
  // each injectMembers call.
  public static MembersInjector<SumUpLoginActivity> create(Provider<Prefs> prefsProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<SumUpTerminal> sumUpTerminalProvider) {
    return new SumUpLoginActivity_MembersInjector(prefsProvider, terminalSettingsProvider, sumUpTerminalProvider);
  }

  @Override
  public void injectMembers(SumUpLoginActivity instance) {
    // Each call pulls values anew from the providers. Whether a second activity receives the same
    // objects depends on the bindings' scopes.
    injectPrefs(instance, prefsProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectSumUpTerminal(instance, sumUpTerminalProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.SumUpLoginActivity.prefs")
  public static void injectPrefs(SumUpLoginActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  // These are direct field writes, so sumUpTerminal, prefs and terminalSettings must remain
  // visible to this package.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.SumUpLoginActivity.sumUpTerminal")
  public static void injectSumUpTerminal(SumUpLoginActivity instance, SumUpTerminal sumUpTerminal) {
    instance.sumUpTerminal = sumUpTerminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.SumUpLoginActivity.terminalSettings")
  public static void injectTerminalSettings(SumUpLoginActivity instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }
}
