/*
 * Sets the terminal and terminal settings fields of an S700LoginActivity. Each injectMembers call
 * takes one value from each stored provider and assigns them in that order through two static
 * helpers. The helpers write the fields directly, so those fields cannot be private.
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
public final class S700LoginActivity_MembersInjector implements MembersInjector<S700LoginActivity> {
  private final Provider<Terminal> terminalProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  public S700LoginActivity_MembersInjector(Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    this.terminalProvider = terminalProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  /**
   * Only wraps the providers; no value is fetched until injectMembers.
   */
  public static MembersInjector<S700LoginActivity> create(Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    return new S700LoginActivity_MembersInjector(terminalProvider, terminalSettingsProvider);
  }

  @Override
  public void injectMembers(S700LoginActivity instance) {
    // Terminal is set before its settings; if the terminal provider throws, the settings field is
    // left unset.
    injectTerminal(instance, terminalProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.S700LoginActivity.terminal")
  public static void injectTerminal(S700LoginActivity instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.login.S700LoginActivity.terminalSettings")
  public static void injectTerminalSettings(S700LoginActivity instance,
      TerminalSettings terminalSettings) {
    // Direct write with no null check; callable alone to set just this field.
    instance.terminalSettings = terminalSettings;
  }
}
