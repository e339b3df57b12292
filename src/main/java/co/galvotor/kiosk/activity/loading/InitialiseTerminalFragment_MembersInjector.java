/*
 * Fills the injectable fields of InitialiseTerminalFragment from four providers. Analytics and the
 * language manager go into fields declared on its base fragment type, through
 * BaseFragment_MembersInjector. The terminal and terminal settings are assigned directly to the
 * fragment's own fields. The providers are fixed at construction, and every injectMembers call
 * asks each of them for a value with get(). Whether that value is a shared or a new object depends
 * on how each dependency is bound.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class InitialiseTerminalFragment_MembersInjector implements MembersInjector<InitialiseTerminalFragment> {
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Terminal> terminalProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  // Only stores the providers, so no dependency is built until injectMembers runs.
  public InitialiseTerminalFragment_MembersInjector(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalProvider = terminalProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
  }

  // Static counterpart of the constructor, taking the same four providers and returning the result
  // typed as the MembersInjector interface.
  public static MembersInjector<InitialiseTerminalFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Terminal> terminalProvider,
      Provider<TerminalSettings> terminalSettingsProvider) {
    return new InitialiseTerminalFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalProvider, terminalSettingsProvider);
  }

  @Override
  public void injectMembers(InitialiseTerminalFragment instance) {
    // Base-class fields are set first, then the fragment's own. Each get() runs right before its
    // assignment, so a provider that throws leaves every later field unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminal(instance, terminalProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
  }

  // Writes straight to the field, so terminal must be visible from this package. The signature
  // string names the field this method fills, and a null argument is stored without a check.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.InitialiseTerminalFragment.terminal")
  public static void injectTerminal(InitialiseTerminalFragment instance, Terminal terminal) {
    instance.terminal = terminal;
  }

  // Same direct assignment for terminalSettings. There is no null check, so whatever the provider
  // returned is stored as is.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.InitialiseTerminalFragment.terminalSettings")
  public static void injectTerminalSettings(InitialiseTerminalFragment instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }
}
