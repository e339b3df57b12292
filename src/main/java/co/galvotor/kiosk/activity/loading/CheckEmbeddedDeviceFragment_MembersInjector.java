/*
 * Sets the four injected fields of a CheckEmbeddedDeviceFragment from providers stored at
 * construction. injectMembers calls get() on each provider once per call. It passes the analytics
 * and language-manager values to BaseFragment_MembersInjector, which assigns the fields declared
 * for the base fragment. It then assigns terminal and terminalSettings itself through its two
 * static helpers. No provider is read before injectMembers runs.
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
public final class CheckEmbeddedDeviceFragment_MembersInjector implements MembersInjector<CheckEmbeddedDeviceFragment> {
  // The analytics and language-manager providers feed the base fragment's fields, while the
  // terminal providers feed fields declared on CheckEmbeddedDeviceFragment itself.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  public CheckEmbeddedDeviceFragment_MembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalProvider = terminalProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  // The factory and the constructor only store the four providers and resolve nothing, so a
  // failing binding shows up only when injectMembers is called.
  public static MembersInjector<CheckEmbeddedDeviceFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    return new CheckEmbeddedDeviceFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalProvider, terminalSettingsProvider);
  }

  @Override
  public void injectMembers(CheckEmbeddedDeviceFragment instance) {
    // The two inherited fields are assigned by BaseFragment_MembersInjector rather than here, so
    // those assignments are made in that class's helpers.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    // Terminal and TerminalSettings come from separate providers, so the fragment receives them as
    // two independent objects as far as this class is concerned.
    injectTerminal(instance, terminalProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
  }

  // This is a direct field write from the same package, so terminal and terminalSettings in
  // CheckEmbeddedDeviceFragment must not become private.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.CheckEmbeddedDeviceFragment.terminal")
  public static void injectTerminal(CheckEmbeddedDeviceFragment instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.CheckEmbeddedDeviceFragment.terminalSettings")
  public static void injectTerminalSettings(CheckEmbeddedDeviceFragment instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }
}
