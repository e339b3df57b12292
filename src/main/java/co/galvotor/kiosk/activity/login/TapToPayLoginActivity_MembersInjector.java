/*
 * Sets terminal and terminalSettings on a TapToPayLoginActivity. injectMembers reads the two
 * stored providers once per call and assigns the values through the static helpers. No Prefs field
 * is injected here.
 */
package co.galvotor.kiosk.activity.login;

import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;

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
public final class TapToPayLoginActivity_MembersInjector implements MembersInjector<TapToPayLoginActivity> {
  // Typed as the general Terminal, whereas the SumUp login injects a SumUpTerminal, so the
  // concrete terminal depends on how Terminal is bound.
  private final Provider<Terminal> terminalProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  public TapToPayLoginActivity_MembersInjector(Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    this.terminalProvider = terminalProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  // Stores both providers without calling them, so resolution waits until injectMembers.
  public static MembersInjector<TapToPayLoginActivity> create(Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    return new TapToPayLoginActivity_MembersInjector(terminalProvider, terminalSettingsProvider);
  }

  @Override
  public void injectMembers(TapToPayLoginActivity instance) {
    // The terminal is resolved before the terminal settings on every call.
    injectTerminal(instance, terminalProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.TapToPayLoginActivity.terminal")
  public static void injectTerminal(TapToPayLoginActivity instance, Terminal terminal) {
    // This direct write requires the terminal field to be non-private in TapToPayLoginActivity,
    // and the same holds for terminalSettings.
    instance.terminal = terminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.TapToPayLoginActivity.terminalSettings")
  public static void injectTerminalSettings(TapToPayLoginActivity instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }
}
