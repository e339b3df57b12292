/*
 * Fills the injectable fields of a CheckFeaturesFragment from four providers that are kept since
 * construction. injectMembers takes one value from each provider per call. It hands analytics and
 * the language manager to the base-fragment injector, then sets the terminal settings and account
 * service through this class's static setters. The setters write the fields directly, so those
 * fields need package visibility.
 */
package co.galvotor.kiosk.activity.loading;

import co.galvotor.kiosk.activity.BaseFragment_MembersInjector;
import co.galvotor.kiosk.service.account.AccountService;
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
public final class CheckFeaturesFragment_MembersInjector implements MembersInjector<CheckFeaturesFragment> {
  // Queried on each injectMembers call; the provider's scope decides whether instances are shared.
  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<TerminalSettings> terminalSettingsProvider;

  private final Provider<AccountService> accountServiceProvider;

  public CheckFeaturesFragment_MembersInjector(Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<AccountService> accountServiceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.terminalSettingsProvider = terminalSettingsProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  // Same as the constructor; the argument order is analytics, language manager, terminal settings,
  // account service.
  public static MembersInjector<CheckFeaturesFragment> create(
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<TerminalSettings> terminalSettingsProvider,
      Provider<AccountService> accountServiceProvider) {
    return new CheckFeaturesFragment_MembersInjector(analyticsProvider, languageManagerProvider, terminalSettingsProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(CheckFeaturesFragment instance) {
    // Base-class fields come first; a provider that throws stops injection, and the fields after
    // it stay unset.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectTerminalSettings(instance, terminalSettingsProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  // Assigns without any null check, so whatever the provider returns, including null, is stored.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.CheckFeaturesFragment.terminalSettings")
  public static void injectTerminalSettings(CheckFeaturesFragment instance,
      TerminalSettings terminalSettings) {
    instance.terminalSettings = terminalSettings;
  }

  // Direct field write; calling it again replaces the previous account service.
  @InjectedFieldSignature("co.galvotor.kiosk.activity.loading.CheckFeaturesFragment.accountService")
  public static void injectAccountService(CheckFeaturesFragment instance,
      AccountService accountService) {
    instance.accountService = accountService;
  }
}
