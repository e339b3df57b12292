/*
 * Fills the injectable fields of a ConnectTerminalFragment from four providers that are fixed at
 * construction. Each injectMembers call takes one value from each provider. Analytics and the
 * language manager go to the base-fragment injector, then the terminal settings and terminal are
 * set through this class's static setters. The setters write the fields directly, so those fields
 * cannot be private.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.terminal.Terminal;
import co.galvotor.kiosk.terminal.TerminalSettings;
import co.galvotor.kiosk.util.LanguageManager;

import com.google.firebase.analytics.FirebaseAnalytics;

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
public final class ConnectTerminalFragment_MembersInjector implements MembersInjector<ConnectTerminalFragment> {
  // get() is called on each provider every time injectMembers runs; the provider's scope decides
  // whether an instance is shared.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<Terminal> terminalProvider;

  public ConnectTerminalFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<Terminal> terminalProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.terminalProvider = terminalProvider;
  }

  // Same as the constructor; the argument order is analytics, language manager, terminal settings,
  // terminal.
  public static MembersInjector<ConnectTerminalFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider, Provider<Terminal> terminalProvider) {
    return new ConnectTerminalFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalSettingsProvider, terminalProvider);
  }

  @Override
  public void injectMembers(ConnectTerminalFragment instance) {
    // Base-class fields are set before the fragment's own; a throwing provider leaves the later
    // fields unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectTerminal(instance, terminalProvider.get());
  }

  // Assigns whatever the provider gave, null included, with no validation.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.ConnectTerminalFragment.terminalSettings")
  public static void injectTerminalSettings(ConnectTerminalFragment instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }

  // Direct field write; repeated calls replace the stored terminal.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.ConnectTerminalFragment.terminal")
  public static void injectTerminal(ConnectTerminalFragment instance, Terminal terminal) {
    instance.terminal = terminal;
  }
}
